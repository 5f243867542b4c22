/*
 * Reacts to a tap on a row of the guide list. It reads that row's GuideInfo through access$000 on
 * the activity and starts GuideViewActivity with the guide id under the "GUIDEID" extra. The
 * constructor and onItemClick first read the static $change field; when it is non-null, the call
 * goes to it as a signature string plus an Object array, and the local body does not run.
 * checkConstructor rejects constructor signatures it does not know. access$super and the super$
 * helpers let that replacement reach this instance's Object methods.
 */
package com.drabemex.ifixit.ui.guide.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.model.guide.GuideInfo;

/**
 * Handles when a guide from the list is clicked and starts it in the GuideViewActivity.
 */
public class GuideListActivity$1 implements AdapterView.OnItemClickListener {
    /**
     * Static and volatile, so one replacement covers every instance and a value written from
     * another thread is seen by the next call; null means the bodies below run as written.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Owning activity: its item source and startActivity are used on every click.
     */
    public final GuideListActivity this$0;

    public GuideListActivity$1(final GuideListActivity activity) {
        IncrementalChange change = $change;
        // Assigned before any dispatch, so the field is filled whether or not a replacement
        // constructor runs.
        this$0 = activity;
        GuideListActivity target;
        if (change != null) {
            final Object[] args = new Object[2];
            // The array is stored as its own first element so the init$args handler can write
            // results back into it; element 1 is read again afterwards because the handler may
            // replace the activity.
            args[0] = args;
            args[1] = activity;
            final Object[] initArgs = (Object[]) change._access$dispatch(
                    "init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/view/GuideListActivity;)Ljava/lang/Object;",
                    args);
            target = (GuideListActivity) args[1];
            // Element 0 of the array returned by the handler is the constructor signature to
            // delegate to; anything not accepted there throws.
            checkConstructor(initArgs);
        } else {
            target = activity;
        }
        if (change != null) {
            // Runs the replacement constructor body with this instance and the activity taken from
            // the handler's array.
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/view/GuideListActivity$1;Lcom/drabemex/ifixit/ui/guide/view/GuideListActivity;)V",
                    new Object[]{this, target});
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
        IncrementalChange change = $change;
        if (change != null) {
            // position and id are boxed into Integer and Long because the dispatch only takes an
            // Object array.
            change._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V",
                    new Object[]{this, parent, v, new Integer(position), new Long(id)});
        } else {
            // The item at position is cast to GuideInfo: another type throws ClassCastException
            // here, and a null item throws NullPointerException when mGuideid is read below.
            final GuideInfo guideInfo = (GuideInfo) GuideListActivity.access$000(this.this$0).getItem(position);

            final Intent guideView = new Intent(this.this$0, GuideViewActivity.class);
            // GuideViewActivity has to read the id back with this same "GUIDEID" key.
            guideView.putExtra("GUIDEID", guideInfo.mGuideid);
            this.this$0.startActivity(guideView);
        }
    }

    // A patched constructor may only delegate to Object() or to this class's own constructor.
    private static void checkConstructor(Object[] initArgs) {
        String signature = (String) initArgs[0];
        // Only the two accepted hash codes fall through; any other signature throws at once
        // instead of building a partly initialised object.
        switch (signature.hashCode()) {
            case -1968665286:
            case -348620215:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/view/GuideListActivity$1")));
        }
    }

    /**
     * Runs an Object method on this instance for a replacement. The signature is matched by its
     * hashCode, and args holds the parameters. Void methods return null, while int and boolean
     * results come back boxed.
     */
    public static Object access$super(GuideListActivity$1 instance, String signature, Object... args) {
        try {
            Object result;
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Arguments are unboxed through Number, so any numeric wrapper the caller
                    // passed is accepted.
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
                // An unknown signature hash ends in InstantReloadException, which the catch below
                // passes on as it is.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/view/GuideListActivity$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws the given Throwable while the generic cast makes it count as unchecked. The
     * RuntimeException return type only lets callers write "throw rethrow$(...)"; the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ method calls Object's implementation, which the static access$super cannot reach
     * on its own.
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
