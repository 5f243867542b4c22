/*
 * Dialog click listener that keeps a StepEditActivity and a NavigationItem. On a click it passes
 * true to access$302 and saves through the activity's save. Only after that does it dismiss the
 * dialog and pass the item to access$500. StepEditActivity$3 passes false and goes to access$400
 * without saving. The surrounding code is the same Instant Run scaffolding as StepEditActivity$2:
 * a non-null $change takes over init and onClick, initFrom and access$super route by string hash,
 * and the super$ helpers reach Object's methods.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.ui.BaseMenuDrawerActivity;

public class StepEditActivity$4 implements DialogInterface.OnClickListener {

    /**
     * Holds the installed IncrementalChange, or null for local behavior; volatile for visibility
     * across threads.
     */
    public static transient volatile IncrementalChange $change;

    public StepEditActivity this$0;

    /**
     * Target item handed to access$500 after the save and dismissal.
     */
    public BaseMenuDrawerActivity.NavigationItem val$item;

    public StepEditActivity$4(StepEditActivity activity, BaseMenuDrawerActivity.NavigationItem item) {
        init(activity, item);
    }

    // Instant Run entry point, args[0] selects the constructor body to run.
    StepEditActivity$4(Object[] args, InstantReloadException unused) {
        initFrom(args);
    }

    /**
     * Assigns the captured activity and item first, then hands off to an installed change if there
     * is one.
     */
    private void init(StepEditActivity activity, BaseMenuDrawerActivity.NavigationItem item) {
        IncrementalChange change = StepEditActivity$4.$change;
        this.this$0 = activity;
        this.val$item = item;
        StepEditActivity dispatchedActivity;
        BaseMenuDrawerActivity.NavigationItem dispatchedItem;
        // init$args can replace args[1] and args[2]. The replaced values, not the parameters, go
        // to init$body, and the returned array goes through initFrom.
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
            // No change installed, so the parameters pass through unaltered and neither dispatch
            // runs.
            dispatchedItem = item;
            dispatchedActivity = activity;
        }

        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity$4;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;Lcom/drabemex/ifixit/ui/BaseMenuDrawerActivity$NavigationItem;)V", new Object[]{this, dispatchedActivity, dispatchedItem});
        }
    }

    /**
     * Dispatches on the hash of args[0]. One hash is a no-op, another re-enters init with the two
     * captured values, and an unknown one raises InstantReloadException naming the signature, its
     * hash and this class.
     */
    private void initFrom(Object[] args) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case -1169209702:
                init((StepEditActivity) args[1], (BaseMenuDrawerActivity.NavigationItem) args[2]);
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$4")));
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        IncrementalChange change = StepEditActivity$4.$change;
        // The installed change receives the dialog and the boxed id and replaces the whole local
        // body.
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, Integer.valueOf(id)});
        } else {
            // The flag is set before save runs. save is given the value from access$100, the same
            // accessor StepEditActivity$2 uses to pick the current step.
            StepEditActivity.access$302(this.this$0, true);
            this.this$0.save(StepEditActivity.access$100(this.this$0));
            // Dismissal comes after save returns. If save throws, the dialog stays open and
            // access$500 is never reached.
            dialog.dismiss();
            StepEditActivity.access$500(this.this$0, this.val$item);
        }
    }

    /**
     * Gives swapped-in code a way to call Object's version of a method. The method is chosen by
     * the signature's hash code, results are boxed, and void calls return null.
     */
    public static Object access$super(StepEditActivity$4 instance, String methodSignature, Object... args) {
        try {
            // The hashes in the switch are fixed values, so an unknown signature goes to the
            // default case and throws.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$4"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // An unchecked cast to an erased T, so the original throwable propagates. Callers write
        // throw rethrow$(...) for flow analysis.
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's implementation directly and bypasses overrides in this
     * class.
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
