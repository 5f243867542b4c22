/*
 * Click listener for a StepEditActivity save-confirmation dialog, built with a ConfirmSave value
 * that decides what follows the save. On click it saves the activity's current step, dismisses the
 * dialog, and then acts on that value: it either sets a confirmation flag or moves the pager to
 * the activity's mNextStep. The normal constructor and onClick first read the static $change. When
 * it is set, they forward a signature string and boxed arguments to $change._access$dispatch and
 * skip their own bodies. access$super, the super$ helpers and the Object[] constructor give that
 * dispatcher the Object behavior and a way to build instances.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class StepEditActivity$13 implements DialogInterface.OnClickListener {
    public static transient volatile IncrementalChange $change;
    /**
     * Read into a local at the start of each call so one call sees one value of this volatile
     * field; null runs the local body.
     */
    public final StepEditActivity this$0;
    /**
     * Fixed at construction, so each dialog's listener keeps the type it was built with.
     */
    public final StepEditActivity.ConfirmSave val$dialogType;

    public StepEditActivity$13(StepEditActivity activity, StepEditActivity.ConfirmSave dialogType) {
        IncrementalChange change = $change;
        this$0 = activity;
        // Both fields are set before any dispatch, so they hold the passed values even if the
        // dispatcher rewrites args[1] or args[2].
        val$dialogType = dialogType;
        StepEditActivity outer;
        StepEditActivity.ConfirmSave outerDialogType;
        if (change != null) {
            // Slot 0 holds the array itself, then the activity and dialog type; slots 1 and 2 are
            // read back after the dispatcher may have replaced them.
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = activity;
            args[2] = dialogType;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity$ConfirmSave;)Ljava/lang/Object;",
                    args);
            outer = (StepEditActivity) args[1];
            outerDialogType = (StepEditActivity.ConfirmSave) args[2];
        } else {
            outerDialogType = dialogType;
            outer = activity;
        }
        // Hands the constructor body to $change with this and the two values read back from args.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity$13;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity$ConfirmSave;)V",
                    new Object[]{this, outer, outerDialogType});
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V",
                    new Object[]{this, dialogInterface, new Integer(id)});
        } else {
            // The save runs for every dialog type, the dialog is dismissed next, and only after
            // that is the type acted on. If val$dialogType is null, as after the Object[]
            // constructor's null case, the switch throws NullPointerException once the save and
            // dismissal have run.
            this$0.save(this$0.getCurrentStep());
            dialogInterface.dismiss();

            // Only CONFIRM_MODIFIED_SAVE sets mHasConfirmedModifiedSave; NEXT_STEP goes on to the
            // step chosen.
            switch (val$dialogType) {
                case CONFIRM_MODIFIED_SAVE:
                    this$0.mHasConfirmedModifiedSave = true;
                    break;
                case NEXT_STEP:
                    // mNextStep is read at click time, so the pager moves to whatever step the
                    // activity holds when the button is pressed.
                    this$0.mPager.setCurrentItem(this$0.mNextStep);
                    break;
                // Any other ConfirmSave value only saves and dismisses.
                default:
                    break;
            }
        }
    }

    // Constructor used when a reloaded class redirects construction
    StepEditActivity$13(Object[] args, InstantReloadException marker) {
        String signature = (String) args[0];
        // Chooses assignments by the hash of the signature string in args[0]: one case leaves both
        // fields null, the other takes the activity and dialog type from args[1] and args[2], and
        // any other hash throws InstantReloadException naming the signature, its hash and this
        // class.
        switch (signature.hashCode()) {
            case -1968665286:
                this$0 = null;
                val$dialogType = null;
                break;
            case 310749731:
                this$0 = (StepEditActivity) args[1];
                val$dialogType = (StepEditActivity.ConfirmSave) args[2];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$13"));
        }
    }

    /**
     * Runs the Object method named by name on instance, matched by name.hashCode(). Number
     * arguments are unboxed for wait, void calls return null, and int and boolean results are
     * boxed. An unknown name throws InstantReloadException, and every Throwable leaves unchanged
     * through rethrow$, checked exceptions included.
     */
    public static Object access$super(StepEditActivity$13 instance, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$13"));
            }
            return result;
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    /**
     * Throws its argument unchanged; T is inferred as an unchecked type at the call site, so
     * checked exceptions pass without a throws clause. It never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls one Object method through super, so access$super in this class can
     * reach that behavior.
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
