/*
 * Forwards clicks on a view to onCustomMenuTitleClick of the BaseActivity held in this$0 and
 * passes the clicked view along. The public constructor and onClick each check the static $change
 * hook first and, when it is set, hand their arguments to it instead of running their own bodies.
 * The reload constructor builds an instance from a signature string and an argument array.
 * access$super, together with the private super$ bridges, lets the hook call Object's methods on
 * an instance, and every throwable raised there leaves through rethrow$.
 */
package com.drabemex.ifixit.ui;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Click listener that forwards clicks on the custom menu title to the
 * owning BaseActivity.
 */
public class BaseActivity$2 implements View.OnClickListener {
    // Instant Run hook; when set, calls are dispatched to the patched code.
    public static transient volatile IncrementalChange $change;
    /**
     * Activity that receives every forwarded click; it is assigned before any hook runs.
     */
    public final BaseActivity this$0;

    /**
     * When a hook is set, init$args is given an array with the activity in slot 1 and may replace
     * it, and init$body then gets this instance and the value read back.
     */
    public BaseActivity$2(BaseActivity activity) {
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
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/BaseActivity$2;Lcom/drabemex/ifixit/ui/BaseActivity;)V",
                    new Object[]{this, activity1});
        }
    }

    /**
     * The hook is read into a local once so the null test and the dispatch agree even if $change
     * changes on another thread.
     */
    @Override
    public void onClick(View v) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
        } else {
            this$0.onCustomMenuTitleClick(v);
        }
    }

    // Instant Run constructor selected by the signature hash in os[0].
    BaseActivity$2(Object[] os, InstantReloadException e) {
        // Of the two accepted hashes, one leaves this$0 null and the other casts os[1] to
        // BaseActivity, which throws ClassCastException for any other type. Every other string
        // throws InstantReloadException.
        String s = (String) os[0];
        switch (s.hashCode()) {
            case -1968665286:
                this$0 = null;
                break;
            case -735197044:
                this$0 = (BaseActivity) os[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/BaseActivity$2"));
        }
    }

    // Instant Run access to the superclass methods, selected by signature hash.
    public static Object access$super(BaseActivity$2 o, String s, Object... os) {
        // Any throwable raised in the switch, including the default case's InstantReloadException,
        // is caught and thrown again unchanged by rethrow$.
        try {
            Object o1;
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1600833221:
                    // The timeout arguments come boxed, so any Number works after longValue and
                    // intValue; fewer than two elements throws ArrayIndexOutOfBoundsException.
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
                        // Boxed so the primitive result fits the Object return type.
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
                            s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/BaseActivity$2"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast is erased, so the same throwable object is thrown, and callers need
        // no throws clause for checked types.
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long p0, int p1) throws InterruptedException {
        // Object.wait throws IllegalMonitorStateException unless the caller holds this object's
        // monitor, and the same rule applies to notify and notifyAll.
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
        // Object.clone throws CloneNotSupportedException here because this class does not
        // implement Cloneable.
        return super.clone();
    }
}
