/*
 * Opens the action menu for one guide when its menu button is tapped. On API 11 and later it
 * builds a PopupMenu anchored to the button, relabels publish for a public guide, hides delete
 * when the site reports isIfixit, and routes choices to GuideListItem$2$1. Older versions get an
 * AlertDialog list whose item array depends on the same site check, with taps routed to
 * GuideListItem$2$2. Both listeners keep this object and reach the list item through its this$0.
 * MXSetListener and MXActivityLifeCycle aspect calls follow the listener setup and each show.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.app.AlertDialog;
import android.os.Build;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.peltetia.mexplorer.aspectj.MXActivityLifeCycle;
import com.peltetia.mexplorer.aspectj.MXSetListener;

public class GuideListItem$2 implements View.OnClickListener {
    public static transient volatile IncrementalChange $change;
    /**
     * The list item whose guide the menu acts on; the child listeners reach it through this field.
     */
    public final GuideListItem this$0;
    /**
     * Anchor view for the popup; the dialog branch does not use it.
     */
    public final View val$menuButton;

    // Used when an Instant Run patch takes over construction.
    GuideListItem$2(Object[] args, InstantReloadException reloadException) throws InstantReloadException {
        // Matches the signature hash from args[0]. One case leaves both fields null, the other
        // reads them from args[1] and args[2], and any other hash throws.
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                this.val$menuButton = null;
                return;
            case 1976289248:
                this.this$0 = (GuideListItem) args[1];
                this.val$menuButton = (View) args[2];
                return;
        }
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/GuideListItem$2"}));
    }

    public GuideListItem$2(GuideListItem guideListItem, View view) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = guideListItem;
        this.val$menuButton = view;
        GuideListItem dispatchedItem = guideListItem;
        View dispatchedView = view;
        if (incrementalChange != null) {
            Object[] args = new Object[3];
            // Slot 0 points to the array itself so init$args can rewrite slots 1 and 2, which are
            // read back below.
            args[0] = args;
            args[1] = guideListItem;
            args[2] = view;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/GuideListItem;Landroid/view/View;)Ljava/lang/Object;", args);
            dispatchedItem = (GuideListItem) args[1];
            // The substitutes go only to init$body; this$0 and val$menuButton keep the values
            // passed in.
            dispatchedView = (View) args[2];
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/GuideListItem$2;Lcom/drabemex/ifixit/ui/guide/create/GuideListItem;Landroid/view/View;)V", new Object[]{this, dispatchedItem, dispatchedView});
        }
    }

    @Override
    public void onClick(View view) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // A patch takes the whole click, so neither menu is built.
            incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
        } else if (Build.VERSION.SDK_INT >= 11) {
            // PopupMenu exists only from API 11, which is why the version is checked above.
            // access$100 supplies the Context the menu is built with.
            PopupMenu popupMenu = new PopupMenu(GuideListItem.access$100(this.this$0), this.val$menuButton);
            GuideListItem$2$1 menuItemClickListener = new GuideListItem$2$1(this);
            // The aspect call sits in finally so it runs even if setting the listener throws.
            try {
                popupMenu.setOnMenuItemClickListener(menuItemClickListener);
            } finally {
                MXSetListener.aspectOf().ajc$after$com_peltetia_mexplorer_aspectj_MXSetListener$1$bfeaeda5(popupMenu);
            }
            MenuInflater menuInflater = popupMenu.getMenuInflater();
            // The menu must be inflated before the lookups below, or findItem returns null and
            // setTitle or setVisible fails.
            menuInflater.inflate(R.menu.guide_item_menu, popupMenu.getMenu());
            Menu menu = popupMenu.getMenu();
            // Only the title changes. The item keeps the publish_guide ID, so GuideListItem$2$1
            // calls access$300 for both publish and unpublish.
            if (GuideListItem.access$500(this.this$0).mPublic) {
                menu.findItem(R.id.publish_guide).setTitle(R.string.unpublish);
            }
            // Hiding the item removes deletion from this popup for that site; the listener would
            // still handle the ID if it were shown.
            if (App.get().getSite().isIfixit()) {
                menu.findItem(R.id.delete_guide).setVisible(false);
            }
            popupMenu.show();
            // Reached only after show returns normally, so the lifecycle aspect is not told about
            // a popup that failed to appear.
            MXActivityLifeCycle.aspectOf()
                    .ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$8$abd07d04(popupMenu);
        } else {
            // Fallback for API levels below 11, where a list dialog replaces the popup.
            AlertDialog.Builder builder = new AlertDialog.Builder(GuideListItem.access$100(this.this$0));
            // The chosen array fixes what each position means to GuideListItem$2$2, which maps
            // positions 0 to 3 to fixed actions. Unlike the popup, the publish label is not
            // switched here, and the site check picks a whole array rather than hiding one entry.
            int itemsId = App.get().getSite().isIfixit() ? R.array.guide_item_options : R.array.guide_item_options_delete;
            builder.setItems(itemsId, new GuideListItem$2$2(this));
            // show creates and displays the dialog in one step and returns it. Both the builder
            // and the returned dialog are then handed to the lifecycle aspect.
            AlertDialog alertDialog = builder.show();
            MXActivityLifeCycle.aspectOf()
                    .ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$8$abd07d04(builder);
            MXActivityLifeCycle.aspectOf()
                    .ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$9$b9aa367a(alertDialog);
        }
    }

    // Lets patched code reach the superclass methods of this instance.
    public static Object access$super(GuideListItem$2 instance, String name, Object... args) {
        try {
            Object result;
            // Dispatches on the hash of the requested Object method name. Numeric arguments are
            // read through Number, and int or boolean results are boxed.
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
                    // An unknown name raises InstantReloadException; the catch rethrows it without
                    // wrapping.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/create/GuideListItem$2"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked exceptions from wait, finalize or clone leave this method unwrapped, though
            // access$super declares none.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T has no run-time effect, so the original throwable is thrown;
        // callers use the RuntimeException return only to write throw.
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
