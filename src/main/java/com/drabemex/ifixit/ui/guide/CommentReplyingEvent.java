/*
 * Wraps one int parent id in a public field, set when the instance is built. initParentId stores
 * it directly only while the static $change hook is null. Otherwise the int is boxed and sent with
 * the instance to the hook through string-keyed _access$dispatch calls. initFromArgs chooses a
 * step from the hash of the signature string the hook returns. access$super exposes Object's
 * methods on an instance, and rethrow lets caught Throwables escape unwrapped.
 */
package com.drabemex.ifixit.ui.guide;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class CommentReplyingEvent {
    /**
     * Public and mutable. The constructor assigns it only when no hook is set; otherwise the
     * init$body dispatch handles it.
     */
    public int parentid;

    public CommentReplyingEvent(int parentid) {
        initParentId(parentid);
    }

    /**
     * Package-private constructor that sends an already packed array straight to initFromArgs,
     * skipping the hook checks; missing$ is unused there.
     */
    CommentReplyingEvent(Object[] $packed$, InstantReloadException missing$) {
        initFromArgs($packed$, missing$);
    }
    // Lets swapped-in code call Object's methods on an instance, chosen by signature hash.
    public static Object access$super(CommentReplyingEvent event, String sig$$, Object... $args) {
        // Each Throwable raised by a case is caught and passed on unchanged by rethrow, so checked
        // exceptions need no declaration.
        try {
            Object result;
            switch (sig$$.hashCode()) {
                case -2128160755:
                    result = event.super$toString();
                    break;
                case -1600833221:
                    // Unboxing through Number accepts any numeric box. For example, Integer 200
                    // and Integer 0 become wait(200L, 0).
                    event.super$wait(((Number) $args[0]).longValue(), ((Number) $args[1]).intValue());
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
                    event.super$wait(((Number) $args[0]).longValue());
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
                    // Results are boxed to match the Object return type, and the void cases give
                    // null.
                    result = new Integer(event.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(event.super$equals($args[0]));
                    break;
                case 2025021518:
                    // Without Cloneable on this class, Object.clone throws
                    // CloneNotSupportedException, which rethrow passes on.
                    result = event.super$clone();
                    break;
                default:
                    // Any hash without a case lands here, with the string, its hash and the class
                    // path in the message.
                    throw new com.android.tools.fd.runtime.InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", sig$$, sig$$.hashCode(), "com/drabemex/ifixit/ui/guide/CommentReplyingEvent"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }
    private void initParentId(int p0) {
        // Reads the volatile hook into a local once, so both checks agree even if $change is
        // replaced in between.
        IncrementalChange change = $change;
        if ((change != null)) {
            Object[] $args = new Object[2];
            $args[0] = $args;
            // The int is boxed so it fits the Object array. For example, 42 becomes Integer 42 in
            // slot 1, and slot 0 refers to the array itself.
            $args[1] = new Integer(p0);
            Object[] $packed$ = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;I)Ljava/lang/Object;", $args);
            // Reading slot 1 back through Number lets the hook substitute any numeric value;
            // Integer 42 unchanged gives 42 again.
            p0 = ((Number)$args[1]).intValue();
            initFromArgs($packed$, null);
        }
        if ((change != null)) {
            // When hooked, the field is left alone and init$body gets this plus the id boxed
            // again.
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/CommentReplyingEvent;I)V", new Object[]{this, new Integer(p0)});
        } else {
            this.parentid = p0;
        }
    }
    private void initFromArgs(Object[] $packed$, InstantReloadException missing$) {
        String sig$$ = ((String)$packed$[0]);
        // One listed hash does nothing, and the other unboxes $packed$[1] and calls initParentId;
        // unlisted hashes throw.
        switch ((sig$$.hashCode())) {
            case -1968665286: 
                break;
            case -632466714: 
                initParentId(((Number)$packed$[1]).intValue());
                break;
            default: {
                throw new com.android.tools.fd.runtime.InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", sig$$, sig$$.hashCode(), "com/drabemex/ifixit/ui/guide/CommentReplyingEvent"));
            }
        }
    }
    /**
     * Throws cause as the unchecked type T; the RuntimeException return type exists only so
     * callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
    /**
     * The super$ helpers invoke Object's own implementations and are what access$super dispatches
     * to.
     */
    private String super$toString() {
        return super.toString();
    }
    private void super$wait(long p0, int p1) throws InterruptedException {
        super.wait(p0, p1);
    }
    private void super$finalize() throws Throwable {
        super.finalize();
    }
    private void super$notify() {
        super.notify();
    }
    private void super$wait(long p0) throws InterruptedException {
        super.wait(p0);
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
    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
    /**
     * Static and volatile, so all threads see the current hook; null means the constructor assigns
     * parentid directly.
     */
    public static transient volatile com.android.tools.fd.runtime.IncrementalChange $change;
}
