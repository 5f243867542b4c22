/*
 * Holds only the static $change hook and the machinery a reload needs, with no other fields or
 * behavior. Its single constructor accepts exactly one signature hash and does nothing for it; any
 * other string throws InstantReloadException. access$super maps a signature string's hash to one
 * of Object's methods, called through private super$ bridges, and boxes primitive results while
 * returning null for void ones. Every throwable it meets leaves through rethrow$ as an unchecked
 * throw.
 */
package com.drabemex.ifixit.ui;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * The only declared constructor takes the reload arguments, so this class cannot be built with a
 * no-argument new.
 */
public class BaseMenuDrawerActivity$1 {
    // Instant Run hook; when set, calls are dispatched to the patched code.
    public static transient volatile IncrementalChange $change;

    // Instant Run constructor selected by the signature hash in os[0].
    BaseMenuDrawerActivity$1(Object[] os, InstantReloadException e) {
        // os[0] must be a String; any other type makes this cast throw ClassCastException before
        // the switch is reached.
        String s = (String) os[0];
        switch (s.hashCode()) {
            case -1968665286:
                return;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/BaseMenuDrawerActivity$1"));
        }
    }

    // Instant Run access to the superclass methods, selected by signature hash.
    public static Object access$super(BaseMenuDrawerActivity$1 o, String s, Object... os) {
        // The catch covers the whole switch, so even the default case's InstantReloadException
        // passes through rethrow$, which throws it unchanged.
        try {
            Object o1;
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1600833221:
                    // This overload needs two Number values in os; fewer elements throw
                    // ArrayIndexOutOfBoundsException, and that is rethrown through the catch.
                    o.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    o1 = null;
                    break;
                case -1554832987:
                    o.super$finalize();
                    o1 = null;
                    break;
                case -1166127280:
                    o.super$notify();
                    o1 = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    o1 = null;
                    break;
                case -712101345:
                    o.super$notifyAll();
                    o1 = null;
                    break;
                case 201261558:
                    o1 = o.super$getClass();
                    break;
                case 244142972:
                    o.super$wait();
                    o1 = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = o.super$hashCode();
                        // new Integer and new Boolean box the results so they fit the Object
                        // return type.
                        o1 = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = o.super$equals(os[0]);
                        o1 = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/BaseMenuDrawerActivity$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException where this is called, so checked exceptions escape
        // without being declared.
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long p0, int p1) throws InterruptedException {
        // Object.wait throws IllegalMonitorStateException unless the caller holds this object's
        // monitor.
        super.wait(p0, p1);
    }

    private void super$finalize() throws Throwable {
        // Object.finalize has an empty body, so this call only returns.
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
        // Object.clone throws CloneNotSupportedException here because this class does not
        // implement Cloneable.
        return super.clone();
    }
}
