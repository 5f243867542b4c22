/*
 * Dialog click listener that closes the dialog it is given and changes nothing in the fragment's
 * lines or views. The $change hook is checked at the start of the constructor and of onClick, and
 * when set it sends the call to a patch instead. The second constructor and access$super let such
 * a patch create instances and call Object's own methods by string key.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Cancel button of the delete dialog; only closes the dialog.
 */
public class StepEditLinesFragment$3 implements DialogInterface.OnClickListener {

	// Instant Run hook; when set, calls are handed to the patched code.
	public static transient volatile IncrementalChange $change;
	/**
	 * Kept for patches; the shown onClick never reads it.
	 */
	public final StepEditLinesFragment this$0;

	public StepEditLinesFragment$3(StepEditLinesFragment fragment) {
		// The hook is copied once, so the two checks in this constructor agree even if a patch is
		// installed midway.
		IncrementalChange change = $change;
		this$0 = fragment;
		StepEditLinesFragment fragment1;
		if (change != null) {
			Object[] os = new Object[2];
			os[0] = os;
			os[1] = fragment;
			change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment;)Ljava/lang/Object;", os);
			// The fragment is read back after init$args because the patch may have replaced it in
			// the array.
			fragment1 = (StepEditLinesFragment) os[1];
		} else {
			fragment1 = fragment;
		}
		if (change != null) {
			change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$3;Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment;)V", new Object[] { this, fragment1 });
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		IncrementalChange change = $change;
		if (change != null) {
			// The button id is boxed into an Integer because the dispatch takes an Object array.
			change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[] { this, dialog, new Integer(id) });
			return;
		}

		// dismiss is called on the dialog passed in, not a stored one, so the listener works for
		// whichever dialog it is attached to. The button id is ignored.
		dialog.dismiss();
	}

	// Constructor an Instant Run patch can chain to, picked by its signature hash.
	StepEditLinesFragment$3(Object[] os, InstantReloadException e) {
		String s = (String) os[0];
		// Only two key hashes are accepted; any other string ends in an InstantReloadException.
		switch (s.hashCode()) {
			case -1968665286:
				this$0 = null;
				break;
			case -1911114503:
				this$0 = (StepEditLinesFragment) os[1];
				break;
			default:
				throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
						s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$3")));
		}
	}

	// Lets Instant Run patches call the Object methods of this class.
	public static Object access$super(StepEditLinesFragment$3 o, String s, Object... os) {
		try {
			Object o1;
			// Each case calls the matching super$ helper, and methods with no result give back
			// null.
			switch (s.hashCode()) {
				case -2128160755:
					o1 = o.super$toString();
					break;
				case -1600833221:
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
				case 1403628309: {
					int hashCode = o.super$hashCode();
					o1 = new Integer(hashCode);
					break;
				}
				case 1814730534: {
					boolean equals = o.super$equals(os[0]);
					o1 = new Boolean(equals);
					break;
				}
				case 2025021518:
					o1 = o.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							s, Integer.valueOf(s.hashCode()),
							"com/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$3"));
			}
			return o1;
		} catch (Throwable undeclared$) {
			// Anything thrown inside the switch, including the default InstantReloadException,
			// passes through rethrow$ as it is.
			throw rethrow$(undeclared$);
		}
	}

	// Throws any Throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// Throws its argument unchecked; the return type only lets callers write throw in front of
		// the call.
		throw (T) thrown;
	}

	/**
	 * These private helpers give access$super a way to call Object's methods directly on this
	 * instance.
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
}
