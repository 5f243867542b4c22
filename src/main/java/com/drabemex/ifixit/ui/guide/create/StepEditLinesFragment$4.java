/*
 * Dialog confirm listener tied at creation to one line index. On click it has the fragment remove
 * that line and shows the add button again if it is hidden. It then calls the fragment's
 * checkForDeleteAll and finally dismisses the dialog. Each method checks the $change hook first
 * and hands the call to a patch when one is set. The second constructor and access$super let a
 * patch build instances and reach Object's methods by string key.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/*
 * Confirm button of the delete dialog: removes the line at the given index
 * and closes the dialog.
 */
public class StepEditLinesFragment$4 implements DialogInterface.OnClickListener {

	// Instant Run hook; when set, calls are handed to the patched code.
	public static transient volatile IncrementalChange $change;
	/**
	 * Enclosing fragment. Every step of onClick calls into it.
	 */
	public final StepEditLinesFragment this$0;
	/**
	 * Position captured when the dialog is built. It is not rechecked at click time, so it names
	 * the place the line held then.
	 */
	public final int val$index;

	public StepEditLinesFragment$4(StepEditLinesFragment fragment, int index) {
		IncrementalChange change = $change;
		this$0 = fragment;
		// Both finals are set before any dispatch, so they hold the caller's values even when a
		// patch runs.
		val$index = index;
		StepEditLinesFragment fragment1;
		if (change != null) {
			Object[] os = new Object[3];
			os[0] = os;
			os[1] = fragment;
			// The int is boxed for the Object array and read back as a Number after init$args, in
			// case the patch replaced it.
			os[2] = new Integer(index);
			change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment;I)Ljava/lang/Object;", os);
			fragment1 = (StepEditLinesFragment) os[1];
			index = ((Number) os[2]).intValue();
		} else {
			fragment1 = fragment;
		}
		if (change != null) {
			change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$4;Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment;I)V", new Object[] { this, fragment1, new Integer(index) });
		}
	}

	public void onClick(DialogInterface dialog, int id) {
		IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[] { this, dialog, new Integer(id) });
			return;
		}
		// Removal comes first, so the later steps see the shortened list.
		this$0.removeStepLine(val$index);
		// The check avoids showing a button that is already visible. After any removal the add
		// button is offered again, reversing the hide done when a new line is added.
		if (!this$0.isAddButtonVisible()) {
			this$0.showAddButton();
		}
		// checkForDeleteAll runs after the removal and the button update, so it sees the final
		// state of the lines.
		this$0.checkForDeleteAll();
		// The dialog stays open until the fragment has been updated.
		dialog.dismiss();
	}

	// Constructor an Instant Run patch can chain to, picked by its signature hash.
	StepEditLinesFragment$4(Object[] os, InstantReloadException e) {
		String s = (String) os[0];
		switch (s.hashCode()) {
			case -1968665286:
				this$0 = null;
				// This key leaves both finals at their defaults, null and 0.
				val$index = 0;
				break;
			case 676323691:
				this$0 = (StepEditLinesFragment) os[1];
				// The index arrives boxed and is unwrapped through Number, so any numeric box is
				// accepted.
				val$index = ((Number) os[2]).intValue();
				break;
			default:
				throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
						s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$4")));
		}
	}

	// Lets Instant Run patches call the Object methods of this class.
	public static Object access$super(StepEditLinesFragment$4 o, String s, Object... os) {
		try {
			Object o1;
			// The key's hash picks one Object method; wait's arguments are unboxed from os.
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
							"com/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$4"));
			}
			return o1;
		} catch (Throwable undeclared$) {
			// Checked exceptions from these calls leave unwrapped through rethrow$.
			throw rethrow$(undeclared$);
		}
	}

	// Throws any Throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The generic cast lets any throwable pass as unchecked; nothing is ever returned.
		throw (T) thrown;
	}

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
