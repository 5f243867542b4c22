/*
 * Cancels the fragment's dialog when its view is clicked, doing nothing else. Before acting,
 * onClick reads the static $change field and hands the call to its _access$dispatch when it is
 * set, returning without running the body. The constructors, initTarget, access$super and the
 * super$ helpers follow the same forwarding pattern as the other listeners of this fragment.
 * rethrow$ lets their exceptions escape unchecked.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class BulletReorderFragment$4 implements View.OnClickListener {

    /**
     * One field for all instances; a non-null value redirects both construction and onClick.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * The fragment whose dialog onClick cancels, assigned before any dispatch.
     */
    public final BulletReorderFragment this$0;


    public BulletReorderFragment$4(final BulletReorderFragment bulletReorderFragment) {
        IncrementalChange change = $change;
        this.this$0 = bulletReorderFragment;
        BulletReorderFragment bodyFragment;
        // Forwarding happens in two steps, init$args before the body and init$body after it, both
        // keyed on the same local value.
        if (change != null) {
            Object[] initArgs = new Object[2];
            initArgs[0] = initArgs;
            initArgs[1] = bulletReorderFragment;
            Object[] redirect = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/BulletReorderFragment;)Ljava/lang/Object;", initArgs);
            // The fragment read back from the array is what init$body receives, so the replacement
            // may change it.
            bodyFragment = (BulletReorderFragment) initArgs[1];
            initTarget(redirect);
        } else {
            bodyFragment = bulletReorderFragment;
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/BulletReorderFragment$4;Lcom/drabemex/ifixit/ui/guide/create/BulletReorderFragment;)V",
                    new Object[]{this, bodyFragment});
        }
    }

    /**
     * The clicked view is ignored by the body and only forwarded when $change is set.
     */
    @Override
    public void onClick(View view) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
            return;
        }
        // Dialog.cancel also notifies any cancel listener set on the dialog before dismissing it.
        // Unlike the other click listener, nothing on the fragment is called first. The fragment
        // must be showing a dialog, since getDialog() is used without a null check.
        this.this$0.getDialog().cancel();
    }

    /**
     * For replacement code only; the exception parameter marks the signature, and the fragment
     * comes from initTarget.
     */
    BulletReorderFragment$4(Object[] args, InstantReloadException e) {
        this.this$0 = initTarget(args);
    }

    // Resolves the constructor a hot-swapped init$args redirects to; unknown targets fail.
    private static BulletReorderFragment initTarget(Object[] args) {
        String name = (String) args[0];
        // Two hashes are recognised, one returning null and one returning args[1]. Any other name
        // throws InstantReloadException via rethrow$.
        switch (name.hashCode()) {
            case -1968665286:
                return null;
            case -1767690056:
                return (BulletReorderFragment) args[1];
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/create/BulletReorderFragment$4")));
        }
    }

    /**
     * Lets replacement code invoke Object's methods on instance by name, boxing primitive results
     * and returning null for void ones. Unknown names throw.
     */
    public static Object access$super(BulletReorderFragment$4 instance, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Number casts accept any boxed numeric type before narrowing to long and int.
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
                case 1403628309: {
                    int hashCode = instance.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = instance.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()),
                            "com/drabemex/ifixit/ui/guide/create/BulletReorderFragment$4"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The erased cast rethrows the same exception; the return type exists only so callers can
     * write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each helper reaches Object's own implementation, which access$super calls by name.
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
