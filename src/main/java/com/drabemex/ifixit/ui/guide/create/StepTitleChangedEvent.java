/*
 * Carries a step id and a new step title in two public fields. Without a dispatcher, construction
 * through init$0 copies both values straight into stepid and title. With one, init$args may
 * rewrite the arguments in its array, init$1 continues from its result, and init$body receives the
 * values in place of the local field copy. Neither value is checked, so a null title is stored as
 * given, and access$super and the super$ helpers let a dispatcher reach this object's Object
 * methods.
 */
package com.drabemex.ifixit.ui.guide.create;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Event carrying the new title of a step.
 */
public class StepTitleChangedEvent {
    public static transient volatile IncrementalChange $change;
    /**
     * Spelled stepid, unlike the constructor parameter stepId.
     */
    public int stepid;
    public String title;

    public StepTitleChangedEvent(int stepId, String title) {
        init$0(stepId, title);
    }

    StepTitleChangedEvent(Object[] args, InstantReloadException e) {
        init$1(args, e);
    }

    /**
     * Calls an Object method on event by name, chosen through method.hashCode(). Boxes primitive
     * results, returns null for void calls and throws InstantReloadException for an unknown hash.
     */
    public static Object access$super(StepTitleChangedEvent event, String method, Object... args) {
        try {
            Object result;
            switch (method.hashCode()) {
                case -2128160755:
                    result = event.super$toString();
                    break;
                case -1600833221:
                    event.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    event.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    event.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    event.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    event.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = event.super$getClass();
                    break;
                case 244142972:
                    event.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = event.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = event.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = event.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            method, Integer.valueOf(method.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepTitleChangedEvent"));
            }
            return result;
        } catch (Throwable error) {
            // Checked exceptions such as InterruptedException leave through rethrow$ unchanged.
            throw rethrow$(error);
        }
    }

    /**
     * The order is fixed: argument rewriting through init$args, then init$1, then either init$body
     * or the local field assignment.
     */
    private void init$0(int stepId, String title) {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = new Integer(stepId);
            args[2] = title;
            Object[] result = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;ILjava/lang/String;)Ljava/lang/Object;",
                    args);
            // The arguments are read back from the array, so values the dispatcher wrote there
            // replace the caller's ones. args[1] is unboxed through Number, so any numeric box is
            // accepted.
            stepId = ((Number) args[1]).intValue();
            title = (String) args[2];
            init$1(result, null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepTitleChangedEvent;ILjava/lang/String;)V",
                    new Object[]{this, new Integer(stepId), title});
        } else {
            // This is the only local path that sets the fields. When $change is set, their values
            // depend on init$body.
            stepid = stepId;
            this.title = title;
        }
    }

    /**
     * Picks what to run from the hash of the signature in args[0]. One known hash does nothing,
     * the other re-enters init$0, and anything else throws InstantReloadException naming the
     * signature, its hash and this class.
     */
    private void init$1(Object[] args, InstantReloadException e) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case 2067103508:
                // Unboxes the id from args[1] and casts args[2] back to the title.
                init$0(((Number) args[1]).intValue(), (String) args[2]);
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepTitleChangedEvent"));
        }
    }

    /**
     * Throws its argument unchanged, since the cast to T is erased at run time.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Helpers for access$super, which as a static method cannot use super on event directly.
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
