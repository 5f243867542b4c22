/*
 * Handles a click by calling StepListItem.access$000 on the enclosing item held in this$0. The
 * constructor and onClick each read the static $change slot first. When an IncrementalChange patch
 * is present, the call goes to _access$dispatch with a signature string and the boxed arguments,
 * and the body written here is skipped. checkSuperConstructor, access$super and the super$ helpers
 * let that patch reach Object's constructor and methods, and rethrow$ passes any failure on
 * unchecked.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class StepListItem$1 implements View.OnClickListener {
    /**
     * Patch slot; each method copies it into a local once, so one call sees a single consistent
     * value even if the slot changes mid-call. Null means the bodies below run as written.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Enclosing item; it is assigned before any dispatch, so a patched constructor body can
     * already read it.
     */
    public final StepListItem this$0;

    public StepListItem$1(StepListItem stepListItem) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = stepListItem;
        StepListItem patchedItem;
        // The patch receives the argument array and may replace args[1]; init$body later gets the
        // value left there.
        if (incrementalChange != null) {
            // A hot-swapped version may pick the super constructor and adjust the arguments
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = stepListItem;
            Object[] superArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepListItem;)Ljava/lang/Object;", args);
            patchedItem = (StepListItem) args[1];
            // superArgs[0] must name a constructor this class can chain to; anything else aborts
            // construction with InstantReloadException.
            checkSuperConstructor(superArgs);
        } else {
            patchedItem = stepListItem;
        }
        // The patched constructor body runs after the field is set; without a patch the
        // constructor does nothing more.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepListItem$1;Lcom/drabemex/ifixit/ui/guide/create/StepListItem;)V", new Object[]{this, patchedItem});
        }
    }

    @Override
    public void onClick(View v) {
        IncrementalChange incrementalChange = $change;
        // With a patch installed, the built-in action below never runs; the patch alone decides
        // what a click does.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
        } else {
            StepListItem.access$000(this.this$0);
        }
    }

    // Only Object's constructor can be chained by a hot-swapped version
    private static void checkSuperConstructor(Object[] args) {
        String signature = (String) args[0];
        // Only the hash is compared, not the string, so the one accepted hash value passes and
        // every other signature throws with the signature and its hash in the message.
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepListItem$1")));
        }
    }

    // Lets a hot-swapped version call Object's methods on this instance
    public static Object access$super(StepListItem$1 instance, String name, Object... args) {
        try {
            Object result;
            // name is a method signature whose hashCode selects one of eleven Object methods; an
            // unknown hash throws InstantReloadException.
            switch (name.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Numeric arguments arrive boxed and are unboxed through Number; a missing or
                    // non-numeric argument throws, and the catch below rethrows it.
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
                        // The method returns Object, so primitive results are boxed here, while
                        // void calls yield null.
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
                            name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepListItem$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's implementation directly, bypassing any override, so
     * access$super can reach it from outside the class.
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
