/*
 * Describes the API endpoint for deleting a guide. createUrl appends the caller's text to
 * "guides/", getEvent supplies an empty ApiEvent.DeleteGuide, and parse stores the raw response
 * text as that event's result. Every public method first checks the static $change hook; if it is
 * set, the call goes to the hook with a signature string and the arguments, and the hook's return
 * value is used instead. The private members let the hook run construction in two stages and call
 * this instance's Object methods.
 */
package com.drabemex.ifixit.util.api;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import org.json.JSONException;

public final class ApiEndpoint$27
implements ApiEndpoint.Endpoint
{
    /**
     * While null, the local bodies run. Each method copies it into a local before its check, so a
     * change made on another thread mid-call does not split one call between the hook and the
     * body.
     */
    public static transient volatile IncrementalChange $change;

    public ApiEndpoint$27() {
        // Goes through dispatchInit so an installed hook can run its init stages first.
        dispatchInit();
    }

    @Override
    public String createUrl(String extra) {
        IncrementalChange change = $change;
        if (change != null) {
            return (String)change._access$dispatch("createUrl.(Ljava/lang/String;)Ljava/lang/String;", new java.lang.Object[]{this, extra});
        }
        // With extra "abc" the path is "guides/abc"; a null extra gives "guides/null" by string
        // concatenation.
        return "guides/" + extra;
    }

    @Override
    public ApiEvent<?> parse(String json)
            throws JSONException
    {
        IncrementalChange change = $change;
        if (change != null) {
            return (ApiEvent)change._access$dispatch("parse.(Ljava/lang/String;)Lcom/drabemex/ifixit/util/api/ApiEvent;", new java.lang.Object[]{this, json});
        }
        // The response string itself becomes the DeleteGuide result, with no JSON parsing, so an
        // empty body is stored as an empty string.
        return new ApiEvent.DeleteGuide().setResult(json);
    }

    @Override
    public ApiEvent<?> getEvent() {
        IncrementalChange change = $change;
        if (change != null) {
            return (ApiEvent)change._access$dispatch("getEvent.()Lcom/drabemex/ifixit/util/api/ApiEvent;", new java.lang.Object[]{this});
        }
        // A new empty event is made for each call.
        return new ApiEvent.DeleteGuide();
    }

    /**
     * When the hook drives creation, args is sent straight to initFromArgs to have its signature
     * checked.
     */
    ApiEndpoint$27(Object[] args, InstantReloadException exception) {
        initFromArgs(args, exception);
    }

    // Routes calls from reloaded code to the superclass methods, chosen by signature hash.
    public static Object access$super(ApiEndpoint$27 instance, String signature, Object... args) {
        try {
            Object result;
            // Signatures are compared by hashCode only. Void methods give a null result, and
            // hashCode and equals results are boxed into Integer and Boolean.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    instance.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    instance.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    // Any hash not listed above throws InstantReloadException naming the
                    // signature, its hash and this class.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$27"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // A Throwable raised by a super call leaves unchanged through rethrow$, even when it
            // is a checked exception.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Runs the hook's init$args stage and then its init$body stage, and does nothing when no hook
     * is set.
     */
    private void dispatchInit() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            // The returned array must carry a signature String at index 0, or the cast in
            // initFromArgs fails.
            initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/util/api/ApiEndpoint$27;)V", new Object[]{this});
        }
    }

    private void initFromArgs(Object[] args, InstantReloadException exception) {
        String signature = (String) args[0];
        // One known hash ends the step, and the other re-enters dispatchInit; every other hash
        // throws InstantReloadException.
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case 1702038728:
                dispatchInit();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$27"));
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The type parameter is erased, so this rethrows the original object, and the
        // RuntimeException return type exists only for "throw rethrow$(...)" at call sites.
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    /**
     * Gives access$super the Object implementation of clone, which throws
     * CloneNotSupportedException unless the class implements Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
