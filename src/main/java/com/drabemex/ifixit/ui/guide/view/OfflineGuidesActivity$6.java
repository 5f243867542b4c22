/*
 * Forms a repeating timer around the activity. Each run first calls access$000 on the activity. It
 * then posts the runnable returned by access$100 on the object returned by access$200, with a
 * delay of 30000 ms. When that runnable is this instance, the step repeats about every 30 seconds
 * until it is removed from that queue. When the static $change hook is set, it takes over the
 * constructor and run, and access$super exposes Object's methods.
 */
package com.drabemex.ifixit.ui.guide.view;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Runs one poll step of the activity and schedules the activity's poll
 * runnable again 30 seconds later.
 */
public class OfflineGuidesActivity$6 implements Runnable {
  /**
   * A static volatile hook shared by all instances; a replacement installed on any thread takes
   * effect on the next run.
   */
  public static transient volatile IncrementalChange $change;
  public final OfflineGuidesActivity this$0;

  public OfflineGuidesActivity$6(OfflineGuidesActivity activity) {
    IncrementalChange $change = OfflineGuidesActivity$6.$change;
    // Assigned before the hook check, so this$0 is set even when init$body is dispatched.
    this$0 = activity;
    if ($change != null) {
      $change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/view/OfflineGuidesActivity$6;Lcom/drabemex/ifixit/ui/guide/view/OfflineGuidesActivity;)V",
          new Object[]{this, activity});
    }
  }

  @Override
  public void run() {
    IncrementalChange $change = this.$change;
    if ($change != null) {
      $change._access$dispatch("run.()V", new Object[]{this});
      // Returning here skips both the step and the rescheduling, so a replacement must repost
      // itself to keep the cycle going.
      return;
    }

    // This runs before rescheduling, so if it throws, nothing is posted and the repetition stops.
    OfflineGuidesActivity.access$000(this$0);
    // 30000L is in milliseconds, which is 30 seconds. Each run adds one new delayed post, so if
    // the same runnable is also posted from elsewhere, the chains run side by side rather than
    // merging.
    OfflineGuidesActivity.access$200(this$0).postDelayed(OfflineGuidesActivity.access$100(this$0), 30000L);
  }

  // Lets a hot-swapped implementation call the superclass methods.
  public static Object access$super(OfflineGuidesActivity$6 o, String s, Object... os) {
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
          // An unmatched string raises an InstantReloadException naming the string, its hash and
          // this class.
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/view/OfflineGuidesActivity$6"));
      }
      return result;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked cast lets checked exceptions from wait, finalize or clone escape unchanged.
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
