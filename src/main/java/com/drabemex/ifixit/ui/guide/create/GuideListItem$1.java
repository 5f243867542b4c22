/*
 * Forwards a tap to the enclosing GuideListItem by calling GuideListItem.access$000, the same call
 * the edit-steps entries of the item's menus make. Every entry point first reads the static
 * $change slot. When an Instant Run patch has installed an IncrementalChange there, the
 * constructor and onClick hand their work to it instead of running the local body. The extra
 * constructor, access$super and the super$ helpers let patched code build instances and reach
 * Object's own methods, which it cannot call through super from outside the class.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class GuideListItem$1 implements View.OnClickListener {
    /**
     * Null in normal runs. Each method reads it once into a local, so a patch swapped in mid-call
     * cannot change which path that call takes.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * The list item that onClick acts on, fixed at construction.
     */
    public final GuideListItem this$0;

    // Used when an Instant Run patch takes over construction.
    GuideListItem$1(Object[] args, InstantReloadException reloadException) throws InstantReloadException {
        String signature = (String) args[0];
        // Chooses the field setup by the hash of the constructor signature the patch passes in
        // args[0]. One known signature leaves this$0 null, the other takes it from args[1], and
        // any other signature throws.
        switch (signature.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                return;
            case -1373363949:
                this.this$0 = (GuideListItem) args[1];
                return;
        }
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/GuideListItem$1"}));
    }

    public GuideListItem$1(GuideListItem guideListItem) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = guideListItem;
        GuideListItem dispatchedItem = guideListItem;
        if (incrementalChange != null) {
            Object[] args = new Object[2];
            // Slot 0 holds the array itself so the patch's init$args step can read and rewrite the
            // arguments in place; slot 1 is read back afterwards.
            args[0] = args;
            args[1] = guideListItem;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/GuideListItem;)Ljava/lang/Object;", args);
            // The patch may have replaced the argument, so init$body gets the value from args[1],
            // while this$0 keeps the one passed in.
            dispatchedItem = (GuideListItem) args[1];
        }
        if (incrementalChange != null) {
            // Runs after this$0 is assigned, so the patched body sees a fully initialised
            // instance.
            incrementalChange._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/GuideListItem$1;Lcom/drabemex/ifixit/ui/guide/create/GuideListItem;)V", new Object[]{this, dispatchedItem});
        }
    }

    @Override
    public void onClick(View view) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // With a patch installed the local body is skipped entirely, including the access$000
            // call.
            incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
            return;
        }
        GuideListItem.access$000(this.this$0);
    }

    // Lets patched code reach the superclass methods of this instance.
    public static Object access$super(GuideListItem$1 instance, String name, Object... args) {
        try {
            Object result;
            // Selects the Object method by the hash of the requested name. Arguments arrive boxed,
            // so numeric ones are read through Number, which accepts an Integer or a Long alike.
            // Primitive results are boxed back because the method returns Object.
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
                    // An unknown name raises InstantReloadException, which the catch below passes
                    // on unchanged.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/create/GuideListItem$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked exceptions from wait, finalize or clone leave as they are, without being
            // wrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and does nothing at run time, so the original throwable is
        // thrown as is. The RuntimeException return type only lets callers write throw
        // rethrow$(...) to end a branch.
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
