/*
 * Click listener for a StepEditActivity dialog button that cancels the dialog and ignores which
 * button was pressed. The normal constructor and onClick first check the static $change. When it
 * is set, they forward a signature string and boxed arguments to $change._access$dispatch and skip
 * their own bodies. access$super and the super$ helpers let the dispatcher run the Object behavior
 * of an instance. The Object[] constructor builds an instance from a signature and argument array
 * without the normal constructor body.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class StepEditActivity$11 implements DialogInterface.OnClickListener {
    /**
     * Copied into a local at the start of each call so one call uses one value of this volatile
     * field; null selects the local body.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Outer activity, kept for the dispatched constructor body; onClick's local branch never reads
     * it, and it is null in the Object[] constructor's null case.
     */
    public final StepEditActivity this$0;

    public StepEditActivity$11(StepEditActivity activity) {
        IncrementalChange change = $change;
        // Assigned before dispatch, so the field holds the passed activity even if the dispatcher
        // rewrites args[1].
        this$0 = activity;
        StepEditActivity outer;
        if (change != null) {
            Object[] args = new Object[2];
            // Slot 0 is the array itself and slot 1 the activity; slot 1 is read back after the
            // dispatcher may have replaced it.
            args[0] = args;
            args[1] = activity;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;)Ljava/lang/Object;",
                    args);
            outer = (StepEditActivity) args[1];
        } else {
            outer = activity;
        }
        // Hands the constructor body to $change with this and the activity read back from args.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity$11;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;)V",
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
            // cancel() rather than dismiss(), so any cancel listener on the dialog runs before it
            // is dismissed; the button id is not checked.
            dialogInterface.cancel();
        }
    }

    // Constructor used when a reloaded class redirects construction
    StepEditActivity$11(Object[] args, InstantReloadException marker) {
        String signature = (String) args[0];
        // Switches on the hash of the signature string in args[0]: one case takes the activity
        // from args[1], the other leaves this$0 null, and any other hash throws
        // InstantReloadException naming the signature, its hash and this class.
        switch (signature.hashCode()) {
            case -2025671952:
                this$0 = (StepEditActivity) args[1];
                break;
            case -1968665286:
                this$0 = null;
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$11"));
        }
    }

    /**
     * Runs the Object method named by name on instance, matched by name.hashCode(). Number
     * arguments are unboxed for the wait overloads, void calls return null, and int and boolean
     * results are boxed. An unknown name throws InstantReloadException, and any Throwable passes
     * out unchanged through rethrow$, checked exceptions included.
     */
    public static Object access$super(StepEditActivity$11 instance, String name, Object... args) {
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
                            name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$11"));
            }
            return result;
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    /**
     * Throws its argument unchanged; with T inferred as an unchecked type at the call site,
     * checked exceptions need no declaration. It never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls one Object method through super, reachable from access$super
     * because both are in this class.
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
