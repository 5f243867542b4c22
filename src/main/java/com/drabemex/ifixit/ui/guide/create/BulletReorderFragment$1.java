/*
 * Moves a bullet line to a new position when a drag in a DragSortListView ends. drop takes the
 * item at the source position from the adapter reached through access$000, reinserts it at the
 * target position, and then has the list view reached through access$100 redraw its rows. Every
 * public entry point first reads the static $change field. When it holds an IncrementalChange, the
 * call goes to its _access$dispatch with a signature string and the method does nothing else.
 * access$super and the private super$ helpers let that replacement reach the java.lang.Object
 * methods of an instance.
 */
package com.drabemex.ifixit.ui.guide.create;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.model.guide.StepLine;
import com.mobeta.android.dslv.DragSortListView;

public class BulletReorderFragment$1 implements DragSortListView.DropListener {

    /**
     * Static, so one value is shared by every instance. While null, the code written here runs;
     * once set, constructors and drop are routed to it.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * The enclosing fragment whose adapter and list view drop changes. It is assigned before any
     * dispatch, so it is set even when a replacement body runs.
     */
    public final BulletReorderFragment this$0;


    public BulletReorderFragment$1(final BulletReorderFragment bulletReorderFragment) {
        // Read once into a local so both checks below see the same value, even if the field is
        // reassigned in between.
        IncrementalChange change = $change;
        this.this$0 = bulletReorderFragment;
        BulletReorderFragment bodyFragment;
        if (change != null) {
            Object[] initArgs = new Object[2];
            // Slot 1 is read back after the dispatch, so the replacement can change which fragment
            // is handed to init$body.
            initArgs[0] = initArgs;
            initArgs[1] = bulletReorderFragment;
            Object[] redirect = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/BulletReorderFragment;)Ljava/lang/Object;", initArgs);
            bodyFragment = (BulletReorderFragment) initArgs[1];
            // Only validates the returned array's first element as a known constructor and throws
            // otherwise; the returned fragment is discarded.
            initTarget(redirect);
        } else {
            bodyFragment = bulletReorderFragment;
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/BulletReorderFragment$1;Lcom/drabemex/ifixit/ui/guide/create/BulletReorderFragment;)V",
                    new Object[]{this, bodyFragment});
        }
    }

    /**
     * from and to are adapter positions supplied by the list. For [A,B,C] and drop(0,2), A is
     * removed, leaving [B,C], then inserted at 2, giving [B,C,A]. The target index is therefore
     * counted in the list without the moved item.
     */
    public void drop(int from, int to) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("drop.(II)V", new Object[]{this, new Integer(from), new Integer(to)});
            return;
        }
        // The item is fetched before removal because removing it shifts every later position down
        // by one.
        StepLine stepLine = (StepLine) BulletReorderFragment.access$000(this.this$0).getItem(from);
        BulletReorderFragment.access$000(this.this$0).remove(stepLine);
        BulletReorderFragment.access$000(this.this$0).insert(stepLine, to);
        // invalidateViews makes every visible row rebind, so the new order shows at once.
        BulletReorderFragment.access$100(this.this$0).invalidateViews();
    }

    /**
     * The exception parameter only selects this signature; the fragment comes from initTarget,
     * which may yield null.
     */
    BulletReorderFragment$1(Object[] args, InstantReloadException e) {
        this.this$0 = initTarget(args);
    }

    // Resolves the constructor a hot-swapped init$args redirects to; unknown targets fail.
    private static BulletReorderFragment initTarget(Object[] args) {
        String name = (String) args[0];
        // Matches on the name's hashCode: one known hash gives null, the other casts args[1] to
        // the fragment, and anything else throws.
        switch (name.hashCode()) {
            case -1968665286:
                return null;
            case -639114789:
                return (BulletReorderFragment) args[1];
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/create/BulletReorderFragment$1")));
        }
    }

    /**
     * Calls the Object implementation named by name on instance. Void methods return null, and int
     * and boolean results are boxed. An unknown name throws InstantReloadException.
     */
    public static Object access$super(BulletReorderFragment$1 instance, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Casting through Number accepts any boxed numeric type for the timeout and
                    // nanos.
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
                            "com/drabemex/ifixit/ui/guide/create/BulletReorderFragment$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Any Throwable, including checked ones from wait, finalize or clone, leaves unchanged
            // and unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as is while Java's
     * checked-exception rules see nothing to declare. The RuntimeException return type only lets
     * callers write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's own implementation, so access$super reaches it even if a
     * replacement overrides the method.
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
