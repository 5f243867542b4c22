/*
 * Click listener for a StepEditActivity dialog button that marks the activity to finish and then
 * dismisses the dialog. The normal constructor and onClick first read the static $change. When it
 * is set, they pass a signature string and boxed arguments to $change._access$dispatch and skip
 * the local body. access$super and the super$ helpers expose the Object behavior of an instance to
 * that dispatcher. The Object[] constructor builds an instance from a signature and argument array
 * without the normal constructor body.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class StepEditActivity$12 implements DialogInterface.OnClickListener {
    /**
     * Read once per call into a local so a call sees one value of this volatile field; null means
     * the local body runs.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Activity whose mFinishActivity flag is set on click; null in the Object[] constructor's null
     * case.
     */
    public final StepEditActivity this$0;

    public StepEditActivity$12(StepEditActivity activity) {
        IncrementalChange change = $change;
        // Assigned before dispatch, so the field keeps the passed activity whatever the dispatcher
        // does to args[1].
        this$0 = activity;
        StepEditActivity outer;
        if (change != null) {
            Object[] args = new Object[2];
            // Slot 0 holds the array itself and slot 1 the activity; slot 1 is read back once the
            // dispatcher returns.
            args[0] = args;
            args[1] = activity;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;)Ljava/lang/Object;",
                    args);
            outer = (StepEditActivity) args[1];
        } else {
            outer = activity;
        }
        // Hands the constructor body to $change with this and the activity taken from args.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity$12;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;)V",
                    new Object[]{this, outer});
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V",
                    new Object[]{this, dialogInterface, new Integer(id)});
        } else {
            // Set before dismiss(), so anything run while the dialog is being dismissed already
            // sees it true; the button id is not checked.
            this$0.mFinishActivity = true;
            dialogInterface.dismiss();
        }
    }

    // Constructor used when a reloaded class redirects construction
    StepEditActivity$12(Object[] args, InstantReloadException marker) {
        String signature = (String) args[0];
        // Matches the hash of the signature string in args[0]: one case leaves this$0 null, the
        // other takes the activity from args[1], and any other hash throws InstantReloadException
        // with the signature, its hash and this class name.
        switch (signature.hashCode()) {
            case -1968665286:
                this$0 = null;
                break;
            case -1395213327:
                this$0 = (StepEditActivity) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$12"));
        }
    }

    /**
     * Runs the Object method named by name on instance, matched by name.hashCode(). The wait
     * overloads unbox Number arguments, void calls give null, and int and boolean results are
     * boxed. Unknown names throw InstantReloadException, and every Throwable, checked or not,
     * passes out unchanged through rethrow$.
     */
    public static Object access$super(StepEditActivity$12 instance, String name, Object... args) {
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
                            name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$12"));
            }
            return result;
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    /**
     * Throws its argument unchanged; T is inferred as an unchecked type at the call site, so
     * checked exceptions need no throws clause. The method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls one Object method via super, giving access$super a private route to
     * it.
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
