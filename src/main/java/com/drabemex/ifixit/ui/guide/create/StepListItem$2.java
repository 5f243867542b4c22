/*
 * Opens the image options for a step item when its menu button is clicked. On SDK 11 and later it
 * anchors a PopupMenu to the captured menuButton, inflates R.menu.menu_step_item_images into it
 * and hands selections to StepListItem$2$1. Below 11 it shows an AlertDialog list from
 * R.array.item_images_options, handled by StepListItem$2$2. Both paths take their Context from
 * StepListItem.access$100 and report their objects to the MXSetListener and MXActivityLifeCycle
 * hooks. The $change slot, access$super and the super$ helpers let a patch replace the constructor
 * or onClick.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.app.AlertDialog;
import android.os.Build;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.R;
import com.peltetia.mexplorer.aspectj.MXActivityLifeCycle;
import com.peltetia.mexplorer.aspectj.MXSetListener;

public class StepListItem$2 implements View.OnClickListener {
    public static transient volatile IncrementalChange $change;
    public final StepListItem this$0;
    /**
     * Anchor view captured at creation; the popup attaches to it rather than to the clicked view.
     */
    public final View val$menuButton;

    public StepListItem$2(StepListItem stepListItem, View menuButton) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = stepListItem;
        this.val$menuButton = menuButton;
        StepListItem patchedItem;
        View patchedButton;
        // Three slots here: the array itself, the item and the button, so the patch can replace
        // either argument.
        if (incrementalChange != null) {
            // A hot-swapped version may pick the super constructor and adjust the arguments
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = stepListItem;
            args[2] = menuButton;
            Object[] superArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepListItem;Landroid/view/View;)Ljava/lang/Object;", args);
            patchedItem = (StepListItem) args[1];
            // Both values may have been replaced by the patch; init$body receives the replaced
            // pair.
            patchedButton = (View) args[2];
            checkSuperConstructor(superArgs);
        } else {
            patchedButton = menuButton;
            patchedItem = stepListItem;
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepListItem$2;Lcom/drabemex/ifixit/ui/guide/create/StepListItem;Landroid/view/View;)V", new Object[]{this, patchedItem, patchedButton});
        }
    }

    @Override
    public void onClick(View v) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
        } else if (Build.VERSION.SDK_INT >= 11) {
            // access$100 supplies the Context that builds the popup.
            PopupMenu popupMenu = new PopupMenu(StepListItem.access$100(this.this$0), this.val$menuButton);
            StepListItem$2$1 listener = new StepListItem$2$1(this);
            // The finally block runs the MXSetListener hook with the popup even if setting the
            // listener throws.
            try {
                popupMenu.setOnMenuItemClickListener(listener);
            } finally {
                MXSetListener.aspectOf().ajc$after$com_peltetia_mexplorer_aspectj_MXSetListener$1$bfeaeda5(popupMenu);
            }
            MenuInflater inflater = popupMenu.getMenuInflater();
            // Items must be inflated before show(); their ids are the ones StepListItem$2$1
            // switches on.
            inflater.inflate(R.menu.menu_step_item_images, popupMenu.getMenu());
            popupMenu.show();
            // This lifecycle hook runs only once show() has returned normally.
            MXActivityLifeCycle.aspectOf()
                    .ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$8$abd07d04(popupMenu);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(StepListItem.access$100(this.this$0));
            // Row positions from this array map to actions in StepListItem$2$2, so its order
            // decides which action a row runs.
            builder.setItems(R.array.item_images_options, new StepListItem$2$2(this));
            // show() builds and displays the dialog in one call and returns it, so both the
            // builder and the dialog can be passed to the hooks below.
            AlertDialog dialog = builder.show();
            MXActivityLifeCycle.aspectOf()
                    .ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$8$abd07d04(builder);
            MXActivityLifeCycle.aspectOf()
                    .ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$9$b9aa367a(dialog);
        }
    }

    // Only Object's constructor can be chained by a hot-swapped version
    private static void checkSuperConstructor(Object[] args) {
        String signature = (String) args[0];
        // Only the one listed signature hash passes; any other super constructor chosen by a patch
        // throws.
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepListItem$2")));
        }
    }

    // Lets a hot-swapped version call Object's methods on this instance
    public static Object access$super(StepListItem$2 instance, String name, Object... args) {
        try {
            Object result;
            // Dispatch on the hash of name; an unlisted hash throws InstantReloadException with
            // the name and hash.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepListItem$2"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Rethrows the caught throwable unchanged, including checked ones.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the throwable escapes undeclared.
        throw (T) thrown;
    }

    /**
     * Calls Object's toString directly so a patch can reach it through access$super.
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
