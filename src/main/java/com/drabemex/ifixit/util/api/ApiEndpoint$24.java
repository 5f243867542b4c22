/*
 * Describes the API endpoint for favorite guides. createUrl appends the caller's text to the
 * "user/favorites/guides/" path, getEvent supplies an empty ApiEvent.FavoriteGuide, and parse
 * turns a response into that event type. Every public method first reads the static $change hook
 * and, when it is set, passes the call to it with a method signature string and the arguments,
 * returning the hook's answer instead of running the local body. The private members let the hook
 * drive construction and reach this instance's Object methods.
 */
package com.drabemex.ifixit.util.api;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import org.json.JSONException;

public final class ApiEndpoint$24
implements ApiEndpoint.Endpoint
{
    /**
     * Shared by every instance; while it is null, each method runs its own body. Each method
     * copies it into a local once, so its null check and its dispatch see the same value even if
     * another thread changes it.
     */
    public static transient volatile IncrementalChange $change;

    public ApiEndpoint$24() {
        dispatchInit();
    }

    @Override
    public String createUrl(String extra) {
        IncrementalChange change = $change;
        if (change != null) {
            return (String)change._access$dispatch("createUrl.(Ljava/lang/String;)Ljava/lang/String;", new java.lang.Object[]{this, extra});
        }
        // With no hook and extra "123", the path is "user/favorites/guides/123"; a null extra
        // becomes the text "null" through string concatenation.
        return "user/favorites/guides/" + extra;
    }

    @Override
    public ApiEvent<?> parse(String json)
            throws JSONException
    {
        IncrementalChange change = $change;
        if (change != null) {
            return (ApiEvent)change._access$dispatch("parse.(Ljava/lang/String;)Lcom/drabemex/ifixit/util/api/ApiEvent;", new java.lang.Object[]{this, json});
        }
        // The body builds the FavoriteGuide event with false as its result and does not read json.
        return new ApiEvent.FavoriteGuide().setResult(false);
    }

    @Override
    public ApiEvent<?> getEvent() {
        IncrementalChange change = $change;
        if (change != null) {
            return (ApiEvent)change._access$dispatch("getEvent.()Lcom/drabemex/ifixit/util/api/ApiEvent;", new java.lang.Object[]{this});
        }
        // A new empty event is made on each call, so callers do not share one.
        return new ApiEvent.FavoriteGuide();
    }

    /**
     * Used when the hook drives creation: args goes straight to initFromArgs, which checks the
     * signature String held in args[0].
     */
    ApiEndpoint$24(Object[] args, InstantReloadException exception) {
        initFromArgs(args, exception);
    }

    // Routes calls from reloaded code to the superclass methods, chosen by signature hash.
    public static Object access$super(ApiEndpoint$24 instance, String signature, Object... args) {
        try {
            Object result;
            // Signatures are told apart by hashCode alone, with one case per Object method.
            // Arguments are unboxed by position; for example, the two-argument wait reads a long
            // from args[0] and an int from args[1].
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
                // An unmatched hash raises InstantReloadException naming the signature, its hash
                // and this class.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$24"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Any Throwable from the super call, checked or not, including the exception above,
            // leaves through rethrow$ unchanged.
            throw rethrow$(undeclared$);
        }
    }

    private void dispatchInit() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            // The array is stored in its own first slot before it goes to init$args; the array
            // returned must hold a signature String at index 0 for initFromArgs.
            args[0] = args;
            initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/util/api/ApiEndpoint$24;)V", new Object[]{this});
        }
    }

    private void initFromArgs(Object[] args, InstantReloadException exception) {
        String signature = (String) args[0];
        // One known hash ends the step at once, and the other runs dispatchInit again; any other
        // signature throws InstantReloadException.
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case 1699268165:
                dispatchInit();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$24"));
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write "throw rethrow$(...)" so that the
        // compiler treats that path as ended.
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

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
