/*
 * Sends a delete-guide API request when a dialog button is clicked for a GuideCreateActivity, then
 * cancels the dialog. The argument for ApiCall.deleteGuide is read from the activity through
 * GuideCreateActivity.access$100, and the request goes out via Api.call. The static $change hook
 * is checked at each entry point. When it is set, construction and onClick are forwarded through
 * _access$dispatch under name-plus-descriptor keys, and the normal body is skipped. The marker
 * constructor and access$super let patched code select constructor variants or Object methods by
 * the hashCode of a name, with InstantReloadException, thrown via rethrow$, for unknown names.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;

public class GuideCreateActivity$5 implements DialogInterface.OnClickListener {
    // Set by Instant Run when a patched version of this class is loaded.
    public static transient volatile IncrementalChange $change;
    /**
     * The activity supplying both the request context and the value to delete. It is set once on
     * every constructor path, and null only in the first branch of the patch-selected constructor.
     */
    public final GuideCreateActivity this$0;

    /**
     * Stores the activity. With a hook, it calls init$args so the patch can inspect or replace the
     * argument and name a constructor, then init$body on the finished object.
     */
    public GuideCreateActivity$5(
            final GuideCreateActivity activity
    ) {
        // A single read of the volatile hook keeps both later checks in agreement if the field
        // changes during construction.
        final IncrementalChange change = $change;
        this.this$0 = activity;
        final GuideCreateActivity activity1;
        if (change != null) {
            // os[1] sends the activity to init$args and brings back whatever the patch leaves
            // there.
            final Object[] os = new Object[2];
            os[0] = os;
            os[1] = activity;
            final Object[] os1 = (Object[]) change._access$dispatch(
                    "init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/GuideCreateActivity;)Ljava/lang/Object;",
                    os);
            // Read after the call, so a substitute activity from the patch reaches init$body;
            // this$0 still holds the parameter.
            activity1 = (GuideCreateActivity) os[1];
            // The patch names the constructor to continue with; unknown ones are rejected.
            final String s = (String) os1[0];
            // The two accepted hashes both break. The first is shared with the other four listener
            // classes; the second is unique to this class.
            switch (s.hashCode()) {
                case -1968665286:
                case -514816037:
                    break;
                default:
                    // rethrow$ throws the InstantReloadException without wrapping it, and the
                    // throw form ends the branch for the compiler.
                    throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/create/GuideCreateActivity$5")));
            }
        }
        else {
            activity1 = activity;
        }
        // init$body follows the field assignment, so patched code sees this$0 set.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/GuideCreateActivity$5;Lcom/drabemex/ifixit/ui/guide/create/GuideCreateActivity;)V",
                    new Object[]{this, activity1});
        }
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        final IncrementalChange incrementalChange = $change;
        // With a hook present, the click is forwarded with this, the dialog and the boxed index n,
        // and the request is not sent.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch(
                    "onClick.(Landroid/content/DialogInterface;I)V",
                    new Object[]{this, dialogInterface, n});
        }
        else {
            // The value passed to deleteGuide is fetched through access$100 at click time, not
            // captured when the listener was built. The index n is ignored, so every button
            // triggers the delete.
            Api.call(
                    this.this$0, ApiCall.deleteGuide(GuideCreateActivity.access$100(this.this$0)));
            // The cancel comes after the request is issued, so the dialog closes only once
            // Api.call has returned.
            dialogInterface.cancel();
        }
    }

    // Constructor chosen by a patched class through its init$args result.
    GuideCreateActivity$5(final Object[] os, final InstantReloadException e) {
        final String s = (String) os[0];
        switch (s.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                break;
            case -514816037:
                this.this$0 = (GuideCreateActivity) os[1];
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/create/GuideCreateActivity$5")));
        }
    }

    // Lets patched code call the Object methods of this instance.
    public static Object access$super(final GuideCreateActivity$5 o, final String s, final Object... os) {
        try {
            final Object o1;
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1600833221:
                    // Arguments are unboxed through Number, so any numeric wrapper is accepted:
                    // the millisecond timeout from os[0] and the nanoseconds from os[1].
                    o.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    o1 = null;
                    break;
                case -1554832987:
                    o.super$finalize();
                    o1 = null;
                    break;
                case -1166127280:
                    o.super$notify();
                    o1 = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    o1 = null;
                    break;
                case -712101345:
                    o.super$notifyAll();
                    o1 = null;
                    break;
                case 201261558:
                    o1 = o.super$getClass();
                    break;
                case 244142972:
                    o.super$wait();
                    o1 = null;
                    break;
                case 1403628309: {
                    final int hashCode = o.super$hashCode();
                    o1 = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    final boolean equals = o.super$equals(os[0]);
                    o1 = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/create/GuideCreateActivity$5"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Private bridges to Object's methods for the static access$super, which cannot call super
     * directly.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(final long p0, final int p1) throws InterruptedException {
        super.wait(p0, p1);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(final long p0) throws InterruptedException {
        super.wait(p0);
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

    private boolean super$equals(final Object p0) {
        return super.equals(p0);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
