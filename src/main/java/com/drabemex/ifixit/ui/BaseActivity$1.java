/*
 * Relays events from the app's Otto bus to the BaseActivity held in this$0. Each @Subscribe method
 * takes one event type and calls the matching activity method; for a site change it passes
 * event.mSite through BaseActivity.access$102 and then calls access$200. An API event wrapped in
 * an ActivityProxy is posted again on App.getBus() only when its activity id matches the owner's,
 * and otherwise goes out as a DeadEvent. The public constructor and each handler check the static
 * $change hook first and, when it is set, hand their arguments to it instead of running their own
 * bodies.
 */
package com.drabemex.ifixit.ui;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.App;
import com.drabemex.ifixit.model.drabemex.SiteChangedEvent;
import com.drabemex.ifixit.model.user.LoginEvent;
import com.drabemex.ifixit.util.api.ApiEvent;
import com.squareup.otto.DeadEvent;
import com.squareup.otto.Subscribe;

/**
 * Event bus listener that forwards login, API and site events to the owning
 * BaseActivity.
 */
public class BaseActivity$1 {
    // Instant Run hook; when set, calls are dispatched to the patched code.
    public static transient volatile IncrementalChange $change;
    /**
     * Owning activity and the target of every forwarded call; it is assigned first in the
     * constructor, before any hook runs.
     */
    public final BaseActivity this$0;

    /**
     * When a hook is set, init$args gets an array with the activity in slot 1 and may replace it
     * there, and init$body then receives this instance and the value read back from slot 1.
     */
    public BaseActivity$1(BaseActivity activity) {
        IncrementalChange change = $change;
        this$0 = activity;
        BaseActivity activity1 = activity;
        if (change != null) {
            Object[] os = new Object[2];
            os[0] = os;
            os[1] = activity;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/BaseActivity;)Ljava/lang/Object;",
                    os);
            activity1 = (BaseActivity) os[1];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/BaseActivity$1;Lcom/drabemex/ifixit/ui/BaseActivity;)V",
                    new Object[]{this, activity1});
        }
    }

    /**
     * Otto calls this for each posted LoginEvent.Login, but only while this object is registered
     * on the bus.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent.Login event) {
        // The volatile hook is read once into a local so the null test and the dispatch use the
        // same value even if another thread swaps $change in between; the other handlers follow
        // the same pattern.
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onLoginEvent.(Lcom/drabemex/ifixit/model/user/LoginEvent$Login;)V",
                    new Object[]{this, event});
        } else {
            this$0.onLogin(event);
        }
    }

    @Subscribe
    public void onLogoutEvent(LoginEvent.Logout event) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onLogoutEvent.(Lcom/drabemex/ifixit/model/user/LoginEvent$Logout;)V",
                    new Object[]{this, event});
        } else {
            this$0.onLogout(event);
        }
    }

    @Subscribe
    public void onCancelEvent(LoginEvent.Cancel event) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onCancelEvent.(Lcom/drabemex/ifixit/model/user/LoginEvent$Cancel;)V",
                    new Object[]{this, event});
        } else {
            this$0.onCancelLogin(event);
        }
    }

    @Subscribe
    public void onUnauthorized(ApiEvent.Unauthorized event) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onUnauthorized.(Lcom/drabemex/ifixit/util/api/ApiEvent$Unauthorized;)V",
                    new Object[]{this, event});
        } else {
            this$0.openLoginDialogIfLoggedOut();
        }
    }

    @Subscribe
    public void onApiCall(ApiEvent.ActivityProxy activityProxy) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onApiCall.(Lcom/drabemex/ifixit/util/api/ApiEvent$ActivityProxy;)V",
                    new Object[]{this, activityProxy});
        } else if (activityProxy.getActivityid() == BaseActivity.access$000(this$0)) {
            // Reached when the proxy's id equals what BaseActivity.access$000 yields for the
            // owner, e.g. 5 and 5, and the unwrapped event is posted so its own subscribers get
            // it. With a mismatch such as 5 and 3, the event is posted inside a DeadEvent and goes
            // to DeadEvent subscribers instead.
            App.getBus().post(activityProxy.getApiEvent());
        } else {
            // The event belongs to another activity.
            App.getBus().post(new DeadEvent(App.getBus(), activityProxy.getApiEvent()));
        }
    }

    @Subscribe
    public void onSiteChanged(SiteChangedEvent event) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onSiteChanged.(Lcom/drabemex/ifixit/model/drabemex/SiteChangedEvent;)V",
                    new Object[]{this, event});
        } else {
            // The site from the event is handed to the owner through access$102 before access$200
            // runs on it.
            BaseActivity.access$102(this$0, event.mSite);
            BaseActivity.access$200(this$0);
        }
    }

    // Instant Run constructor selected by the signature hash in os[0].
    BaseActivity$1(Object[] os, InstantReloadException e) {
        // The final this$0 must be assigned exactly once on every path that completes, so one
        // accepted hash sets it to null, the other takes os[1], and any other string throws with
        // the string, its hash and this class name.
        String s = (String) os[0];
        switch (s.hashCode()) {
            case -1968665286:
                this$0 = null;
                break;
            case 2098190253:
                this$0 = (BaseActivity) os[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/BaseActivity$1"));
        }
    }

    // Instant Run access to the superclass methods, selected by signature hash.
    public static Object access$super(BaseActivity$1 o, String s, Object... os) {
        // The whole switch sits inside the try, so any throwable, including the default case's
        // InstantReloadException and checked exceptions from wait, finalize or clone, leaves
        // through rethrow$ unchanged.
        try {
            Object o1;
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1600833221:
                    // Arguments arrive boxed; any Number is accepted, while a missing or
                    // non-numeric argument throws, and the catch rethrows that.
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
                case 1403628309:
                    {
                        int hashCode = o.super$hashCode();
                        // Primitive results are boxed to fit the Object return type, and void
                        // calls yield null.
                        o1 = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = o.super$equals(os[0]);
                        o1 = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/BaseActivity$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Throwing the call's result only satisfies the compiler, because rethrow$ itself
            // throws and does not return.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions pass without a
        // throws clause, and the erased cast throws the original object as it is.
        throw (T) thrown;
    }

    /**
     * Each super$ bridge calls Object's version directly, skipping any override, and access$super
     * is its only caller.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long p0, int p1) throws InterruptedException {
        super.wait(p0, p1);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long p0) throws InterruptedException {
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

    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
