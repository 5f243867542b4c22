/*
 * Handles a choice from a guide item's popup menu by mapping the chosen menu item ID to one of
 * GuideListItem's access$200, access$300, access$000 or access$400 calls. It keeps only the
 * GuideListItem$2 listener that created it and reaches the list item through that listener's
 * this$0. The static $change slot lets an Instant Run patch take over construction and
 * onMenuItemClick. access$super gives patched code a route to Object's own methods.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.R;

public class GuideListItem$2$1 implements PopupMenu.OnMenuItemClickListener {
    public static transient volatile IncrementalChange $change;
    /**
     * The popup's click listener; its this$0 is the list item that every menu action targets.
     */
    public final GuideListItem$2 this$1;

    // Used when an Instant Run patch takes over construction.
    GuideListItem$2$1(Object[] args, InstantReloadException reloadException) throws InstantReloadException {
        String signature = (String) args[0];
        // The hash of the signature in args[0] decides the setup. One known case leaves this$1
        // null, the other reads it from args[1], and any other hash throws.
        switch (signature.hashCode()) {
            case -1968665286:
                this.this$1 = null;
                return;
            case -1758785161:
                this.this$1 = (GuideListItem$2) args[1];
                return;
        }
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/GuideListItem$2$1"}));
    }

    public GuideListItem$2$1(GuideListItem$2 listener) {
        IncrementalChange incrementalChange = $change;
        this.this$1 = listener;
        GuideListItem$2 dispatchedListener = listener;
        if (incrementalChange != null) {
            Object[] args = new Object[2];
            // The array refers to itself in slot 0 so the init$args step can rewrite slot 1, which
            // is read back just below.
            args[0] = args;
            args[1] = listener;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/GuideListItem$2;)Ljava/lang/Object;", args);
            // A patch may substitute the listener. Only init$body sees the substitute; this$1
            // keeps the original.
            dispatchedListener = (GuideListItem$2) args[1];
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/GuideListItem$2$1;Lcom/drabemex/ifixit/ui/guide/create/GuideListItem$2;)V", new Object[]{this, dispatchedListener});
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // A patch returns its answer boxed and it is unboxed here, so the patch must return a
            // non-null Boolean or this line throws.
            return ((Boolean) incrementalChange._access$dispatch("onMenuItemClick.(Landroid/view/MenuItem;)Z", new Object[]{this, menuItem})).booleanValue();
        }
        // Edit intro, publish, edit steps and delete each map to one accessor. Edit steps uses
        // access$000, the same call GuideListItem$1 makes on a plain click. publish_guide keeps
        // its ID when GuideListItem$2 retitles it as unpublish, so both labels reach access$300.
        switch (menuItem.getItemId()) {
            case R.id.edit_guide_intro:
                GuideListItem.access$200(this.this$1.this$0);
                break;
            case R.id.publish_guide:
                GuideListItem.access$300(this.this$1.this$0);
                break;
            case R.id.edit_guide_steps:
                GuideListItem.access$000(this.this$1.this$0);
                break;
            case R.id.delete_guide:
                GuideListItem.access$400(this.this$1.this$0);
                break;
        }
        // True is returned for every item, including IDs not listed above, so the popup treats any
        // click as handled.
        return true;
    }

    // Lets patched code reach the superclass methods of this instance.
    public static Object access$super(GuideListItem$2$1 instance, String name, Object... args) {
        try {
            Object result;
            // Looks up the Object method by the hash of the name. Numeric arguments are read
            // through Number, and int or boolean results are boxed because the return type is
            // Object.
            switch (name.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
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
                    // Names with no matching hash end here with InstantReloadException, which the
                    // catch passes on as is.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/create/GuideListItem$2$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked exceptions such as InterruptedException or CloneNotSupportedException
            // propagate unwrapped through this call.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is rethrown; the declared return
        // type exists only so callers can write a throw statement.
        throw (T) thrown;
    }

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
