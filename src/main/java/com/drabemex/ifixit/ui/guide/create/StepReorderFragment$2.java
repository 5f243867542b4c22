/*
 * Deletes a guide step from the fragment's list when a DragSortListView reports a removal at a
 * position. remove looks up the item at that position in the list reached through
 * StepReorderFragment.access$000 and removes it by object. Before running locally, construction
 * and remove check the static $change field, and when it is set, they pass a signature string and
 * boxed arguments to its _access$dispatch. access$super and the super$ helpers let that dispatcher
 * call this object's Object methods.
 */
package com.drabemex.ifixit.ui.guide.create;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.mobeta.android.dslv.DragSortListView;

/**
 * Remove listener for the {@code DragSortListView}: removes the step from the adapter.
 */
public class StepReorderFragment$2 implements DragSortListView.RemoveListener {
    /**
     * Dispatch target checked at the start of remove and of init$0; volatile so a change made on
     * another thread is seen on the next call.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Fragment that owns the step list, assigned first in init$0 so it is set before any dispatch.
     */
    public StepReorderFragment this$0;

    public StepReorderFragment$2(StepReorderFragment fragment) {
        init$0(fragment);
    }

    StepReorderFragment$2(Object[] args, InstantReloadException e) {
        init$1(args, e);
    }

    /**
     * Example: with steps [A, B, C], remove(1) fetches B and removes it, leaving [A, C]. Unlike
     * drop in the reorder listener, nothing here redraws the list view.
     */
    public void remove(int which) {
        IncrementalChange change = $change;
        if (change != null) {
            // Receiver first, then the boxed position, matching the signature string.
            change._access$dispatch("remove.(I)V", new Object[]{this, new Integer(which)});
        } else {
            // The lookup and the removal both happen before the list changes, so the position
            // still refers to the intended step.
            StepReorderFragment.access$000(this$0).remove(StepReorderFragment.access$000(this$0).getItem(which));
        }
    }

    /**
     * Without a dispatcher, only this$0 is set. With one, init$args returns an array that init$1
     * continues with, and then init$body is called with this and the fragment.
     */
    private void init$0(StepReorderFragment fragment) {
        IncrementalChange change = $change;
        this$0 = fragment;
        StepReorderFragment target;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = fragment;
            Object[] result = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepReorderFragment;)Ljava/lang/Object;",
                    args);
            target = (StepReorderFragment) args[1];
            init$1(result, null);
        } else {
            target = fragment;
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepReorderFragment$2;Lcom/drabemex/ifixit/ui/guide/create/StepReorderFragment;)V",
                    new Object[]{this, target});
        }
    }

    /**
     * One known hash of args[0] ends construction, and the other re-runs init$0 with args[1] as
     * the fragment. Any other hash throws InstantReloadException with the signature, its hash and
     * the class name.
     */
    private void init$1(Object[] args, InstantReloadException e) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case 100090446:
                init$0((StepReorderFragment) args[1]);
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepReorderFragment$2"));
        }
    }

    /**
     * Dispatches by method.hashCode() to the matching private super$ helper. Primitive results are
     * boxed, void calls yield null and unknown hashes throw InstantReloadException.
     */
    public static Object access$super(StepReorderFragment$2 target, String method, Object... args) {
        try {
            Object result;
            switch (method.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
                    target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    target.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    target.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 244142972:
                    target.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = target.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = target.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            method, Integer.valueOf(method.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepReorderFragment$2"));
            }
            return result;
        } catch (Throwable error) {
            // Every Throwable from a helper, checked ones included, leaves through rethrow$
            // without being wrapped.
            throw rethrow$(error);
        }
    }

    /**
     * The cast to T does nothing at run time, so this throws its argument unchanged while the
     * declared return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * super$ helpers exist so access$super, a static method, can still reach Object's own versions
     * of these methods.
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
