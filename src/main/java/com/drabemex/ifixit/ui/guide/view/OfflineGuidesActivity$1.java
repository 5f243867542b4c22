/*
 * Listens for sync status changes and forwards each one to the UI thread. onStatusChanged is not
 * assumed to run on the main thread, so instead of touching views it posts a new
 * OfflineGuidesActivity$1$1, which later calls the activity's refreshSyncStatus(false). Each
 * change posts its own runnable, so a burst of changes produces one refresh per change. When the
 * static $change hook is set, it takes over the constructor and the callback, and access$super
 * lets it call the Object methods.
 */
package com.drabemex.ifixit.ui.guide.view;

import android.content.SyncStatusObserver;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Refreshes the sync status on the UI thread whenever a sync status change
 * occurs.
 */
public class OfflineGuidesActivity$1 implements SyncStatusObserver {
  /**
   * Static and volatile, so one installed replacement applies to every observer at once, on any
   * thread.
   */
  public static transient volatile IncrementalChange $change;
  /**
   * The activity whose runOnUiThread is used; OfflineGuidesActivity$1$1 also reads it through
   * this$1.this$0 to reach refreshSyncStatus.
   */
  public final OfflineGuidesActivity this$0;

  public OfflineGuidesActivity$1(OfflineGuidesActivity activity) {
    IncrementalChange $change = OfflineGuidesActivity$1.$change;
    // Assigned before the hook check, so the field is set whether or not init$body is dispatched.
    this$0 = activity;
    if ($change != null) {
      $change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/view/OfflineGuidesActivity$1;Lcom/drabemex/ifixit/ui/guide/view/OfflineGuidesActivity;)V",
          new Object[]{this, activity});
    }
  }

  @Override
  public void onStatusChanged(int which) {
    IncrementalChange $change = this.$change;
    if ($change != null) {
      // The int mask is boxed into an Integer because the hook takes an Object array.
      $change._access$dispatch("onStatusChanged.(I)V", new Object[]{this, new Integer(which)});
      // Without this return, the refresh below would also run after the replacement handled the
      // call.
      return;
    }

    // Update the UI when a sync changes state. The UI must be updated on the
    // UI thread.
    this$0.runOnUiThread(new OfflineGuidesActivity$1$1(this));
  }

  // Lets a hot-swapped implementation call the superclass methods.
  public static Object access$super(OfflineGuidesActivity$1 o, String s, Object... os) {
    try {
      Object result;
      // Dispatch is by the hash of the method string s. Arguments come from os in call order,
      // numbers are read through Number casts, and primitive results are boxed. Void calls return
      // null.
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
          // The exception message carries the unmatched string, its hash and this class's path.
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/view/OfflineGuidesActivity$1"));
      }
      return result;
    } catch (Throwable undeclared$) {
      // rethrow$ lets checked exceptions from wait, finalize or clone escape without being
      // wrapped.
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The generic cast is unchecked, so the original throwable is thrown unchanged. The
    // RuntimeException return type exists only so that callers can write throw.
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

  /**
   * This class is not Cloneable, so Object.clone throws CloneNotSupportedException.
   */
  private Object super$clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
