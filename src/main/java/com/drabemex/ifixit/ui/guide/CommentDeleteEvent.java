/*
 * Wraps one Comment in a public field, set when the instance is built. Construction goes through
 * initComment, which stores the value itself only while the static $change hook is null. When the
 * hook is set, initComment passes the arguments and then the new instance to it through
 * string-keyed _access$dispatch calls. initFromArgs picks a step by the hash of the signature
 * string in an array the hook returns. access$super lets hook code reach Object's own methods on
 * an instance, and rethrow passes caught Throwables on without wrapping them.
 */
package com.drabemex.ifixit.ui.guide;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.model.Comment;

public class CommentDeleteEvent {
    /**
     * Public and non-final. The constructor assigns it only when $change is null; otherwise
     * storing it is left to the hook's init$body call.
     */
    public Comment comment;

    public CommentDeleteEvent(Comment comment) {
        initComment(comment);
    }

    /**
     * Package-private entry that skips initComment's hook checks and goes straight to initFromArgs
     * with an array that is already packed. initFromArgs never reads missing$.
     */
    CommentDeleteEvent(Object[] $packed$, InstantReloadException missing$) {
        initFromArgs($packed$, missing$);
    }
    // Lets swapped-in code call Object's methods on an instance, chosen by signature hash.
    public static Object access$super(CommentDeleteEvent event, String sig$$, Object... $args) {
        // Any Throwable from a case is caught below and passed on unchanged by rethrow, including
        // the checked InterruptedException from the wait cases, so the method needs no throws
        // clause.
        try {
            Object result;
            switch (sig$$.hashCode()) {
                case -2128160755:
                    result = event.super$toString();
                    break;
                case -1600833221:
                    // Arguments are read through Number, so a caller may box the timeout as
                    // Integer or Long. For example, Integer 500 and Integer 0 become wait(500L,
                    // 0).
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
                    // Primitive results are boxed so every case fits the Object return type; the
                    // void cases yield null.
                    result = new Integer(event.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(event.super$equals($args[0]));
                    break;
                case 2025021518:
                    // The class does not implement Cloneable, so Object.clone throws
                    // CloneNotSupportedException here, and that exception leaves through rethrow.
                    result = event.super$clone();
                    break;
                default:
                    // A signature whose hash is not listed ends here. The message carries the
                    // string, its hash and the class path.
                    throw new com.android.tools.fd.runtime.InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", sig$$, sig$$.hashCode(), "com/drabemex/ifixit/ui/guide/CommentDeleteEvent"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }
    private void initComment(Comment p0) {
        // Reads the volatile hook once into a local, so both checks below see the same value even
        // if $change is replaced in between.
        IncrementalChange change = $change;
        if ((change != null)) {
            Object[] $args = new Object[2];
            // Slot 0 holds the array itself, and slot 1 is read back after the call, so the hook
            // can replace the argument before it is stored.
            $args[0] = $args;
            $args[1] = p0;
            // The returned array starts with a signature string, which initFromArgs switches on.
            Object[] $packed$ = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/model/Comment;)Ljava/lang/Object;", $args);
            p0 = (Comment)$args[1];
            initFromArgs($packed$, null);
        }
        // With a hook set, the field is not assigned here; init$body receives this and the
        // possibly replaced argument instead.
        if ((change != null)) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/CommentDeleteEvent;Lcom/drabemex/ifixit/model/Comment;)V", new Object[]{this, p0});
        } else {
            this.comment = p0;
        }
    }
    private void initFromArgs(Object[] $packed$, InstantReloadException missing$) {
        String sig$$ = ((String)$packed$[0]);
        // One case runs nothing, and the other re-enters initComment with $packed$[1] cast to
        // Comment; any other hash throws.
        switch ((sig$$.hashCode())) {
            case -1968665286: 
                break;
            case -798759: 
                initComment((Comment)$packed$[1]);
                break;
            default: {
                throw new com.android.tools.fd.runtime.InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", sig$$, sig$$.hashCode(), "com/drabemex/ifixit/ui/guide/CommentDeleteEvent"));
            }
        }
    }
    /**
     * Casts cause to the inferred unchecked type T and throws it, so checked exceptions pass
     * without a throws clause. The RuntimeException return type lets callers write throw
     * rethrow(...), though the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
    /**
     * Each super$ helper calls Object's implementation directly; these are the targets that
     * access$super switches to.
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
     * Static and volatile, so a hook set on one thread is seen by constructors running on others;
     * null means plain construction.
     */
    public static transient volatile com.android.tools.fd.runtime.IncrementalChange $change;
}
