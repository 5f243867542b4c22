/*
 * Handles taps on the cancel control. Each tap logs a ui_action event and then calls cancelSync on
 * the App captured when the listener was built. Unlike the start listener in
 * OfflineGuidesActivity$4, there is no mIsSyncing or connectivity check, so every tap is logged
 * and forwarded. When the static $change hook is set, it replaces the constructor and onClick, and
 * access$super exposes Object's methods to the replacement.
 */
package com.drabemex.ifixit.ui.guide.view;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.App;

/**
 * Cancels the running sync.
 */
public class OfflineGuidesActivity$5 implements View.OnClickListener {
  /**
   * A static volatile hook shared by all instances, checked at the start of each call.
   */
  public static transient volatile IncrementalChange $change;
  public final OfflineGuidesActivity this$0;
  /**
   * The App whose cancelSync runs on every tap.
   */
  public final App val$app;

  public OfflineGuidesActivity$5(OfflineGuidesActivity activity, App app) {
    IncrementalChange $change = OfflineGuidesActivity$5.$change;
    this$0 = activity;
    // Both fields are set before the hook check, so they hold even when init$body is dispatched.
    val$app = app;
    if ($change != null) {
      $change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/view/OfflineGuidesActivity$5;Lcom/drabemex/ifixit/ui/guide/view/OfflineGuidesActivity;Lcom/drabemex/ifixit/App;)V",
          new Object[]{this, activity, app});
    }
  }

  @Override
  public void onClick(View view) {
    IncrementalChange $change = this.$change;
    if ($change != null) {
      $change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
      // Returning here keeps both the event and the cancel from running when a replacement is
      // installed.
      return;
    }

    // Logging happens first, so a tap is recorded even if cancelSync throws.
    App.sendEvent("ui_action", "button_press",
        "offline_guides_cancel_sync", null);

    val$app.cancelSync();
  }

  // Lets a hot-swapped implementation call the superclass methods.
  public static Object access$super(OfflineGuidesActivity$5 o, String s, Object... os) {
    try {
      Object result;
      // Dispatch is by the hash of the method string s. Each case calls a private super$ helper
      // and boxes primitive results.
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
          // An unmatched string raises an InstantReloadException carrying the string, its hash and
          // this class.
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/view/OfflineGuidesActivity$5"));
      }
      return result;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked generic cast rethrows the original throwable, checked or not, without wrapping
    // it.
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
