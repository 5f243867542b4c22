/*
 * Listens for page changes on a ViewPager owned by StepEditActivity, and only page selection does
 * local work. On selection it looks up that page's screen label from the activity's pager adapter,
 * sends it through App.sendScreenView, and then tells the activity which step is selected. Each
 * listener method and the normal constructor first read the static $change. When it is set, the
 * call goes to $change._access$dispatch with a signature string and boxed arguments, and the local
 * body is skipped. access$super, the super$ helpers and the Object[] constructor let that
 * dispatcher reach Object behavior and build instances without the normal constructor body.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.support.v4.view.ViewPager;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.App;

public class StepEditActivity$1 implements ViewPager.OnPageChangeListener {
    /**
     * Copied into a local at the start of each method, so one call works with one value even if
     * this volatile field is replaced meanwhile; null means the local code runs.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Activity whose pager adapter and onStepSelected are used on selection; it is null when the
     * Object[] constructor takes its null case.
     */
    public final StepEditActivity this$0;

    public StepEditActivity$1(StepEditActivity activity) {
        IncrementalChange change = $change;
        // Assigned before any dispatch, so this field holds the passed activity even if the
        // dispatcher rewrites args[1].
        this$0 = activity;
        StepEditActivity outer;
        if (change != null) {
            Object[] args = new Object[2];
            // Slot 0 holds the array itself and slot 1 the activity; the dispatcher may replace
            // entries, so slot 1 is read back after the call.
            args[0] = args;
            args[1] = activity;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;)Ljava/lang/Object;",
                    args);
            outer = (StepEditActivity) args[1];
        } else {
            outer = activity;
        }
        // A second dispatch hands the constructor body to $change, with this and the activity read
        // back from args.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity$1;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;)V",
                    new Object[]{this, outer});
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        IncrementalChange change = $change;
        // Scroll progress is only forwarded; with no dispatcher set, nothing happens.
        if (change != null) {
            change._access$dispatch("onPageScrolled.(IFI)V",
                    new Object[]{this, new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)});
        }
    }

    // Switching to a different page, send the new screen view
    @Override
    public void onPageSelected(int currentPage) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onPageSelected.(I)V", new Object[]{this, new Integer(currentPage)});
        } else {
            // The screen view is sent first and the step handling runs second, both keyed by the
            // same currentPage the pager passed in.
            String mCurrentFragmentScreenName = this$0.mPagerAdapter.getFragmentScreenLabel(currentPage);
            App.sendScreenView(mCurrentFragmentScreenName);
            this$0.onStepSelected(currentPage);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        IncrementalChange change = $change;
        // State changes are likewise only forwarded and are otherwise ignored.
        if (change != null) {
            change._access$dispatch("onPageScrollStateChanged.(I)V", new Object[]{this, new Integer(state)});
        }
    }

    // Constructor used when a reloaded class redirects construction
    StepEditActivity$1(Object[] args, InstantReloadException marker) {
        String signature = (String) args[0];
        // Chooses the field assignment by the hash of the signature string in args[0]: one case
        // leaves this$0 null, the other casts args[1] to the activity, and any other hash throws
        // InstantReloadException naming the signature, its hash and this class.
        switch (signature.hashCode()) {
            case -1968665286:
                this$0 = null;
                break;
            case 885646179:
                this$0 = (StepEditActivity) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$1"));
        }
    }

    /**
     * Runs the Object version of the method named by name on instance, matched by name.hashCode().
     * The wait variants unbox their Number arguments, void calls yield null, and int or boolean
     * results are boxed. An unknown name throws InstantReloadException, and any Throwable, checked
     * ones included, leaves unchanged through rethrow$.
     */
    public static Object access$super(StepEditActivity$1 instance, String name, Object... args) {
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
                            name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$1"));
            }
            return result;
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    /**
     * Throws its argument as is; since T is inferred as an unchecked type at the call site,
     * checked exceptions pass without a throws clause. It never returns, so throw rethrow$(...)
     * only lets the compiler see the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls the Object implementation of one method, so access$super can reach
     * it through a private method of this class.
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
