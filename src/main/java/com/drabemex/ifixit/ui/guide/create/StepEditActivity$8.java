/*
 * Handles a dialog button that clears a flag on StepEditActivity through access$902 and then
 * cancels the dialog. The constructor stores the activity in this$0 for onClick to use. When
 * $change is set, the constructor and onClick both pass their arguments to its _access$dispatch
 * and skip the local body. access$super and the super$ helpers reach the Object methods for that
 * dispatched code.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class StepEditActivity$8 implements DialogInterface.OnClickListener {
    // Instant Run hot-swap hook, set by the runtime by name.
    public static transient volatile IncrementalChange $change;
    public final StepEditActivity this$0;

    /**
     * this$0 is assigned before the dispatch checks, so it always holds the argument; a
     * replacement written by init$args into initArgs[1] only reaches init$body.
     */
    public StepEditActivity$8(StepEditActivity activity) {
        IncrementalChange change = $change;
        this.this$0 = activity;
        StepEditActivity initActivity = activity;
        if (change != null) {
            Object[] initArgs = new Object[2];
            // The array carries itself in slot 0 so the init$args code can write replacement
            // arguments back into it.
            initArgs[0] = initArgs;
            initArgs[1] = activity;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;)Ljava/lang/Object;", initArgs);
            initActivity = (StepEditActivity) initArgs[1];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity$8;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;)V", new Object[]{this, initActivity});
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        IncrementalChange change = $change;
        if (change != null) {
            // The which value is boxed into an Integer for the Object array passed to the
            // dispatch.
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(which)});
        } else {
            // The which argument is not read, so every button this listener is attached to has the
            // same effect: the flag is cleared with false before the dialog is cancelled.
            StepEditActivity.access$902(this.this$0, false);
            // cancel, unlike the dismiss used in StepEditActivity$7, also notifies a cancel
            // listener set on the dialog before the dialog is dismissed.
            dialog.cancel();
        }
        return;
    }

    // Runs superclass methods on behalf of a hot-swapped version, selected by the hashed signature.
    public static Object access$super(StepEditActivity$8 instance, String methodSignature, Object... args) {
        try {
            Object result;
            // The signature's hashCode picks one of the eleven super$ helpers; wait, notify and
            // finalize cases return null, and hashCode and equals return boxed values.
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
                    // An unmatched hash throws InstantReloadException whose message names the
                    // signature, its hash and this class path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$8"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Whatever a helper throws, checked or not, is passed on unchanged by rethrow$, which
            // never returns normally.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException and the cast is erased, the throwable keeps
        // its own type and needs no declaration.
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    /**
     * Object.finalize has an empty body, so this call does nothing by itself.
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

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
