/*
 * Handles a dialog button that deletes the step at the activity's access$100 position. It clears
 * two flags on StepEditActivity, then either calls the activity's deleteStep directly or shows a
 * loading message and sends an ApiCall.deleteStep through Api.call, and finally cancels the
 * dialog. The constructor keeps the activity in this$0, and onClick reads all state through it and
 * the static access$ methods. When $change is set, construction and clicks go to its
 * _access$dispatch instead. access$super and the super$ helpers expose the Object methods to that
 * dispatched code.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;

public class StepEditActivity$9 implements DialogInterface.OnClickListener {
    // Instant Run hot-swap hook, set by the runtime by name.
    public static transient volatile IncrementalChange $change;
    public final StepEditActivity this$0;

    /**
     * this$0 is set before dispatch and is never changed by it; only init$body sees a value that
     * init$args may have put in initArgs[1].
     */
    public StepEditActivity$9(StepEditActivity activity) {
        IncrementalChange change = $change;
        this.this$0 = activity;
        StepEditActivity initActivity = activity;
        if (change != null) {
            Object[] initArgs = new Object[2];
            // Slot 0 refers to the array itself, letting init$args write replacement arguments
            // back into slot 1.
            initArgs[0] = initArgs;
            initArgs[1] = activity;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;)Ljava/lang/Object;", initArgs);
            initActivity = (StepEditActivity) initArgs[1];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity$9;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;)V", new Object[]{this, initActivity});
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        IncrementalChange change = $change;
        if (change != null) {
            // The int id is boxed so it fits in the Object array of the dispatch.
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(id)});
        } else {
            // Both flags are cleared with false before either delete path runs, and on both paths.
            StepEditActivity.access$902(this.this$0, false);
            StepEditActivity.access$302(this.this$0, false);
            // The size test comes first so getStep is never called with an out-of-range position;
            // for example, with 3 steps and access$100 at 3, 3 >= 3 picks the local path, as does
            // an in-range step whose getRevisionid is null.
            if ((StepEditActivity.access$100(this.this$0) >= StepEditActivity.access$200(this.this$0).getSteps().size()) || (StepEditActivity.access$200(this.this$0).getStep(StepEditActivity.access$100(this.this$0)).getRevisionid() == null)) {
                // These cases make no Api.call; the activity's deleteStep handles the step
                // directly.
                this.this$0.deleteStep();
            } else {
                // An in-range step with a revision id shows the deleting_step text, then sends the
                // guide id together with the step object itself, read by getSteps().get at the
                // position checked above.
                this.this$0.showLoading(StepEditActivity.access$700(), this.this$0.getString(R.string.deleting_step));
                Api.call(this.this$0, ApiCall.deleteStep(StepEditActivity.access$200(this.this$0).getGuideid(), StepEditActivity.access$200(this.this$0).getSteps().get(StepEditActivity.access$100(this.this$0))));
            }
            // The dialog is cancelled after whichever path ran, including the local deleteStep.
            dialog.cancel();
        }
        return;
    }

    // Runs superclass methods on behalf of a hot-swapped version, selected by the hashed signature.
    public static Object access$super(StepEditActivity$9 instance, String methodSignature, Object... args) {
        try {
            Object result;
            // Switching on the signature's hash selects which super$ helper to run; results are
            // boxed or set to null so one Object is returned.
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
                    // Unknown signatures end here with InstantReloadException carrying the
                    // signature, its hash and this class path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$9"));
            }
            return result;
        } catch (Throwable undeclared) {
            // The catch covers every helper and the default branch, so each throwable is passed on
            // unchanged through rethrow$.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T, inferred as RuntimeException, is unchecked, so checked exceptions such as
        // CloneNotSupportedException escape undeclared.
        throw (T) thrown;
    }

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
        // This class is not Cloneable, so Object.clone throws CloneNotSupportedException here.
        return super.clone();
    }
}
