/*
 * Starts a user-guides API request each time the pull-to-refresh list tied to a
 * GuideCreateActivity is pulled, by calling Api.call with that activity and ApiCall.userGuides().
 * Every entry point first reads the static $change hook. When the hook is set, the constructor and
 * onRefresh pass their work to it through _access$dispatch, keyed by a method name plus descriptor
 * string, and the normal body is skipped. The second constructor and access$super serve patched
 * code: each picks a constructor variant or an Object method by the hashCode of a name string, and
 * rejects unknown names with an InstantReloadException thrown through rethrow$.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.widget.ListView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class GuideCreateActivity$1
        implements PullToRefreshBase.OnRefreshListener<ListView> {
    // Set by Instant Run when a patched version of this class is loaded.
    public static transient volatile IncrementalChange $change;
    /**
     * The activity this listener acts on. It is final and set on every constructor path, and it is
     * null only when the patch-selected constructor takes its first branch.
     */
    public final GuideCreateActivity this$0;

    /**
     * With no hook, the constructor only stores the activity. With a hook, it runs two dispatches
     * in order: init$args, which lets the patch inspect or replace the argument and name a
     * constructor, then init$body with the built instance.
     */
    public GuideCreateActivity$1(
            final GuideCreateActivity activity
    ) {
        // Read once into a local so both hook checks below see the same value, even if the
        // volatile field changes in between.
        final IncrementalChange change = $change;
        this.this$0 = activity;
        final GuideCreateActivity activity1;
        if (change != null) {
            // os[1] carries the activity out to init$args and back, so a patch can swap it before
            // init$body sees it.
            final Object[] os = new Object[2];
            os[0] = os;
            os[1] = activity;
            final Object[] os1 = (Object[]) change._access$dispatch(
                    "init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/GuideCreateActivity;)Ljava/lang/Object;",
                    os);
            // Taken from os[1] after the call rather than from the parameter, so a replacement
            // written by the patch is what init$body receives; the field keeps the original.
            activity1 = (GuideCreateActivity) os[1];
            // The patch names the constructor to continue with; unknown ones are rejected.
            final String s = (String) os1[0];
            // Two hash values are accepted and both just break. The first appears in all five
            // listener classes here; the second only in this one.
            switch (s.hashCode()) {
                case -1968665286:
                case -918463905:
                    break;
                default:
                    // Throwing through rethrow$ keeps the InstantReloadException unwrapped, and
                    // the throw-expression form tells the compiler this branch ends.
                    throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/create/GuideCreateActivity$1")));
            }
        }
        else {
            activity1 = activity;
        }
        // Runs only after the field is assigned, so patched body code already sees this$0 set.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/GuideCreateActivity$1;Lcom/drabemex/ifixit/ui/guide/create/GuideCreateActivity;)V",
                    new Object[]{this, activity1});
        }
    }

    @Override
    public void onRefresh(final PullToRefreshBase<ListView> pullToRefreshBase) {
        // When the hook is present, the whole refresh is delegated with this and the refresh view;
        // otherwise the request below runs.
        final IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch(
                    "onRefresh.(Lcom/handmark/pulltorefresh/library/PullToRefreshBase;)V",
                    new Object[]{this, pullToRefreshBase});
        }
        else {
            // Every pull issues a fresh request. The PullToRefreshBase argument is not touched on
            // this path.
            Api.call(this.this$0, ApiCall.userGuides());
        }
    }

    // Constructor chosen by a patched class through its init$args result.
    GuideCreateActivity$1(final Object[] os, final InstantReloadException e) {
        final String s = (String) os[0];
        switch (s.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                break;
            case -918463905:
                this.this$0 = (GuideCreateActivity) os[1];
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/create/GuideCreateActivity$1")));
        }
    }

    // Lets patched code call the Object methods of this instance.
    public static Object access$super(final GuideCreateActivity$1 o, final String s, final Object... os) {
        try {
            final Object o1;
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1600833221:
                    // Arguments arrive as boxed Numbers, so any numeric box works: os[0] becomes
                    // the timeout in milliseconds and os[1] the extra nanoseconds.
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
                            s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/create/GuideCreateActivity$1"));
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
     * Each super$ helper is a private bridge to the Object implementation for access$super, which
     * is static and so cannot use super itself.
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
