/*
 * Wraps one Comment in a public field, set when the instance is built. initComment stores the
 * value itself only while the static $change hook is null. When the hook is set, initComment sends
 * the arguments and then the instance to it through string-keyed _access$dispatch calls.
 * initFromArgs chooses a step from the hash of the signature string the hook returns. access$super
 * exposes Object's methods on an instance, and rethrow lets any caught Throwable escape unwrapped.
 */
package com.drabemex.ifixit.ui.guide;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.model.Comment;

public class CommentEditEvent {
    /**
     * Public and mutable. It is written by the constructor only when no hook is installed; with a
     * hook, the init$body dispatch is responsible for it.
     */
    public Comment comment;

    public CommentEditEvent(Comment comment) {
        initComment(comment);
    }

    /**
     * Package-private constructor that bypasses the hook checks and feeds an already packed array
     * straight to initFromArgs, which ignores missing$.
     */
    CommentEditEvent(Object[] $packed$, InstantReloadException missing$) {
        initFromArgs($packed$, missing$);
    }
    // Lets swapped-in code call Object's methods on an instance, chosen by signature hash.
    public static Object access$super(CommentEditEvent event, String sig$$, Object... $args) {
        // The catch below hands every Throwable to rethrow unchanged, so checked exceptions such
        // as InterruptedException from wait need no throws clause.
        try {
            Object result;
            switch (sig$$.hashCode()) {
                case -2128160755:
                    result = event.super$toString();
                    break;
                case -1600833221:
                    // Both values are unboxed through Number, so Integer or Long both work. For
                    // example, Long 1000 and Integer 5 become wait(1000L, 5).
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
                    // hashCode and equals results are boxed to fit the Object return, while the
                    // void cases return null.
                    result = new Integer(event.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(event.super$equals($args[0]));
                    break;
                case 2025021518:
                    // Object.clone throws CloneNotSupportedException because the class does not
                    // implement Cloneable, and rethrow passes it out as is.
                    result = event.super$clone();
                    break;
                default:
                    // Reached for any signature whose hash has no case. The message names the
                    // string, its hash and the class path.
                    throw new com.android.tools.fd.runtime.InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", sig$$, sig$$.hashCode(), "com/drabemex/ifixit/ui/guide/CommentEditEvent"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }
    private void initComment(Comment p0) {
        // Copies the volatile hook into a local once, so the two checks below cannot disagree if
        // $change changes meanwhile.
        IncrementalChange change = $change;
        if ((change != null)) {
            Object[] $args = new Object[2];
            // The array refers to itself in slot 0, and slot 1 is read back after dispatch, so the
            // hook may substitute the Comment.
            $args[0] = $args;
            $args[1] = p0;
            // The returned array's first element is the signature string that initFromArgs
            // matches.
            Object[] $packed$ = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/model/Comment;)Ljava/lang/Object;", $args);
            p0 = (Comment)$args[1];
            initFromArgs($packed$, null);
        }
        // When hooked, this and the possibly substituted Comment go to init$body instead of the
        // field assignment.
        if ((change != null)) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/CommentEditEvent;Lcom/drabemex/ifixit/model/Comment;)V", new Object[]{this, p0});
        } else {
            this.comment = p0;
        }
    }
    private void initFromArgs(Object[] $packed$, InstantReloadException missing$) {
        String sig$$ = ((String)$packed$[0]);
        // One listed hash does nothing, and the other calls initComment with $packed$[1] as a
        // Comment; unlisted hashes throw.
        switch ((sig$$.hashCode())) {
            case -1968665286: 
                break;
            case -1562712968: 
                initComment((Comment)$packed$[1]);
                break;
            default: {
                throw new com.android.tools.fd.runtime.InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", sig$$, sig$$.hashCode(), "com/drabemex/ifixit/ui/guide/CommentEditEvent"));
            }
        }
    }
    /**
     * Throws cause as the unchecked type T, so checked exceptions escape without being declared.
     * The RuntimeException return type only lets callers write throw rethrow(...); nothing is ever
     * returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
    /**
     * The super$ helpers call Object's version of each method and serve as the targets of
     * access$super.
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
     * Static and volatile: once a hook is set, constructors on any thread see it, and null selects
     * direct assignment.
     */
    public static transient volatile com.android.tools.fd.runtime.IncrementalChange $change;
}
