/*
 * Sends a publish or unpublish request when a compound button on StepEditActivity is toggled. It
 * does so only when the value from access$200 exists, is not new, and has an isPublic state that
 * differs from the new checked state. The constructor keeps the activity in this$0.
 * onCheckedChanged reads everything through that reference and the static access$ methods on
 * StepEditActivity. Whenever $change is non-null, the constructor and the listener pass their work
 * to its _access$dispatch with a signature string. access$super and the super$ helpers let that
 * dispatched code reach the methods inherited from Object.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.widget.CompoundButton;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;

public class StepEditActivity$6 implements CompoundButton.OnCheckedChangeListener {
    // Instant Run hot-swap hook, set by the runtime by name.
    public static transient volatile IncrementalChange $change;
    public final StepEditActivity this$0;

    /**
     * this$0 is set from the argument before any dispatch, so it holds the activity passed in even
     * if init$args overwrites initArgs[1]; only the init$body dispatch receives the overwritten
     * value.
     */
    public StepEditActivity$6(StepEditActivity activity) {
        IncrementalChange change = $change;
        this.this$0 = activity;
        StepEditActivity initActivity = activity;
        if (change != null) {
            Object[] initArgs = new Object[2];
            // Slot 0 holds the array itself and slot 1 the activity, so the dispatched init$args
            // code can read and overwrite the arguments in place.
            initArgs[0] = initArgs;
            initArgs[1] = activity;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;)Ljava/lang/Object;", initArgs);
            initActivity = (StepEditActivity) initArgs[1];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity$6;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;)V", new Object[]{this, initActivity});
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Reading the volatile $change once into a local keeps the null test and the dispatch on
        // the same value even if the field changes meanwhile.
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onCheckedChanged.(Landroid/widget/CompoundButton;Z)V", new Object[]{this, buttonView, new Boolean(isChecked)});
        } else {
            // For example, unchecking while isPublic is true passes this test, while a null
            // access$200 value, a new item, or a toggle that leaves the state equal to isPublic
            // does nothing at all.
            if ((StepEditActivity.access$200(this.this$0) != null) && (!StepEditActivity.access$200(this.this$0).isNewGuide() && (isChecked != StepEditActivity.access$200(this.this$0).isPublic()))) {
                // Nothing in this method enables the button again.
                buttonView.setEnabled(false);
                int messageId;
                StepEditActivity activity = this.this$0;
                // An unchecked button means the new state is not public, so the unpublishing text
                // is chosen; a checked one gets the publishing text.
                if (!isChecked) {
                    messageId = R.string.unpublishing;
                } else {
                    messageId = R.string.publishing;
                }
                activity.showLoading(StepEditActivity.access$700(), activity.getString(messageId));
                // The same isChecked value picks the request: publishGuide for true and
                // unpublishGuide for false, each with the guide id and revision id read again from
                // the access$200 value.
                if (isChecked) {
                    Api.call(this.this$0, ApiCall.publishGuide(StepEditActivity.access$200(this.this$0).getGuideid(), StepEditActivity.access$200(this.this$0).getRevisionid()));
                } else {
                    Api.call(this.this$0, ApiCall.unpublishGuide(StepEditActivity.access$200(this.this$0).getGuideid(), StepEditActivity.access$200(this.this$0).getRevisionid()));
                }
            }
        }
        return;
    }

    // Runs superclass methods on behalf of a hot-swapped version, selected by the hashed signature.
    public static Object access$super(StepEditActivity$6 instance, String methodSignature, Object... args) {
        try {
            Object result;
            // Each known hash runs one super$ helper; void helpers yield null and the int and
            // boolean results are boxed, so every case leaves an Object in result.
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
                    // An unknown signature fails with its text, its hash and this class's path in
                    // the message; the catch below passes this exception on unchanged.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$6"));
            }
            return result;
        } catch (Throwable undeclared) {
            // rethrow$ never returns, so the outer throw only lets the method end under Java's
            // flow rules while the original throwable, checked or not, leaves as it was.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so no
        // check happens at run time and a checked exception such as InterruptedException escapes
        // undeclared.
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
        // This class implements only OnCheckedChangeListener, not Cloneable, so Object.clone
        // throws CloneNotSupportedException here.
        return super.clone();
    }
}
