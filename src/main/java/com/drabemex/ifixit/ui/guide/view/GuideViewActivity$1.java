/*
 * Opens the comment screen for what the guide view shows when the bound view is clicked. It reads
 * the guide through access$000 and the current step index through access$100. access$200 then
 * decides whether guide-level or step-level data applies. That choice sets the comment list, a
 * title, the context label "guide" or "step" and the matching id. These go with the guide id to
 * CommentsActivity.viewGuideComments, and the intent is started for a result with request code 0.
 * As in the list listeners, a non-null $change takes over the constructor and onClick, and
 * access$super exposes the Object methods.
 */
package com.drabemex.ifixit.ui.guide.view;

import android.content.Intent;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.Comment;
import com.drabemex.ifixit.ui.guide.CommentsActivity;

import java.util.ArrayList;

public class GuideViewActivity$1 implements View.OnClickListener {

    /**
     * When non-null, the constructor and onClick forward to it instead of running here.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Activity that holds the guide and the current step index read on each click.
     */
    public final GuideViewActivity this$0;

    public GuideViewActivity$1(final GuideViewActivity activity) {
        IncrementalChange change = $change;
        // Set before any dispatch, so it is filled on both paths.
        this$0 = activity;
        GuideViewActivity target;
        if (change != null) {
            final Object[] args = new Object[2];
            // The array holds itself at element 0 so the init$args handler can return values in
            // it; element 1 is reread since the handler may replace the activity.
            args[0] = args;
            args[1] = activity;
            final Object[] initArgs = (Object[]) change._access$dispatch(
                    "init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/view/GuideViewActivity;)Ljava/lang/Object;",
                    args);
            target = (GuideViewActivity) args[1];
            // The returned signature must match one of the two accepted hashes or construction
            // throws.
            checkConstructor(initArgs);
        } else {
            target = activity;
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/view/GuideViewActivity$1;Lcom/drabemex/ifixit/ui/guide/view/GuideViewActivity;)V",
                    new Object[]{this, target});
        }
    }

    @Override
    public void onClick(final View v) {
        IncrementalChange change = $change;
        if (change != null) {
            // The View is passed through so the replacement gets the same argument.
            change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
        } else {
            // With no guide loaded there is nothing to open, so the click is ignored.
            if (GuideViewActivity.access$000(this.this$0) == null) {
                return;
            }

            // Read once, so the branch test, the step lookup and the title all use the same index.
            final int currentStepIndex = GuideViewActivity.access$100(this.this$0);
            String title;
            String context;
            int contextId;
            ArrayList<Comment> comments;

            // When access$200 is true for this index, the guide's own comments are shown and
            // getStep is never called.
            if (GuideViewActivity.access$200(this.this$0, currentStepIndex)) {
                comments = GuideViewActivity.access$000(this.this$0).getComments();
                title = this.this$0.getString(R.string.guide_comments_title);
                context = "guide";
                contextId = GuideViewActivity.access$000(this.this$0).getGuideid();
            } else {
                // getStep is called twice with the same index; both the comments and the id come
                // from that one step.
                comments = GuideViewActivity.access$000(this.this$0).getStep(currentStepIndex).getComments();
                contextId = GuideViewActivity.access$000(this.this$0).getStep(currentStepIndex).getStepid();
                context = "step";
                // The title shows the step one-based: index 0 is formatted as step 1, index 4 as
                // step 5.
                title = this.this$0.getString(R.string.guide_step_comments_title, new Object[]{
                        currentStepIndex + 1});
            }

            // The guide id is passed in both branches, so for step comments CommentsActivity
            // receives both the step id and the guide id; the intent is built with the application
            // context.
            final Intent commentsIntent = CommentsActivity.viewGuideComments(this.this$0.getApplicationContext(), comments, title, context, contextId, GuideViewActivity.access$000(this.this$0).getGuideid());
            // Started for a result with request code 0, so the activity is called back when the
            // comment screen finishes.
            this.this$0.startActivityForResult(commentsIntent, 0);
        }
    }

    // A patched constructor may only delegate to Object() or to this class's own constructor.
    private static void checkConstructor(Object[] initArgs) {
        String signature = (String) initArgs[0];
        // Only the two accepted hashes fall through; any other signature throws at once.
        switch (signature.hashCode()) {
            case -1968665286:
            case 551462075:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/view/GuideViewActivity$1")));
        }
    }

    /**
     * Lets a replacement call Object methods on this instance, picked by the signature's hashCode,
     * with void calls returning null and int or boolean results boxed.
     */
    public static Object access$super(GuideViewActivity$1 instance, String signature, Object... args) {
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
                // An unmatched hash throws InstantReloadException, which the catch below passes on
                // unchanged.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/view/GuideViewActivity$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The generic cast lets any Throwable be thrown as if unchecked; the method never returns, and
     * its return type only supports "throw rethrow$(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The super$ helpers reach Object's own implementations on behalf of the static access$super.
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
