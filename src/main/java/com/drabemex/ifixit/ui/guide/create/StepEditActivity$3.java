/*
 * Dialog click listener that keeps a StepEditActivity and a NavigationItem. On a click it passes
 * false to the activity's access$302, dismisses the dialog, and then passes the item to
 * access$400, with no save along the way. The construction and dispatch scaffolding matches
 * StepEditActivity$2. An installed IncrementalChange in $change takes over init and onClick.
 * initFrom and access$super route by string hash and throw InstantReloadException when nothing
 * matches, and the super$ helpers expose Object's methods to that dispatch.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.ui.BaseMenuDrawerActivity;

public class StepEditActivity$3 implements DialogInterface.OnClickListener {

    /**
     * Non-null only when Instant Run has installed a change; volatile so other threads see it at
     * once.
     */
    public static transient volatile IncrementalChange $change;

    public StepEditActivity this$0;

    /**
     * The navigation target chosen before the dialog appeared; it is passed to access$400 once the
     * dialog is dismissed.
     */
    public BaseMenuDrawerActivity.NavigationItem val$item;

    public StepEditActivity$3(StepEditActivity activity, BaseMenuDrawerActivity.NavigationItem item) {
        init(activity, item);
    }

    // Instant Run entry point, args[0] selects the constructor body to run.
    StepEditActivity$3(Object[] args, InstantReloadException unused) {
        initFrom(args);
    }

    /**
     * Stores both fields before any dispatch, so they stay set even when a replacement constructor
     * body runs.
     */
    private void init(StepEditActivity activity, BaseMenuDrawerActivity.NavigationItem item) {
        IncrementalChange change = StepEditActivity$3.$change;
        this.this$0 = activity;
        this.val$item = item;
        StepEditActivity dispatchedActivity;
        BaseMenuDrawerActivity.NavigationItem dispatchedItem;
        // The change may rewrite args[1] and args[2] through init$args. The values read back from
        // args are the ones given to init$body, and the returned array is routed by initFrom.
        if (change != null) {
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = activity;
            args[2] = item;
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;Lcom/drabemex/ifixit/ui/BaseMenuDrawerActivity$NavigationItem;)Ljava/lang/Object;", args);
            dispatchedActivity = (StepEditActivity) args[1];
            dispatchedItem = (BaseMenuDrawerActivity.NavigationItem) args[2];
            initFrom(initArgs);
        } else {
            // Without a change, the parameters go straight through and neither dispatch runs.
            dispatchedItem = item;
            dispatchedActivity = activity;
        }

        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity$3;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;Lcom/drabemex/ifixit/ui/BaseMenuDrawerActivity$NavigationItem;)V", new Object[]{this, dispatchedActivity, dispatchedItem});
        }
    }

    /**
     * Hash-keyed router on args[0]. One case returns with no effect, another calls init with
     * args[1] and args[2], and any other hash throws InstantReloadException through rethrow$.
     */
    private void initFrom(Object[] args) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case 1839275289:
                init((StepEditActivity) args[1], (BaseMenuDrawerActivity.NavigationItem) args[2]);
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$3")));
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        IncrementalChange change = StepEditActivity$3.$change;
        // With a change installed, the click is forwarded with id boxed as an Integer, and none of
        // the local steps run.
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, Integer.valueOf(id)});
        } else {
            // The flag goes to the activity before the dialog is dismissed. Any dismiss listener
            // on this dialog therefore runs with that value already in place.
            StepEditActivity.access$302(this.this$0, false);
            dialog.dismiss();
            // Runs after dismissal; it receives the item captured at construction, not anything
            // taken from the dialog or the id.
            StepEditActivity.access$400(this.this$0, this.val$item);
        }
    }

    /**
     * Routes a call from swapped-in code to Object's own method by the signature's hash. Void
     * calls yield null, hashCode and equals are boxed, and wait's arguments are read through
     * Number.
     */
    public static Object access$super(StepEditActivity$3 instance, String methodSignature, Object... args) {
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$3"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so this throws the original object. The RuntimeException return type only
        // serves throw rethrow$(...) at call sites.
        throw (T) thrown;
    }

    /**
     * The super$ helpers call Object's implementations directly, so an override here cannot
     * intercept them.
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
