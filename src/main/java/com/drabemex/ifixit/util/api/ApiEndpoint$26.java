/*
 * Describes the API endpoint for editing a guide. createUrl appends the caller's text to
 * "guides/", getEvent supplies an empty ApiEvent.EditGuide, and parse fills that event with the
 * guide JSONHelper.parseGuide reads from the response. Before running its own body, each public
 * method reads the static $change hook and, when it is set, hands over the call by signature
 * string and arguments and returns whatever the hook gives back. The private members support
 * construction through the hook and expose this instance's Object methods to it.
 */
package com.drabemex.ifixit.util.api;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.util.JSONHelper;

import org.json.JSONException;

public final class ApiEndpoint$26
implements ApiEndpoint.Endpoint
{
    /**
     * Shared by all instances of this class. When it is set, the hook receives every call together
     * with a signature string, and local bodies are skipped.
     */
    public static transient volatile IncrementalChange $change;

    public ApiEndpoint$26() {
        dispatchInit();
    }

    @Override
    public String createUrl(String extra) {
        IncrementalChange change = $change;
        if (change != null) {
            // The hook gets this instance first in the array and the argument after it, so its
            // handler can reach both.
            return (String)change._access$dispatch("createUrl.(Ljava/lang/String;)Ljava/lang/String;", new java.lang.Object[]{this, extra});
        }
        // For extra "42" the path is "guides/42"; an empty extra leaves just "guides/".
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
        // The guide JSONHelper.parseGuide builds from json becomes the EditGuide result; a failure
        // inside it propagates out of parse, since nothing here catches it.
        return new ApiEvent.EditGuide().setResult(JSONHelper.parseGuide(json));
    }

    @Override
    public ApiEvent<?> getEvent() {
        IncrementalChange change = $change;
        if (change != null) {
            return (ApiEvent)change._access$dispatch("getEvent.()Lcom/drabemex/ifixit/util/api/ApiEvent;", new java.lang.Object[]{this});
        }
        // Each call returns a new empty EditGuide event.
        return new ApiEvent.EditGuide();
    }

    /**
     * Creation through the hook bypasses the normal body and sends args to initFromArgs for a
     * signature check.
     */
    ApiEndpoint$26(Object[] args, InstantReloadException exception) {
        initFromArgs(args, exception);
    }

    // Routes calls from reloaded code to the superclass methods, chosen by signature hash.
    public static Object access$super(ApiEndpoint$26 instance, String signature, Object... args) {
        try {
            Object result;
            // Matches on the signature's hashCode, one case per Object method; arguments are taken
            // from args by position, so the one-argument wait reads its timeout as a long from
            // args[0].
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
                    // An unknown signature ends in InstantReloadException naming the signature,
                    // its hash and this class.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$26"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked and unchecked Throwables alike are rethrown as they are, through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    private void dispatchInit() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            // The one-slot array holding itself goes to init$args; the result must be an array
            // whose first element is the signature String that initFromArgs switches on.
            initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/util/api/ApiEndpoint$26;)V", new Object[]{this});
        }
    }

    private void initFromArgs(Object[] args, InstantReloadException exception) {
        String signature = (String) args[0];
        // One known hash returns at once, and the other runs dispatchInit again; any other hash
        // throws InstantReloadException.
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case 1701115207:
                dispatchInit();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$26"));
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the same Throwable object is thrown without being
        // wrapped.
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
     * Like the other super$ wrappers, this reaches the Object implementation for access$super;
     * Object.clone throws CloneNotSupportedException unless the class implements Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
