/*
 * Text watcher for a step's title. After each edit it copies the text into the fragment's title
 * field and posts a StepTitleChangedEvent on the App bus. Only afterTextChanged does any work; the
 * other two callbacks only check the hook. Every method first reads the static $change hook, and
 * when it is non-null it hands the call to the patch and skips its own body. The second
 * constructor and access$super let a patch build instances and reach Object's methods through a
 * string key.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.App;

/**
 * Watches the step title field. Stores the new title and posts a
 * StepTitleChangedEvent whenever it changes.
 */
public class StepEditLinesFragment$1 implements TextWatcher {

	// Instant Run hook; when set, calls are handed to the patched code.
	public static transient volatile IncrementalChange $change;
	/**
	 * Enclosing fragment. afterTextChanged reads and writes its title and reads its position, so
	 * it must be set before the first callback.
	 */
	public final StepEditLinesFragment this$0;

	public StepEditLinesFragment$1(StepEditLinesFragment fragment) {
		// The volatile hook is read once into a local, so both dispatch checks below see the same
		// value even if the field changes in between.
		IncrementalChange change = $change;
		// The final field is assigned before any dispatch, so it holds the caller's fragment
		// whether or not a patch runs.
		this$0 = fragment;
		StepEditLinesFragment fragment1;
		if (change != null) {
			Object[] os = new Object[2];
			os[0] = os;
			os[1] = fragment;
			// The patch may rewrite the array in place, so the fragment is read back from slot 1
			// and that value goes to init$body.
			change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment;)Ljava/lang/Object;", os);
			fragment1 = (StepEditLinesFragment) os[1];
		} else {
			fragment1 = fragment;
		}
		if (change != null) {
			change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$1;Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment;)V", new Object[] { this, fragment1 });
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch("afterTextChanged.(Landroid/text/Editable;)V", new Object[] { this, s });
			return;
		}
		// this$0.title must be non-null because equals is called on it. The check stops a repeat
		// event when the text already matches, for example when the field is filled with the title
		// it already holds.
		if (!this$0.title.equals(s.toString())) {
			this$0.title = s.toString();
			// The event is built after the field is updated, so subscribers and the fragment agree
			// on the title. It carries the fragment's position so listeners can tell which step
			// changed.
			App.getBus().post(new StepTitleChangedEvent(
					this$0.position,
					this$0.title));

		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Nothing happens beyond the hook check; the method exists only because TextWatcher
		// requires it.
		IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch("beforeTextChanged.(Ljava/lang/CharSequence;III)V", new Object[] { this, s, new Integer(start), new Integer(count), new Integer(after) });
			return;
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch("onTextChanged.(Ljava/lang/CharSequence;III)V", new Object[] { this, s, new Integer(start), new Integer(before), new Integer(count) });
			return;
		}
	}

	// Constructor an Instant Run patch can chain to, picked by its signature hash.
	StepEditLinesFragment$1(Object[] os, InstantReloadException e) {
		// Slot 0 holds the constructor key, and its hash chooses the case. One case leaves this$0
		// null, the other takes the fragment from slot 1, and any other key throws
		// InstantReloadException.
		String s = (String) os[0];
		switch (s.hashCode()) {
			case -1968665286:
				this$0 = null;
				break;
			case 1704580539:
				this$0 = (StepEditLinesFragment) os[1];
				break;
			default:
				throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
						s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$1")));
		}
	}

	// Lets Instant Run patches call the Object methods of this class.
	public static Object access$super(StepEditLinesFragment$1 o, String s, Object... os) {
		try {
			Object o1;
			// The method key's hash picks which Object method to run. Arguments come from os, and
			// methods that return nothing yield null.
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
					// Primitive results are boxed so every case can return an Object.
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
							"com/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$1"));
			}
			return o1;
		} catch (Throwable undeclared$) {
			// Any throwable, checked ones such as InterruptedException from wait included, leaves
			// through rethrow$ without being wrapped.
			throw rethrow$(undeclared$);
		}
	}

	// Throws any Throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The unchecked cast to T lets a checked exception escape without a throws clause. The
		// declared RuntimeException is never returned, so callers write throw rethrow$(...) to end
		// the code path.
		throw (T) thrown;
	}

	/**
	 * Each super$ helper calls Object's own version, so access$super reaches it even if this class
	 * overrides the method.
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
