/*
 * Fetches more guides when the list's endless-scroll listener asks for a refresh. It first updates
 * a value in the activity with 20 through access$112. It then passes getApiCall(20, value from
 * access$100) to Api.call along with the activity. The static $change field, when set, receives
 * the constructor and onRefresh calls in place of the local bodies. access$super and the super$
 * helpers give that replacement this instance's Object methods.
 */
package com.drabemex.ifixit.ui.guide.view;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.ui.EndlessScrollListener;
import com.drabemex.ifixit.util.api.Api;

public class GuideListActivity$2 implements EndlessScrollListener.RefreshList {
    /**
     * Shared by every instance; when non-null, the constructor and onRefresh forward to it.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Activity whose value and API request builder onRefresh uses.
     */
    public final GuideListActivity this$0;

    public GuideListActivity$2(final GuideListActivity activity) {
        IncrementalChange change = $change;
        // Filled before any dispatch, so it is set on both paths.
        this$0 = activity;
        GuideListActivity target;
        if (change != null) {
            final Object[] args = new Object[2];
            // The self-reference lets the init$args handler return values through the same array;
            // element 1 is reread because the handler may replace the activity.
            args[0] = args;
            args[1] = activity;
            final Object[] initArgs = (Object[]) change._access$dispatch(
                    "init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/view/GuideListActivity;)Ljava/lang/Object;",
                    args);
            target = (GuideListActivity) args[1];
            // Element 0 of the returned array names the constructor to delegate to and must be one
            // of the two accepted hashes.
            checkConstructor(initArgs);
        } else {
            target = activity;
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/view/GuideListActivity$2;Lcom/drabemex/ifixit/ui/guide/view/GuideListActivity;)V",
                    new Object[]{this, target});
        }
    }

    /**
     * The page argument is not used: each refresh uses the fixed amount 20 and the activity's own
     * value instead.
     */
    @Override
    public void onRefresh(final int page) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onRefresh.(I)V", new Object[]{this, new Integer(page)});
        } else {
            // Runs before access$100 is read, so the request on the next line is built from the
            // value already updated with 20.
            GuideListActivity.access$112(this.this$0, 20);
            // getApiCall receives 20 as its first argument and the access$100 value as its second;
            // Api.call also gets the activity.
            Api.call(this.this$0, this.this$0.getApiCall(20, GuideListActivity.access$100(this.this$0)));
        }
    }

    // A patched constructor may only delegate to Object() or to this class's own constructor.
    private static void checkConstructor(Object[] initArgs) {
        String signature = (String) initArgs[0];
        // Any signature other than the two accepted hashes throws immediately.
        switch (signature.hashCode()) {
            case -1968665286:
            case -328282840:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/view/GuideListActivity$2")));
        }
    }

    /**
     * Lets a replacement call the Object implementations on this instance. It selects the method
     * by signature hashCode, returns null for void methods and boxes int and boolean results.
     */
    public static Object access$super(GuideListActivity$2 instance, String signature, Object... args) {
        try {
            Object result;
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Both arguments are unboxed through Number, so any numeric wrapper works.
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
                // An unmatched hash throws InstantReloadException, which reaches the caller
                // through the catch below unchanged.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/view/GuideListActivity$2"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The generic cast lets a checked Throwable be thrown without a throws clause; the return type
     * only exists so callers can write "throw rethrow$(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The super$ helpers give access$super a way to reach Object's own implementations.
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
