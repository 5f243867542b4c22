/*
 * Reacts to a choice in the popup menu that StepListItem$2 builds. The selected item's id picks
 * one of two actions on the StepListItem reached through this$1.this$0, so that outer listener
 * must already hold its item. As in the sibling listeners, the static $change slot can send the
 * constructor and onMenuItemClick to a patch via _access$dispatch. access$super and the super$
 * helpers expose Object's methods to that patch.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.R;

public class StepListItem$2$1 implements PopupMenu.OnMenuItemClickListener {
    public static transient volatile IncrementalChange $change;
    /**
     * Outer click listener; the step item is not stored here but read through its this$0 field on
     * each click.
     */
    public final StepListItem$2 this$1;

    public StepListItem$2$1(StepListItem$2 outer) {
        IncrementalChange incrementalChange = $change;
        this.this$1 = outer;
        StepListItem$2 patchedOuter;
        if (incrementalChange != null) {
            // A hot-swapped version may pick the super constructor and adjust the arguments
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = outer;
            Object[] superArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepListItem$2;)Ljava/lang/Object;", args);
            // Whatever the patch leaves in args[1] is what init$body receives, not necessarily the
            // original argument.
            patchedOuter = (StepListItem$2) args[1];
            checkSuperConstructor(superArgs);
        } else {
            patchedOuter = outer;
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepListItem$2$1;Lcom/drabemex/ifixit/ui/guide/create/StepListItem$2;)V", new Object[]{this, patchedOuter});
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The patch's answer comes back as a boxed Boolean and is unboxed; a null answer would
            // throw NullPointerException.
            return ((Boolean) incrementalChange._access$dispatch("onMenuItemClick.(Landroid/view/MenuItem;)Z", new Object[]{this, item})).booleanValue();
        }
        // Ids other than the two listed fall through the switch without acting.
        switch (item.getItemId()) {
            case R.id.menu_remove_image:
                // Same action as position 0 in StepListItem$2$2.
                StepListItem.access$300(this.this$1.this$0);
                break;
            // Same action as position 1 in StepListItem$2$2.
            case R.id.menu_swap_images:
                StepListItem.access$200(this.this$1.this$0);
                break;
        }
        // True reports the click as handled for every item id, including ids the switch does not
        // list.
        return true;
    }

    // Only Object's constructor can be chained by a hot-swapped version
    private static void checkSuperConstructor(Object[] args) {
        String signature = (String) args[0];
        // Only one signature hash is accepted; a patch naming any other super constructor stops
        // construction here.
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepListItem$2$1")));
        }
    }

    // Lets a hot-swapped version call Object's methods on this instance
    public static Object access$super(StepListItem$2$1 instance, String name, Object... args) {
        try {
            Object result;
            // Only name's hash is matched, never the name itself, so any two names with the same
            // hash reach the same case.
            switch (name.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // wait(long, int) takes the timeout in milliseconds from args[0] and extra
                    // nanoseconds from args[1], both unboxed through Number.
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
                    // Returns the runtime class of this listener as Object's getClass reports it.
                    result = instance.super$getClass();
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepListItem$2$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The generic throw compiles without a throws clause on callers, and erasure makes the
        // cast a no-op.
        throw (T) thrown;
    }

    /**
     * Direct call to Object's implementation so a patch can reach it through access$super even if
     * this class overrides it.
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
