/*
 * Opens the captured string, parsed as a URI, with an ACTION_VIEW intent when a touch begins on
 * the view this listener is attached to. onTouch reads the URI string and the fragment captured at
 * construction and starts the activity through the fragment. Every constructor and method first
 * reads the static $change; when it is set, the call goes to it by signature string and the local
 * body is skipped. access$super and the private super$ helpers let that replacement code reach
 * this instance's Object methods, and rethrow$ passes their exceptions through unchanged.
 */
package com.drabemex.ifixit.ui.guide.view;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class GuideIntroViewFragment$1 implements View.OnTouchListener {
    /**
     * One slot for the whole class: null means the bodies below run, and a set value receives
     * every call instead; volatile makes a new value visible to all threads at once.
     */
    public static transient volatile IncrementalChange $change;
    // Field names are kept as the compiler produced them; Instant Run looks them up by name.
    public final GuideIntroViewFragment this$0;
    public final String val$iframeSrc;

    /**
     * Entered by the replacement code, with a constructor signature in args[0]. Its hash either
     * leaves both fields null or takes them from args[1] and args[2]; any other signature throws,
     * naming the signature, its hash and this class.
     */
    GuideIntroViewFragment$1(Object[] args, InstantReloadException instantReloadException) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                this$0 = null;
                val$iframeSrc = null;
                break;
            case -1468886835:
                this$0 = (GuideIntroViewFragment) args[1];
                val$iframeSrc = (String) args[2];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/view/GuideIntroViewFragment$1"));
        }
    }

    public GuideIntroViewFragment$1(GuideIntroViewFragment guideIntroViewFragment, String string) {
        IncrementalChange change = $change;
        // Both fields are set from the original arguments before any dispatch, so they keep these
        // values even if init$args rewrites the array.
        this$0 = guideIntroViewFragment;
        val$iframeSrc = string;
        GuideIntroViewFragment guideIntroViewFragment2 = guideIntroViewFragment;
        String string2 = string;
        if (change != null) {
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = guideIntroViewFragment;
            args[2] = string;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/view/GuideIntroViewFragment;Ljava/lang/String;)Ljava/lang/Object;", args);
            guideIntroViewFragment2 = (GuideIntroViewFragment) args[1];
            string2 = (String) args[2];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/view/GuideIntroViewFragment$1;Lcom/drabemex/ifixit/ui/guide/view/GuideIntroViewFragment;Ljava/lang/String;)V",
                    new Object[]{this, guideIntroViewFragment2, string2});
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Boolean) change._access$dispatch("onTouch.(Landroid/view/View;Landroid/view/MotionEvent;)Z",
                    new Object[]{this, view, motionEvent});
        }
        // Action 0 is MotionEvent.ACTION_DOWN, so only the first event of a gesture starts the
        // activity; the later moves and the final up do nothing.
        if (motionEvent.getAction() == 0) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(this.val$iframeSrc));
            this.this$0.startActivity(intent);
        }
        // Returning true for every event marks the whole gesture as consumed, so the view's own
        // touch handling never runs.
        return true;
    }

    /**
     * Only code inside this class can call super on it. The method string's hash picks a helper,
     * Number arguments are narrowed, int and boolean results are boxed, and void calls yield null.
     */
    public static Object access$super(GuideIntroViewFragment$1 instance, String method, Object... args) {
        try {
            Object result;
            switch (method.hashCode()) {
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
                            method, Integer.valueOf(method.hashCode()),
                            "com/drabemex/ifixit/ui/guide/view/GuideIntroViewFragment$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the erased type parameter checks nothing, so a checked throwable passes
        // without a throws clause. The RuntimeException return type lets callers write throw
        // rethrow$(...) to end the branch.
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

    /**
     * Object.clone throws CloneNotSupportedException here, because this class does not implement
     * Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
