/*
 * Runnable that carries a StepEditActivity and a list of speech matches, and when run posts a
 * StepMicCompleteEvent on the App bus built from those matches and the current step's id. Both the
 * constructor path and run first read the static $change field. If an Instant Run
 * IncrementalChange is installed there, the call is forwarded through _access$dispatch with a
 * method-signature string, and the local body is skipped. initFrom and access$super route work by
 * a string's hash code and throw InstantReloadException on an unknown one. The super$ helpers give
 * that dispatch a way to reach Object's own methods.
 */
package com.drabemex.ifixit.ui.guide.create;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.App;

import java.util.ArrayList;

/**
 * Posts the recognized speech matches for the current step on the event bus.
 */
public class StepEditActivity$2 implements Runnable {

    /**
     * Set by the Instant Run runtime; while null, every method here runs its own body. It is
     * volatile, so a change installed by another thread is seen on the next call.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * Activity read by run to find the current step; init assigns it before any dispatch.
     */
    public StepEditActivity this$0;

    /**
     * Raw list passed unchanged into the event. Element types are not checked here.
     */
    public ArrayList val$matches;

    public StepEditActivity$2(StepEditActivity activity, ArrayList matches) {
        init(activity, matches);
    }

    // Instant Run entry point, args[0] selects the constructor body to run.
    StepEditActivity$2(Object[] args, InstantReloadException unused) {
        initFrom(args);
    }

    /**
     * Shared setup for both constructors. The fields are assigned first, so they hold the passed
     * values even when an installed change takes over the rest.
     */
    private void init(StepEditActivity activity, ArrayList matches) {
        IncrementalChange change = StepEditActivity$2.$change;
        this.this$0 = activity;
        this.val$matches = matches;
        StepEditActivity dispatchedActivity;
        ArrayList dispatchedMatches;
        // init$args may rewrite slots 1 and 2 of args and returns the array that initFrom routes.
        // The values read back from args, not the original parameters, are the ones handed on to
        // init$body.
        if (change != null) {
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = activity;
            args[2] = matches;
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;Ljava/util/ArrayList;)Ljava/lang/Object;", args);
            dispatchedActivity = (StepEditActivity) args[1];
            dispatchedMatches = (ArrayList) args[2];
            initFrom(initArgs);
        } else {
            // With no change installed, the parameters pass straight through and no dispatch
            // follows.
            dispatchedMatches = matches;
            dispatchedActivity = activity;
        }

        // Lets the installed change run its replacement constructor body on this instance with the
        // possibly rewritten values.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity$2;Lcom/drabemex/ifixit/ui/guide/create/StepEditActivity;Ljava/util/ArrayList;)V", new Object[]{this, dispatchedActivity, dispatchedMatches});
        }
    }

    /**
     * Routes on the hash code of the signature in args[0]. One known hash does nothing, and the
     * other re-runs init with args[1] and args[2]. Any other hash throws InstantReloadException
     * naming the signature, its hash and this class.
     */
    private void initFrom(Object[] args) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case 2123830214:
                init((StepEditActivity) args[1], (ArrayList) args[2]);
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$2")));
        }
    }

    @Override
    public void run() {
        IncrementalChange change = StepEditActivity$2.$change;
        // Forwards to the installed change and skips the local body, so nothing is posted here in
        // that case.
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // The value from access$100 on the activity is passed to getStep on the object
            // returned by access$200. That step's getStepid is paired with the unchanged match
            // list in the event.
            App.getBus().post(new StepMicCompleteEvent(this.val$matches, StepEditActivity.access$200(this.this$0).getStep(StepEditActivity.access$100(this.this$0)).getStepid()));
        }
    }

    /**
     * Lets swapped-in code call Object's versions of its methods on an instance. Results are
     * boxed: the hash becomes an Integer, equals becomes a Boolean, and void calls return null.
     * Numeric arguments are unboxed through Number, so for example a Long 500 and an Integer 0
     * work for the two-argument wait.
     */
    public static Object access$super(StepEditActivity$2 instance, String methodSignature, Object... args) {
        try {
            Object result;
            switch (methodSignature.hashCode()) {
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
                case 1403628309: {
                    int hashCode = instance.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = instance.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditActivity$2"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable goes out as is. The
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's implementation directly, bypassing any override in this
     * class, and gives access$super its only path to those methods.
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
