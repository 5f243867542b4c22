/*
 * Carries one Image as a plain event object. Construction goes through init$0, which stores the
 * field directly unless the static $change hook is set. When the hook is set, argument rewriting,
 * the choice of constructor in init$1 and the body all run through IncrementalChange dispatch.
 * access$super lets dispatched code reach an instance's Object methods by name hash.
 */
package com.drabemex.ifixit.ui.guide.create;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.model.Image;

public class StepImageDeleteEvent {
	/**
	 * Shared by every instance; while it is null, construction only assigns the field.
	 */
	public static transient volatile IncrementalChange $change;
	public Image image;

	public StepImageDeleteEvent(Image image) {
		init$0(image);
	}

	/**
	 * Passes a dispatch result array to init$1; the exception argument is not used.
	 */
	StepImageDeleteEvent(Object[] args, InstantReloadException exception) {
		init$1(args, exception);
	}

	/**
	 * Picks an Object method by the hash of its name, boxes its result, and returns null for void
	 * ones; an unmatched name throws InstantReloadException carrying the name, its hash and this
	 * class path.
	 */
	public static Object access$super(StepImageDeleteEvent event, String name, Object... args) {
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
							name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepImageDeleteEvent"));
			}
			return result;
		} catch (Throwable undeclared$) {
			// Lets checked exceptions from wait, finalize or clone leave undeclared.
			throw rethrow$(undeclared$);
		}
	}

	// Hands construction to a hot-swapped implementation when one is installed.
	private void init$0(Image image) {
		// Read once into a local so both checks below see the same hook.
		IncrementalChange change = $change;
		if (change != null) {
			Object[] args = new Object[2];
			// The array holds itself in slot 0 and slot 1 is read back after the call, so
			// dispatched code can replace the image in place.
			args[0] = args;
			args[1] = image;
			Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/model/Image;)Ljava/lang/Object;",
					args);
			image = (Image) args[1];
			// The returned array's first element must be a String, because init$1 switches on its
			// hash.
			init$1(initArgs, null);
		}
		if (change != null) {
			change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepImageDeleteEvent;Lcom/drabemex/ifixit/model/Image;)V",
					new Object[]{this, image});
		} else {
			this.image = image;
		}
	}

	/**
	 * One known hash does nothing, the other reruns init$0 with args[1] cast to Image, and any
	 * other name throws.
	 */
	private void init$1(Object[] args, InstantReloadException exception) {
		String name = (String) args[0];
		switch (name.hashCode()) {
			case -1968665286:
				break;
			case 167349152:
				init$0((Image) args[1]);
				break;
			default:
				throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
						name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepImageDeleteEvent"));
		}
	}

	/**
	 * The unchecked cast to T lets any Throwable be thrown without a throws clause; the return
	 * type only lets callers write throw rethrow$(...).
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
