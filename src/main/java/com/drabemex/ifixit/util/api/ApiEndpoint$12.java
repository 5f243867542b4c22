/*
 * Supplies the user registration endpoint. createUrl returns the fixed path "users", parse wraps
 * the output of JSONHelper.parseLoginInfo in an ApiEvent.Register, and getEvent returns an empty
 * ApiEvent.Register. Registration responses go through the same login-info parser as the token
 * endpoint. Each of these methods first checks the static $change field and, when it is set, calls
 * its _access$dispatch with the signature string in place of the local body. access$super and the
 * super$ helpers expose this instance's Object methods to that dispatcher, and init$0 and init$1
 * route construction through it.
 */
package com.drabemex.ifixit.util.api;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.util.JSONHelper;

import org.json.JSONException;

public final class ApiEndpoint$12 implements ApiEndpoint.Endpoint {
    /**
     * Class-wide and volatile, so a newly assigned value applies on the next call; null leaves the
     * local bodies in effect.
     */
    public static transient volatile IncrementalChange $change = null;

    /**
     * Delegates to init$0, which acts only if $change is set when the object is constructed.
     */
    public ApiEndpoint$12() {
        init$0();
    }

    @Override
    public String createUrl(String query) {
        // Taken into a local so the null check and the dispatch refer to one object despite
        // concurrent changes.
        IncrementalChange localLegacyAccess = $change;
        if (localLegacyAccess != null) return (String)localLegacyAccess._access$dispatch("createUrl.(Ljava/lang/String;)Ljava/lang/String;", new Object[] { this, query });
        // The query is ignored, so every call, even with null, gives "users".
        return "users";
    }
    
    @Override
    public ApiEvent<?> parse(String json) throws JSONException {
        IncrementalChange localLegacyAccess = $change;
        if (localLegacyAccess != null) return (ApiEvent)localLegacyAccess._access$dispatch("parse.(Ljava/lang/String;)Lcom/drabemex/ifixit/util/api/ApiEvent;", new Object[] { this, json });
        // Parsed with the login-info parser; malformed JSON surfaces as the declared
        // JSONException, and the result is what setResult returns on the new Register event.
        return new ApiEvent.Register().setResult(
          JSONHelper.parseLoginInfo(json));
    }
    
    @Override
    public ApiEvent<?> getEvent() {
        IncrementalChange localLegacyAccess = $change;
        if (localLegacyAccess != null) return (ApiEvent)localLegacyAccess._access$dispatch("getEvent.()Lcom/drabemex/ifixit/util/api/ApiEvent;", new Object[] { this });
        // A new Register event with no result, created per call.
        return new ApiEvent.Register();
    }

    /**
     * Only for the dispatcher: the signature in args[0] selects the init path, and reloadException
     * is unused.
     */
    ApiEndpoint$12(Object[] args, InstantReloadException reloadException) {
        init$1(args, reloadException);
    }

    // Dispatches a superclass method call, selected by the hash of its signature.
    public static Object access$super(ApiEndpoint$12 instance, String methodSignature, Object... args) {
        try {
            Object result;
            switch (methodSignature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Casting through Number lets any boxed numeric type serve as timeout and
                    // nanos.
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
                        // Boxed because the return type is Object; void cases produce null.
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
                // An unrecognised hash raises InstantReloadException with the signature, its hash
                // and this class.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$12"));
            }
            return result;
        } catch (Throwable throwable) {
            // The throwable reaches the caller unwrapped; rethrow$ throws before this statement
            // can finish.
            throw rethrow$(throwable);
        }
    }

    /**
     * If $change is set, gets constructor arguments via init$args, passes them to init$1, and then
     * dispatches init$body on this instance; if not, it does nothing.
     */
    private void init$0() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            init$1((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        // Checked a second time so the body dispatch comes after init$1's selection.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/util/api/ApiEndpoint$12;)V", new Object[]{this});
        }
    }

    // Selects the constructor by the hash of the signature in args[0].
    private void init$1(Object[] args, InstantReloadException reloadException) {
        // args[0] has to be a String; null, empty or mistyped input fails before the switch.
        String constructorSignature = (String) args[0];
        switch (constructorSignature.hashCode()) {
            // This hash returns with no further work; the following one re-enters init$0.
            case -1968665286:
                break;
            case 1668791972:
                init$0();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        constructorSignature, Integer.valueOf(constructorSignature.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$12"));
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions escape undeclared; the RuntimeException
        // return type exists only for throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * Private super calls through which the static access$super reaches the Object methods.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    /**
     * Because Object.finalize declares Throwable, access$super catches Throwable.
     */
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
     * A CloneNotSupportedException passes out of access$super unchanged via rethrow$.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
