/*
 * Carries a step id and a list of StepLine objects as an event with public fields. Construction
 * goes through init$0, which stores both values directly when the static $change hook is null.
 * Otherwise it sends them through IncrementalChange dispatch for argument rewriting and calls
 * init$1 to pick a constructor path, then dispatches the body. access$super gives dispatched code
 * access to an instance's Object methods, selected by the hash of the method name.
 */
package com.drabemex.ifixit.ui.guide.create;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.model.guide.StepLine;

import java.util.ArrayList;

public class StepLinesChangedEvent {
	/**
	 * Volatile and static, so a hook installed on any thread affects later constructions on all
	 * threads.
	 */
	public static transient volatile IncrementalChange $change;
	/**
	 * The list reference is stored as given, so later changes to the caller's list show through
	 * this field.
	 */
	public ArrayList<StepLine> lines;
	public int stepid;

	/**
	 * Accepts a null or empty list and any step id without checks.
	 */
	public StepLinesChangedEvent(int stepid, ArrayList<StepLine> lines) {
		init$0(stepid, lines);
	}

	/**
	 * Forwards a dispatch result array to init$1; the exception is unused.
	 */
	StepLinesChangedEvent(Object[] args, InstantReloadException exception) {
		init$1(args, exception);
	}

	/**
	 * Boxes the result of the chosen bridge, returns null for void methods, and throws
	 * InstantReloadException naming the string, hash and class when no case matches.
	 */
	public static Object access$super(StepLinesChangedEvent event, String name, Object... args) {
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
							name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepLinesChangedEvent"));
			}
			return result;
		} catch (Throwable undeclared$) {
			// Rethrows checked exceptions such as InterruptedException without wrapping them.
			throw rethrow$(undeclared$);
		}
	}

	// Hands construction to a hot-swapped implementation when one is installed.
	private void init$0(int stepid, ArrayList<StepLine> lines) {
		// A single read keeps both branches on one hook value.
		IncrementalChange change = $change;
		if (change != null) {
			Object[] args = new Object[3];
			args[0] = args;
			args[1] = new Integer(stepid);
			// The list goes in as is, and slot 0 references the array itself so dispatched code
			// can rewrite slots 1 and 2.
			args[2] = lines;
			Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;ILjava/util/ArrayList;)Ljava/lang/Object;",
					args);
			stepid = ((Number) args[1]).intValue();
			// A raw cast, so the element type of a replaced list is not checked here.
			lines = (ArrayList) args[2];
			init$1(initArgs, null);
		}
		// The body is dispatched only after init$1 has run on the returned array.
		if (change != null) {
			change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepLinesChangedEvent;ILjava/util/ArrayList;)V",
					new Object[]{this, new Integer(stepid), lines});
		} else {
			this.lines = lines;
			this.stepid = stepid;
		}
	}

	/**
	 * Reads a String name from args[0]; one known hash reruns init$0 with an int and an ArrayList
	 * from args[1] and args[2], another does nothing, and any other throws.
	 */
	private void init$1(Object[] args, InstantReloadException exception) {
		String name = (String) args[0];
		switch (name.hashCode()) {
			case -1968665286:
				break;
			case 928071559:
				init$0(((Number) args[1]).intValue(), (ArrayList) args[2]);
				break;
			default:
				throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
						name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepLinesChangedEvent"));
		}
	}

	/**
	 * The generic cast moves checked exceptions past the compile-time throws check.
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
