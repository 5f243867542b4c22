/*
 * Click handler that adds one empty StepLine to the end of the fragment's lineInfo list. It builds
 * a row for that line with the fragment's getView and inserts the row into bullets at the same
 * index. It then hides addButton, moves focus to the new row's field and raises the soft keyboard.
 * As in the other listeners, each method defers to the $change hook when one is set, and
 * access$super gives a patch a way to reach Object's methods.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.App;
import com.drabemex.ifixit.model.guide.StepLine;

/**
 * Listener for the "Add +" button on the last item of the bullet list.
 * Adds a new empty <EditText> view.
 */
public class StepEditLinesFragment$2 implements View.OnClickListener {

	// Instant Run hook; when set, calls are handed to the patched code.
	public static transient volatile IncrementalChange $change;
	/**
	 * Enclosing fragment. The click reads and changes its lineInfo, bullets and addButton, and
	 * uses its activity.
	 */
	public final StepEditLinesFragment this$0;

	public StepEditLinesFragment$2(StepEditLinesFragment fragment) {
		IncrementalChange change = $change;
		this$0 = fragment;
		StepEditLinesFragment fragment1;
		if (change != null) {
			Object[] os = new Object[2];
			os[0] = os;
			os[1] = fragment;
			change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment;)Ljava/lang/Object;", os);
			fragment1 = (StepEditLinesFragment) os[1];
		} else {
			fragment1 = fragment;
		}
		if (change != null) {
			change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$2;Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment;)V", new Object[] { this, fragment1 });
		}
	}

	public void onClick(View view) {
		IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, view });
			return;
		}
		// The analytics event is sent before the list changes, with null as its last argument.
		App.sendEvent("ui_action", "button_press", "new_bullet_button", null);

		this$0.lineInfo.add(new StepLine());
		View basicView = this$0.getView(
				this$0.lineInfo.get(this$0.lineInfo.size() - 1),
				this$0.lineInfo.size() - 1);
		// The insert position equals the new line's index, so the rows in bullets stay in the same
		// order as lineInfo.
		this$0.bullets.addView(basicView, this$0.lineInfo.size() - 1);

		/*
		 * Hide the add button.
		 */

		this$0.addButton.setVisibility(View.GONE);
		// The field is found by an id equal to its list index. If the row holds no view with that
		// id, findViewById returns null and this call throws.
		basicView.findViewById(this$0.lineInfo.size() - 1).requestFocus();

		// getActivity must be non-null, so this only works while the fragment is attached.
		InputMethodManager imm = (InputMethodManager) this$0.getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		// The same id lookup is repeated here. SHOW_FORCED opens the keyboard even though focus
		// was set by code rather than by a tap.
		imm.showSoftInput(
				basicView.findViewById(this$0.lineInfo.size() - 1),
				InputMethodManager.SHOW_FORCED);
	}

	// Constructor an Instant Run patch can chain to, picked by its signature hash.
	StepEditLinesFragment$2(Object[] os, InstantReloadException e) {
		// The key's hash picks the case: one leaves this$0 null, the other takes the fragment from
		// slot 1. Unknown keys throw through rethrow$.
		String s = (String) os[0];
		switch (s.hashCode()) {
			case -1968665286:
				this$0 = null;
				break;
			case -103266982:
				this$0 = (StepEditLinesFragment) os[1];
				break;
			default:
				throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
						s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$2")));
		}
	}

	// Lets Instant Run patches call the Object methods of this class.
	public static Object access$super(StepEditLinesFragment$2 o, String s, Object... os) {
		try {
			Object o1;
			// The switch routes the key to one Object method, unpacking wait's timeout arguments
			// from os as Numbers.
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
							"com/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$2"));
			}
			return o1;
		} catch (Throwable undeclared$) {
			// Exceptions from the called method, InterruptedException and
			// CloneNotSupportedException included, are rethrown unchanged and unchecked.
			throw rethrow$(undeclared$);
		}
	}

	// Throws any Throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// Casting to the generic T hides the checked type from the compiler; the method never
		// returns.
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
