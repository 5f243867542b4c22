/*
 * Describes the API endpoint for creating a guide. createUrl returns the fixed path "guides"
 * whatever text it is given, getEvent supplies an empty ApiEvent.CreateGuide, and parse fills that
 * event with the guide JSONHelper.parseGuide builds from the response body. Each public method
 * checks the static $change hook first and, if it is set, forwards the call with its signature
 * string and arguments and returns the hook's answer. The private members let the hook run
 * construction in two stages and call this instance's Object methods.
 */
package com.drabemex.ifixit.util.api;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.util.JSONHelper;

import org.json.JSONException;

public final class ApiEndpoint$25
implements ApiEndpoint.Endpoint
{
    /**
     * Read once into a local by each method; null means the local bodies run, and any other value
     * takes over every call, including construction.
     */
    public static transient volatile IncrementalChange $change;

    public ApiEndpoint$25() {
        // Construction goes through dispatchInit so that an installed hook can run its own init
        // stages before the object is used.
        dispatchInit();
    }

    @Override
    public String createUrl(String extra) {
        IncrementalChange change = $change;
        if (change != null) {
            return (String)change._access$dispatch("createUrl.(Ljava/lang/String;)Ljava/lang/String;", new java.lang.Object[]{this, extra});
        }
        // Every extra value, null included, yields the same "guides" path.
        return "guides";
    }

    @Override
    public ApiEvent<?> parse(String json)
            throws JSONException
    {
        IncrementalChange change = $change;
        if (change != null) {
            // The cast expects the hook to return an ApiEvent; any other object fails here with
            // ClassCastException.
            return (ApiEvent)change._access$dispatch("parse.(Ljava/lang/String;)Lcom/drabemex/ifixit/util/api/ApiEvent;", new java.lang.Object[]{this, json});
        }
        // Parsing is left to JSONHelper.parseGuide, and its value becomes the CreateGuide result;
        // anything it throws passes out of parse, since nothing here catches it.
        return new ApiEvent.CreateGuide().setResult(JSONHelper.parseGuide(json));
    }

    @Override
    public ApiEvent<?> getEvent() {
        IncrementalChange change = $change;
        if (change != null) {
            return (ApiEvent)change._access$dispatch("getEvent.()Lcom/drabemex/ifixit/util/api/ApiEvent;", new java.lang.Object[]{this});
        }
        return new ApiEvent.CreateGuide();
    }

    ApiEndpoint$25(Object[] args, InstantReloadException exception) {
        initFromArgs(args, exception);
    }

    // Routes calls from reloaded code to the superclass methods, chosen by signature hash.
    public static Object access$super(ApiEndpoint$25 instance, String signature, Object... args) {
        try {
            Object result;
            // Each hash selects one Object method on the given instance. Methods with no return
            // value give null, and int and boolean results are boxed so that the single Object
            // return can carry them.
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
                    // Reached for any signature whose hash matches none of the cases above.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$25"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // rethrow$ lets checked exceptions such as InterruptedException leave this method
            // without a throws clause.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Runs the hook's two init stages in order, first init$args and then init$body, and does
     * nothing when no hook is set.
     */
    private void dispatchInit() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            // init$body receives this instance only after the args stage has returned.
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/util/api/ApiEndpoint$25;)V", new Object[]{this});
        }
    }

    private void initFromArgs(Object[] args, InstantReloadException exception) {
        String signature = (String) args[0];
        // One known hash ends the step, and the other restarts dispatchInit; every other signature
        // raises InstantReloadException.
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case 1700191686:
                dispatchInit();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$25"));
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These super$ wrappers let the static access$super reach the Object implementations of a
     * given instance.
     */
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
