/*
 * Dialog dismiss listener that keeps a StepEditActivity and, on dismissal, passes false to the
 * activity's access$602. Android calls onDismiss however the dialog closes, whether by a button
 * handler calling dismiss, a cancel, or code. This reset therefore runs on every path. The rest
 * follows the Instant Run pattern of StepEditActivity$2: a non-null $change takes over init and
 * onDismiss, initFrom and access$super route by string hash, and the super$ helpers expose
 * Object's own methods.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class StepEditActivity$5 implements DialogInterface.OnDismissListener {

    /**
     * Non-null once Instant Run installs a change, which then handles init and onDismiss; volatile
     * so the swap is seen across threads.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * Only state this listener holds; it is assigned before any dispatch, so it is set even when a
     * replacement constructor runs.
     */
    public StepEditActivity this$0;

    public StepEditActivity$5(StepEditActivity activity) {
        init(activity);
    }

    // Instant Run entry point, args[0] selects the constructor body to run.
    StepEditActivity$5(Object[] args, InstantReloadException unused) {
        initFrom(args);
    }

    /**
     * Single-argument form of the shared setup. The dispatch array has two slots here, with the
     * activity in slot 1.
     */
    private void init(StepEditActivity activity) {
        IncrementalChange change = StepEditActivity$5.$change;
        this.this$0 = activity;
        StepEditActivity dispatchedActivity;
        // init$args may rewrite args[1]. The value read back is what init$body receives, and the
        // returned array is routed by initFrom.
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = activity;
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;)Ljava/lang/Object;", args);
            dispatchedActivity = (StepEditActivity) args[1];
            initFrom(initArgs);
        } else {
            // Without a change, the parameter goes straight through and no dispatch runs.
            dispatchedActivity = activity;
        }

        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity$5;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;)V", new Object[]{this, dispatchedActivity});
        }
    }

    /**
     * Hash-keyed router on args[0]. One known hash returns at once, another calls init with
     * args[1], and an unknown hash throws InstantReloadException naming the signature, its hash
     * and this class.
     */
    private void initFrom(Object[] args) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case -887486617:
                init((StepEditActivity) args[1]);
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$5")));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        IncrementalChange change = StepEditActivity$5.$change;
        // With a change installed, the dismissal is forwarded along with the dialog, and the local
        // reset is skipped.
        if (change != null) {
            change._access$dispatch("onDismiss.(Landroid/content/DialogInterface;)V", new Object[]{this, dialog});
        } else {
            // The dialog itself is not inspected. The same false is passed to access$602 for every
            // dismissal.
            StepEditActivity.access$602(this.this$0, false);
        }
    }

    /**
     * Calls Object's own method, chosen by the signature's hash, for swapped-in code. hashCode and
     * equals results are boxed, and void methods return null. Numeric wait arguments are read
     * through Number.
     */
    public static Object access$super(StepEditActivity$5 instance, String methodSignature, Object... args) {
        try {
            Object result;
            switch (methodSignature.hashCode()) {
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
                case 1403628309: {
                    int hashCode = instance.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = instance.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$5"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast performs no check and the original throwable propagates
        // undeclared. The return type only allows throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * The super$ helpers bypass any override in this class by calling Object's implementations,
     * and access$super reaches those methods only through them.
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
