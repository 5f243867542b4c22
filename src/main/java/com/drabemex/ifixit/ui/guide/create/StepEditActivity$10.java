/*
 * Dismiss listener for a StepEditActivity dialog: whenever the dialog is dismissed, it sets the
 * activity's mIsJsonSaved flag to false. The normal constructor and onDismiss first check the
 * static $change. When it is set, they pass a signature string and boxed arguments to
 * $change._access$dispatch instead of running their own bodies. access$super and the super$
 * helpers give the dispatcher the Object behavior of an instance. The Object[] constructor builds
 * an instance from a signature and argument array without the normal constructor body.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class StepEditActivity$10 implements DialogInterface.OnDismissListener {
    /**
     * Read into a local once per call so a single call sees one value of this volatile field; null
     * means the local body runs.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Activity whose mIsJsonSaved flag is cleared; it stays null in the Object[] constructor's
     * null case.
     */
    public final StepEditActivity this$0;

    public StepEditActivity$10(StepEditActivity activity) {
        IncrementalChange change = $change;
        // Set before any dispatch, so the field keeps the passed activity even if the dispatcher
        // changes args[1].
        this$0 = activity;
        StepEditActivity outer;
        if (change != null) {
            Object[] args = new Object[2];
            // The array holds itself in slot 0 and the activity in slot 1; slot 1 is read back
            // after the dispatcher may have replaced it.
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
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity$10;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;)V",
                    new Object[]{this, outer});
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onDismiss.(Landroid/content/DialogInterface;)V", new Object[]{this, dialogInterface});
        } else {
            // Set to false on every dismissal, since this callback gets only the dialog and no
            // button id, so it cannot tell how the dialog was closed.
            this$0.mIsJsonSaved = false;
        }
    }

    // Constructor used when a reloaded class redirects construction
    StepEditActivity$10(Object[] args, InstantReloadException marker) {
        String signature = (String) args[0];
        // Matches the hash of the signature string in args[0]: one case leaves this$0 null, the
        // other takes the activity from args[1], and any other hash throws InstantReloadException
        // with the signature, its hash and this class name.
        switch (signature.hashCode()) {
            case -1968665286:
                this$0 = null;
                break;
            case 1638836719:
                this$0 = (StepEditActivity) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$10"));
        }
    }

    /**
     * Calls the Object version of the method named by name on instance, matched by
     * name.hashCode(). Number arguments are unboxed for wait, void calls give null, and int and
     * boolean results are boxed. Unknown names throw InstantReloadException, and every Throwable,
     * checked or not, is rethrown unchanged through rethrow$.
     */
    public static Object access$super(StepEditActivity$10 instance, String name, Object... args) {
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
                            name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$10"));
            }
            return result;
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    /**
     * Throws the given Throwable unchanged; T is inferred as an unchecked type at the call site,
     * so checked exceptions need no throws clause. It never returns, and the caller's throw only
     * closes the branch for the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The super$ helpers each call one Object method through super, giving access$super a private
     * path to that behavior.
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
