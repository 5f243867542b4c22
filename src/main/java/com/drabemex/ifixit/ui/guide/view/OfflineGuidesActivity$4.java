/*
 * Handles taps that start a sync. A tap is ignored while the activity's mIsSyncing flag is set or
 * when App.get() reports no connection. Otherwise it logs a ui_action analytics event and calls
 * requestSync(false) on the App captured at construction. When the static $change hook is set, it
 * replaces the constructor and onClick, and access$super exposes the Object methods to the
 * replacement.
 */
package com.drabemex.ifixit.ui.guide.view;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.App;

/**
 * Starts a new sync when no sync is running and the device is connected.
 */
public class OfflineGuidesActivity$4 implements View.OnClickListener {
  /**
   * A static volatile hook shared by all instances, read at the start of each call.
   */
  public static transient volatile IncrementalChange $change;
  public final OfflineGuidesActivity this$0;
  /**
   * The App supplied by the activity is used for requestSync, while the connectivity check goes
   * through App.get().
   */
  public final App val$app;

  public OfflineGuidesActivity$4(OfflineGuidesActivity activity, App app) {
    IncrementalChange $change = OfflineGuidesActivity$4.$change;
    this$0 = activity;
    val$app = app;
    // Both fields are assigned before the hook is consulted, so they are set even when init$body
    // is dispatched.
    if ($change != null) {
      $change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/view/OfflineGuidesActivity$4;Lcom/drabemex/ifixit/ui/guide/view/OfflineGuidesActivity;Lcom/drabemex/ifixit/App;)V",
          new Object[]{this, activity, app});
    }
  }

  @Override
  public void onClick(View view) {
    IncrementalChange $change = this.$change;
    if ($change != null) {
      $change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
      return;
    }

    // Both guards run before logging, so a tap made during a sync or while offline neither sends
    // an event nor requests a sync. mIsSyncing is read from the activity at the moment of the tap.
    if (this$0.mIsSyncing || !App.get().isConnected()) return;

    // The event is sent before the request, so it is recorded even if requestSync throws.
    App.sendEvent("ui_action", "button_press",
        "offline_guides_sync_now", null);

    // The false flag is passed through unchanged, and its meaning is defined in App.
    val$app.requestSync(false);
  }

  // Lets a hot-swapped implementation call the superclass methods.
  public static Object access$super(OfflineGuidesActivity$4 o, String s, Object... os) {
    try {
      Object result;
      // Dispatch is by the hash of the method string s. Primitive results are boxed, and void
      // calls return null.
      switch (s.hashCode()) {
        case -2128160755:
          result = o.super$toString();
          break;
        case -1600833221:
          o.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
          result = null;
          break;
        case -1554832987:
          o.super$finalize();
          result = null;
          break;
        case -1166127280:
          o.super$notify();
          result = null;
          break;
        case -1021472056:
          o.super$wait(((Number) os[0]).longValue());
          result = null;
          break;
        case -712101345:
          o.super$notifyAll();
          result = null;
          break;
        case 201261558:
          result = o.super$getClass();
          break;
        case 244142972:
          o.super$wait();
          result = null;
          break;
        case 1403628309: {
          int hashCode = o.super$hashCode();
          result = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = o.super$equals(os[0]);
          result = new Boolean(equals);
          break;
        }
        case 2025021518:
          result = o.super$clone();
          break;
        default:
          // An unmatched string raises an InstantReloadException that names it, its hash and this
          // class.
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/view/OfflineGuidesActivity$4"));
      }
      return result;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked cast lets checked exceptions escape without a throws clause.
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
    // This class is not Cloneable, so Object.clone throws CloneNotSupportedException.
    return super.clone();
  }
}
