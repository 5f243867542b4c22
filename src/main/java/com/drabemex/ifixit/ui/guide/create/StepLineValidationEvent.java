/*
 * Carries a step id and an index as an event with two public int fields. The constructor delegates
 * to init$0, which assigns both fields unless the static $change hook is set. With the hook set,
 * both ints are boxed, handed to IncrementalChange dispatch, unboxed again, and passed through
 * init$1 before the body is dispatched. access$super and the super$ bridges expose the Object
 * methods of an instance by name hash.
 */
package com.drabemex.ifixit.ui.guide.create;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class StepLineValidationEvent {
	/**
	 * When non-null, every constructor call is routed through this hook instead of assigning
	 * fields.
	 */
	public static transient volatile IncrementalChange $change;
	public int index;
	public int stepid;

	/**
	 * Neither value is range-checked; negatives and zero are stored unchanged.
	 */
	public StepLineValidationEvent(int stepid, int index) {
		init$0(stepid, index);
	}

	/**
	 * Hands an array returned by dispatch to init$1; the exception argument is ignored.
	 */
	StepLineValidationEvent(Object[] args, InstantReloadException exception) {
		init$1(args, exception);
	}

	/**
	 * Each case calls one super$ bridge and boxes any result, with null for void methods. Timeout
	 * arguments are read as Number, so any numeric box works. Unknown names throw
	 * InstantReloadException.
	 */
	public static Object access$super(StepLineValidationEvent event, String name, Object... args) {
		try {
			Object result;
			switch (name.hashCode()) {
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
							name, Integer.valueOf(name.hashCode()),
							"com/drabemex/ifixit/ui/guide/create/StepLineValidationEvent"));
			}
			return result;
		} catch (Throwable undeclared$) {
			// Throwables from the bridges propagate unwrapped.
			throw rethrow$(undeclared$);
		}
	}

	// Hands construction to a hot-swapped implementation when one is installed.
	private void init$0(int stepid, int index) {
		// Taken once so both hook checks agree.
		IncrementalChange change = $change;
		if (change != null) {
			Object[] args = new Object[3];
			args[0] = args;
			// Boxing lets the ints travel in an Object array; reading them back through
			// Number.intValue accepts whatever Number the dispatched code leaves in the slot.
			args[1] = new Integer(stepid);
			args[2] = new Integer(index);
			Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;II)Ljava/lang/Object;", args);
			stepid = ((Number) args[1]).intValue();
			index = ((Number) args[2]).intValue();
			// Picks a constructor path from the String at initArgs[0] before the body runs.
			init$1(initArgs, null);
		}
		if (change != null) {
			change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepLineValidationEvent;II)V",
					new Object[]{this, new Integer(stepid), new Integer(index)});
		} else {
			// Plain path, used when no hook is installed.
			this.index = index;
			this.stepid = stepid;
		}
	}

	/**
	 * On the hash that reruns init$0, args[1] and args[2] must be Numbers; the other known hash
	 * does nothing, and any other throws.
	 */
	private void init$1(Object[] args, InstantReloadException exception) {
		String name = (String) args[0];
		switch (name.hashCode()) {
			case -2107103096:
				init$0(((Number) args[1]).intValue(), ((Number) args[2]).intValue());
				break;
			case -1968665286:
				break;
			default:
				throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
						name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepLineValidationEvent"));
		}
	}

	/**
	 * Lets a checked Throwable escape without a throws clause; callers still write throw before
	 * the call.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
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
