/*
 * Handles a click on a dialog shown for an ApiError in StepEditActivity. It closes the dialog, and
 * when the error carries a line index it posts a StepLineValidationEvent on the App bus for the
 * step at the activity's access$800 position. The activity and the error are captured at
 * construction in this$0 and val$error and read back in onClick. While $change is set,
 * construction and clicks go through its _access$dispatch instead of the local bodies.
 * access$super and the super$ helpers give that dispatched code the inherited Object methods.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.App;
import com.drabemex.ifixit.util.api.ApiError;

public class StepEditActivity$7 implements DialogInterface.OnClickListener {
    // Instant Run hot-swap hook, set by the runtime by name.
    public static transient volatile IncrementalChange $change;
    public final StepEditActivity this$0;
    public final ApiError val$error;

    /**
     * Both fields come straight from the arguments; the init locals hold either the same values
     * or, after an init$args dispatch, whatever that code left in initArgs[1] and initArgs[2], and
     * only init$body receives them.
     */
    public StepEditActivity$7(StepEditActivity activity, ApiError error) {
        IncrementalChange change = $change;
        this.this$0 = activity;
        this.val$error = error;
        StepEditActivity initActivity;
        ApiError initError;
        if (change != null) {
            // Three slots: the array itself, then the activity and the error in parameter order.
            Object[] initArgs = new Object[3];
            initArgs[0] = initArgs;
            initArgs[1] = activity;
            initArgs[2] = error;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;Lcom/drabemex/ifixit/util/api/ApiError;)Ljava/lang/Object;", initArgs);
            initActivity = (StepEditActivity) initArgs[1];
            initError = (ApiError) initArgs[2];
        } else {
            initError = error;
            initActivity = activity;
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity$7;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;Lcom/drabemex/ifixit/util/api/ApiError;)V", new Object[]{this, initActivity, initError});
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        IncrementalChange change = $change;
        if (change != null) {
            // The int id is boxed into an Integer because the dispatch takes an Object array.
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(id)});
        } else {
            // The dialog is dismissed first and for every error, whether or not it has a line
            // index.
            dialog.dismiss();
            // An mIndex of -1 means only the dismiss happens; any other value, for example 2, is
            // posted together with the step id.
            if (this.val$error.mIndex != -1) {
                // The step is looked up on the access$200 value at the access$800 position, so
                // that position must be a valid step index when the button is clicked.
                App.getBus().post(new StepLineValidationEvent(StepEditActivity.access$200(this.this$0).getStep(StepEditActivity.access$800(this.this$0)).getStepid(), this.val$error.mIndex));
            }
        }
        return;
    }

    // Runs superclass methods on behalf of a hot-swapped version, selected by the hashed signature.
    public static Object access$super(StepEditActivity$7 instance, String methodSignature, Object... args) {
        try {
            Object result;
            // Dispatch is by the hash of the signature string; each case calls the matching super$
            // helper and boxes or nulls its result.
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
                    // A signature with no matching case ends in InstantReloadException naming the
                    // signature, its hash and this class.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$7"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Every throwable, including the InstantReloadException above, leaves through rethrow$
            // unchanged and unwrapped.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T, inferred as RuntimeException, lets checked exceptions pass
        // without a throws clause on access$super.
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        // Object.finalize does nothing itself, so this call has no effect beyond running that
        // empty method.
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
        // Without Cloneable on this class, Object.clone throws CloneNotSupportedException.
        return super.clone();
    }
}
