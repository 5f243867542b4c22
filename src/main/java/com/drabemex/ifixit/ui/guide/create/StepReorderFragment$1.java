/*
 * Reorders the fragment's guide steps when a drag in a DragSortListView ends. drop reads the step
 * at the old position from the list reached through StepReorderFragment.access$000, removes it,
 * inserts it at the new position and redraws the view from access$100. Before running its own
 * body, the constructor path and drop check the static $change field; when it holds an
 * IncrementalChange, the call goes to its _access$dispatch with a signature string and boxed
 * arguments instead. access$super gives that dispatcher a way to reach this object's Object
 * methods, and rethrow$ lets their exceptions escape unwrapped.
 */
package com.drabemex.ifixit.ui.guide.create;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.model.guide.GuideStep;
import com.mobeta.android.dslv.DragSortListView;

/**
 * Drop listener for the {@code DragSortListView}: moves the dragged step to its new position.
 */
public class StepReorderFragment$1 implements DragSortListView.DropListener {
    /**
     * When non-null, drop and construction are handed to this object instead of running here.
     * Being volatile, a value set on one thread is seen by the next call on another.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Outer fragment whose list and view drop works on. init$0 assigns it before any dispatch
     * check, so it is already set when init$args or init$body runs.
     */
    public StepReorderFragment this$0;

    /**
     * Routes through init$0 so the dispatch check also covers construction.
     */
    public StepReorderFragment$1(StepReorderFragment fragment) {
        init$0(fragment);
    }

    /**
     * Builds an instance from a dispatcher result array; init$1 chooses what to run from the
     * signature string in args[0].
     */
    StepReorderFragment$1(Object[] args, InstantReloadException e) {
        init$1(args, e);
    }

    /**
     * Here, to is an index in the list after removal. Example with steps [A, B, C, D] and drop(0,
     * 2): A is fetched, removing it leaves [B, C, D], and inserting at 2 gives [B, C, A, D].
     */
    public void drop(int from, int to) {
        IncrementalChange change = $change;
        if (change != null) {
            // The receiver goes first in the array, so the replacement body gets this as its first
            // argument, followed by the boxed from and to.
            change._access$dispatch("drop.(II)V", new Object[]{this, new Integer(from), new Integer(to)});
        } else {
            // The item must be fetched before removal, because once it is removed, position from
            // holds a different step.
            GuideStep item = (GuideStep) StepReorderFragment.access$000(this$0).getItem(from);
            StepReorderFragment.access$000(this$0).remove(item);
            StepReorderFragment.access$000(this$0).insert(item, to);
            // Redraws the visible rows so they show the new order rather than the one they had
            // before the drop.
            StepReorderFragment.access$100(this$0).invalidateViews();
        }
    }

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
            // Continues construction from the array init$args returned; init$1 either ends there
            // or runs init$0 again with the fragment in result[1].
            init$1(result, null);
        } else {
            target = fragment;
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepReorderFragment$1;Lcom/drabemex/ifixit/ui/guide/create/StepReorderFragment;)V",
                    new Object[]{this, target});
        }
    }

    /**
     * Chooses the construction path by the hash of the signature string in args[0]. One known hash
     * does nothing more; the other calls init$0 with args[1]. Any other hash throws
     * InstantReloadException naming the signature, its hash and this class.
     */
    private void init$1(Object[] args, InstantReloadException e) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case -821521:
                init$0((StepReorderFragment) args[1]);
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepReorderFragment$1"));
        }
    }

    /**
     * Calls an Object method on target by name, for code that cannot write super.x() on it itself.
     * method.hashCode() picks a private super$ helper. int and boolean results are boxed, void
     * calls return null, and an unknown hash throws InstantReloadException.
     */
    public static Object access$super(StepReorderFragment$1 target, String method, Object... args) {
        try {
            Object result;
            switch (method.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
                    // Arguments are read through Number, so any boxed numeric type works for the
                    // timeout and the nanoseconds.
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
                            method, Integer.valueOf(method.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepReorderFragment$1"));
            }
            return result;
        } catch (Throwable error) {
            // rethrow$ never returns; the throw keyword here only satisfies Java's rule that this
            // path must end in a return or a throw.
            throw rethrow$(error);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable, checked or not, is thrown as
     * is without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper makes one Object method reachable from access$super, because super calls
     * are only allowed inside the class itself.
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
