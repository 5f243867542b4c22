/*
 * Refreshes the activity's sync status display from the UI thread. The observer in
 * OfflineGuidesActivity$1 creates one instance per status change and passes it to runOnUiThread.
 * run then reaches the activity through the observer's this$0 and calls refreshSyncStatus(false).
 * While the static $change hook is set, the constructor and run forward to it instead, and
 * access$super lets that replacement reach this class's Object methods.
 */
package com.drabemex.ifixit.ui.guide.view;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Refreshes the sync status display. Posted via Activity.runOnUiThread().
 */
public class OfflineGuidesActivity$1$1 implements Runnable {
  /**
   * Static hook shared by all instances. It is volatile so that a value installed on another
   * thread is seen by the next call; while it is null, the bodies below run as written.
   */
  public static transient volatile IncrementalChange $change;
  public final OfflineGuidesActivity$1 this$1;

  public OfflineGuidesActivity$1$1(OfflineGuidesActivity$1 observer) {
    IncrementalChange $change = OfflineGuidesActivity$1$1.$change;
    // The outer observer is stored before the hook is consulted, so this field is set even when
    // init$body is dispatched.
    this$1 = observer;
    if ($change != null) {
      $change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/view/OfflineGuidesActivity$1$1;Lcom/drabemex/ifixit/ui/guide/view/OfflineGuidesActivity$1;)V",
          new Object[]{this, observer});
    }
  }

  @Override
  public void run() {
    IncrementalChange $change = this.$change;
    if ($change != null) {
      $change._access$dispatch("run.()V", new Object[]{this});
      // Returning here skips the refresh, so a non-null hook fully replaces this body.
      return;
    }

    // This runs on the UI thread because the instance was posted with runOnUiThread, so
    // refreshSyncStatus may touch the activity's views.
    this$1.this$0.refreshSyncStatus(false);
  }

  // Lets a hot-swapped implementation call the superclass methods.
  public static Object access$super(OfflineGuidesActivity$1$1 o, String s, Object... os) {
    try {
      Object result;
      // Dispatch is by the hash of the method string s. Each case calls the matching private
      // super$ helper, and primitive results are boxed into Integer or Boolean because the method
      // returns Object. Void calls yield null.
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
          // An unknown string fails at once, and the message carries the string, its hash and this
          // class's path.
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/view/OfflineGuidesActivity$1$1"));
      }
      return result;
    } catch (Throwable undeclared$) {
      // Every throwable, checked or not, leaves unchanged through rethrow$.
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so checked exceptions such as
    // InterruptedException pass without a throws clause. The RuntimeException return type lets
    // callers write throw rethrow$(...) so the compiler sees that path end.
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
   * This class does not implement Cloneable, so Object.clone throws CloneNotSupportedException
   * here.
   */
  private Object super$clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
