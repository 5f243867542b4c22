/*
 * Responds to a dialog button click for a GuideCreateActivity by passing null to
 * GuideCreateActivity.access$102, whichever button was pressed. Each entry point checks the static
 * $change hook. When the hook is set, the constructor and onClick delegate to it through
 * _access$dispatch with a method name plus descriptor, and the normal body is skipped. The marker
 * constructor and access$super let patched code pick a constructor variant or call Object methods,
 * chosen by the hashCode of a name string, and throw InstantReloadException via rethrow$ for any
 * name not listed.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class GuideCreateActivity$4 implements DialogInterface.OnClickListener {
    // Set by Instant Run when a patched version of this class is loaded.
    public static transient volatile IncrementalChange $change;
    /**
     * The activity the click is applied to. It is assigned once on every constructor path, and set
     * to null only by the first branch of the patch-selected constructor.
     */
    public final GuideCreateActivity this$0;

    /**
     * Stores the activity. With a hook, it also calls init$args, so the patch can view or swap the
     * argument and name a constructor, and then init$body with the built instance.
     */
    public GuideCreateActivity$4(
            final GuideCreateActivity activity
    ) {
        // The volatile hook is read once, so the two checks below cannot disagree if it is
        // reassigned concurrently.
        final IncrementalChange change = $change;
        this.this$0 = activity;
        final GuideCreateActivity activity1;
        if (change != null) {
            // os[1] is the round-trip slot for the activity, which the patch may overwrite during
            // init$args.
            final Object[] os = new Object[2];
            os[0] = os;
            os[1] = activity;
            final Object[] os1 = (Object[]) change._access$dispatch(
                    "init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/GuideCreateActivity;)Ljava/lang/Object;",
                    os);
            // Taken from os[1] after the call, so init$body sees the patch's activity if it
            // changed one; this$0 keeps the parameter.
            activity1 = (GuideCreateActivity) os[1];
            // The patch names the constructor to continue with; unknown ones are rejected.
            final String s = (String) os1[0];
            // Both accepted hashes break. The first is found in all five listener classes here;
            // the second only in this one.
            switch (s.hashCode()) {
                case -1968665286:
                case -615728004:
                    break;
                default:
                    // rethrow$ lets the InstantReloadException escape without wrapping, and the
                    // throw form closes the branch for the compiler.
                    throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/create/GuideCreateActivity$4")));
            }
        }
        else {
            activity1 = activity;
        }
        // init$body runs after this$0 is set, so the patch can use the field.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/GuideCreateActivity$4;Lcom/drabemex/ifixit/ui/guide/create/GuideCreateActivity;)V",
                    new Object[]{this, activity1});
        }
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        final IncrementalChange incrementalChange = $change;
        // With a hook, the click and its autoboxed index n are forwarded with this and the dialog.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch(
                    "onClick.(Landroid/content/DialogInterface;I)V",
                    new Object[]{this, dialogInterface, n});
        }
        else {
            // Passes null on every button, since n is never read. This code neither cancels nor
            // dismisses the dialog. GuideCreateActivity$5 reads through access$100 for its delete
            // request.
            GuideCreateActivity.access$102(this.this$0, null);
        }
    }

    // Constructor chosen by a patched class through its init$args result.
    GuideCreateActivity$4(final Object[] os, final InstantReloadException e) {
        final String s = (String) os[0];
        switch (s.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                break;
            case -615728004:
                this.this$0 = (GuideCreateActivity) os[1];
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/create/GuideCreateActivity$4")));
        }
    }

    // Lets patched code call the Object methods of this instance.
    public static Object access$super(final GuideCreateActivity$4 o, final String s, final Object... os) {
        try {
            final Object o1;
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1600833221:
                    // Arguments are read as Number, so any numeric box is accepted: milliseconds
                    // from os[0] and nanoseconds from os[1].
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
                            s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/create/GuideCreateActivity$4"));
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
     * These private super$ bridges reach Object's implementations on behalf of the static
     * access$super, which has no super of its own.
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
