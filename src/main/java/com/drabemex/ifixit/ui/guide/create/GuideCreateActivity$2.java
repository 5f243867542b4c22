/*
 * Reacts to a click on a dialog button for a GuideCreateActivity: whatever button index arrives,
 * it passes false to GuideCreateActivity.access$002 for the stored activity and then cancels the
 * dialog. The static $change hook is read at each entry point. When it is set, construction and
 * onClick are delegated through _access$dispatch under name-plus-descriptor keys, and the normal
 * body is skipped. The marker constructor and access$super let patched code choose a constructor
 * variant or reach Object methods by the hashCode of a name, with InstantReloadException, raised
 * via rethrow$, for names not listed.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class GuideCreateActivity$2 implements DialogInterface.OnClickListener {
    // Set by Instant Run when a patched version of this class is loaded.
    public static transient volatile IncrementalChange $change;
    /**
     * The activity the click acts on. It is assigned once on every constructor path, and set to
     * null only by the first branch of the patch-selected constructor.
     */
    public final GuideCreateActivity this$0;

    /**
     * Stores the activity and, when a hook exists, calls init$args to let the patch see or swap
     * the argument and name a constructor, then init$body with the finished object.
     */
    public GuideCreateActivity$2(
            final GuideCreateActivity activity
    ) {
        // A single read of the volatile hook, so both later checks agree even if the field is
        // reassigned while this runs.
        final IncrementalChange change = $change;
        this.this$0 = activity;
        final GuideCreateActivity activity1;
        if (change != null) {
            // os[1] is the slot through which the activity travels to init$args and back, so the
            // patch can change it.
            final Object[] os = new Object[2];
            os[0] = os;
            os[1] = activity;
            final Object[] os1 = (Object[]) change._access$dispatch(
                    "init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/GuideCreateActivity;)Ljava/lang/Object;",
                    os);
            // Read back from os[1] after the call, so init$body gets any activity the patch put
            // there, while this$0 stays the one passed in.
            activity1 = (GuideCreateActivity) os[1];
            // The patch names the constructor to continue with; unknown ones are rejected.
            final String s = (String) os1[0];
            // Both accepted hashes fall through to break. The first is common to the five listener
            // classes here; the second belongs to this class alone.
            switch (s.hashCode()) {
                case -1968665286:
                case -817551938:
                    break;
                default:
                    // rethrow$ lets the InstantReloadException escape as is, and the throw form
                    // marks the branch as ending.
                    throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/create/GuideCreateActivity$2")));
            }
        }
        else {
            activity1 = activity;
        }
        // init$body runs after this$0 is set, so patched body code can rely on the field.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/GuideCreateActivity$2;Lcom/drabemex/ifixit/ui/guide/create/GuideCreateActivity;)V",
                    new Object[]{this, activity1});
        }
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        final IncrementalChange incrementalChange = $change;
        // With a hook, the click goes to the patch. n is autoboxed into the Object array together
        // with this and the dialog.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch(
                    "onClick.(Landroid/content/DialogInterface;I)V",
                    new Object[]{this, dialogInterface, n});
        }
        else {
            // GuideCreateActivity$3 makes the same call on dismiss, so the activity receives false
            // on this path as well. It runs before the cancel below.
            GuideCreateActivity.access$002(this.this$0, false);
            // Cancels the dialog that delivered the click. The index n is never read, so every
            // button ends here.
            dialogInterface.cancel();
        }
    }

    // Constructor chosen by a patched class through its init$args result.
    GuideCreateActivity$2(final Object[] os, final InstantReloadException e) {
        final String s = (String) os[0];
        switch (s.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                break;
            case -817551938:
                this.this$0 = (GuideCreateActivity) os[1];
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/create/GuideCreateActivity$2")));
        }
    }

    // Lets patched code call the Object methods of this instance.
    public static Object access$super(final GuideCreateActivity$2 o, final String s, final Object... os) {
        try {
            final Object o1;
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1600833221:
                    // Both arguments are read through Number, so any boxed numeric type is
                    // accepted: a millisecond timeout in os[0] and nanoseconds in os[1].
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
                            s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/create/GuideCreateActivity$2"));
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
     * The super$ methods are private bridges to Object's behavior, needed because the static
     * access$super cannot use super.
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
