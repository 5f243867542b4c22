/*
 * Reloads the offline guides list when a broadcast arrives. onReceive ignores the intent's
 * contents and only tells the loader registered under R.id.offline_guides_loader that its content
 * changed. The delivered broadcasts depend on where the activity registers this receiver. When the
 * static $change hook is set, it takes over the constructor and onReceive, and access$super
 * exposes the Object and BroadcastReceiver methods to the replacement.
 */
package com.drabemex.ifixit.ui.guide.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.R;

/**
 * A receiver bound to one activity instance; it reaches that activity's support loader manager
 * through this$0 and keeps no other state.
 */
public class OfflineGuidesActivity$2 extends BroadcastReceiver {
  /**
   * One static hook shared by every instance; volatile so a replacement set on another thread is
   * seen on the next call.
   */
  public static transient volatile IncrementalChange $change;
  public final OfflineGuidesActivity this$0;

  public OfflineGuidesActivity$2(OfflineGuidesActivity activity) {
    IncrementalChange $change = OfflineGuidesActivity$2.$change;
    // The activity is stored before the hook is consulted, so this$0 is set even when init$body is
    // dispatched.
    this$0 = activity;
    if ($change != null) {
      $change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/view/OfflineGuidesActivity$2;Lcom/drabemex/ifixit/ui/guide/view/OfflineGuidesActivity;)V",
          new Object[]{this, activity});
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    IncrementalChange $change = this.$change;
    if ($change != null) {
      $change._access$dispatch("onReceive.(Landroid/content/Context;Landroid/content/Intent;)V", new Object[]{this, context, intent});
      // Returning here means a non-null hook fully replaces the reload below.
      return;
    }

    // getLoader returns null when no loader was initialised under this id, so the activity must
    // create it before any broadcast is delivered. On a started loader, onContentChanged forces a
    // new load. On a stopped loader, it only marks the content as changed, and the load happens
    // when the loader is started again.
    this$0.getSupportLoaderManager().getLoader(R.id.offline_guides_loader).onContentChanged();
  }

  // Lets a hot-swapped implementation call the superclass methods.
  public static Object access$super(OfflineGuidesActivity$2 o, String s, Object... os) {
    try {
      Object result;
      // Dispatch is by the hash of the method string s. Alongside the Object methods, this
      // receiver also exposes ordered-broadcast result handling, abort flags, goAsync and
      // peekService from BroadcastReceiver. Primitive results are boxed into Integer or Boolean,
      // and void calls return null.
      switch (s.hashCode()) {
        case -2128160755:
          result = o.super$toString();
          break;
        case -1866448526: {
          boolean abortBroadcast = o.super$getAbortBroadcast();
          result = new Boolean(abortBroadcast);
          break;
        }
        case -1750265552:
          o.super$setResultCode(((Number) os[0]).intValue());
          result = null;
          break;
        case -1708376663: {
          boolean orderedBroadcast = o.super$isOrderedBroadcast();
          result = new Boolean(orderedBroadcast);
          break;
        }
        case -1600833221:
          o.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
          result = null;
          break;
        case -1554832987:
          o.super$finalize();
          result = null;
          break;
        case -1370181318:
          o.super$setResultData((String) os[0]);
          result = null;
          break;
        case -1354024795:
          o.super$clearAbortBroadcast();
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
        case -676630455: {
          boolean initialStickyBroadcast = o.super$isInitialStickyBroadcast();
          result = new Boolean(initialStickyBroadcast);
          break;
        }
        case -600167525:
          // Boolean arguments arrive boxed in os and are unboxed by the cast, so a null element
          // throws NullPointerException here.
          o.super$setOrderedHint((Boolean) os[0]);
          result = null;
          break;
        case -44124851:
          // setResult reads three elements of os in order: the result code as a Number, the data
          // string, and the extras Bundle.
          o.super$setResult(((Number) os[0]).intValue(), (String) os[1], (Bundle) os[2]);
          result = null;
          break;
        case -16892261:
          // The Boolean argument tells getResultExtras whether to create an empty Bundle when none
          // is set.
          result = o.super$getResultExtras((Boolean) os[0]);
          break;
        case 86865995:
          o.super$setResultExtras((Bundle) os[0]);
          result = null;
          break;
        case 201261558:
          result = o.super$getClass();
          break;
        case 244142972:
          o.super$wait();
          result = null;
          break;
        case 745144346: {
          int resultCode = o.super$getResultCode();
          result = new Integer(resultCode);
          break;
        }
        case 875801888:
          o.super$setDebugUnregister((Boolean) os[0]);
          result = null;
          break;
        case 1403628309: {
          int hashCode = o.super$hashCode();
          result = new Integer(hashCode);
          break;
        }
        case 1450842402:
          // goAsync hands back a PendingResult that keeps the broadcast open after onReceive
          // returns, until finish is called on it.
          result = o.super$goAsync();
          break;
        case 1779869689:
          result = o.super$peekService((Context) os[0], (Intent) os[1]);
          break;
        case 1814730534: {
          boolean equals = o.super$equals(os[0]);
          result = new Boolean(equals);
          break;
        }
        case 1901710532: {
          boolean debugUnregister = o.super$getDebugUnregister();
          result = new Boolean(debugUnregister);
          break;
        }
        case 1969655228:
          result = o.super$getResultData();
          break;
        case 2025021518:
          result = o.super$clone();
          break;
        case 2103697272:
          o.super$abortBroadcast();
          result = null;
          break;
        default:
          // An unmatched string ends the call with an InstantReloadException that names the
          // string, its hash and this class.
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              s, Integer.valueOf(s.hashCode()), "com/drabemex/ifixit/ui/guide/view/OfflineGuidesActivity$2"));
      }
      return result;
    } catch (Throwable undeclared$) {
      // Checked exceptions from wait, finalize or clone pass through rethrow$ unchanged.
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked generic cast lets any throwable escape as if it were unchecked.
    throw (T) thrown;
  }

  private String super$toString() {
    return super.toString();
  }

  private boolean super$getAbortBroadcast() {
    return super.getAbortBroadcast();
  }

  private void super$setResultCode(int p0) {
    super.setResultCode(p0);
  }

  private boolean super$isOrderedBroadcast() {
    return super.isOrderedBroadcast();
  }

  private void super$wait(long p0, int p1) throws InterruptedException {
    super.wait(p0, p1);
  }

  private void super$finalize() throws Throwable {
    super.finalize();
  }

  private void super$setResultData(String p0) {
    super.setResultData(p0);
  }

  private void super$clearAbortBroadcast() {
    super.clearAbortBroadcast();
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

  private boolean super$isInitialStickyBroadcast() {
    return super.isInitialStickyBroadcast();
  }

  private void super$setOrderedHint(boolean p0) {
    super.setOrderedHint(p0);
  }

  private void super$setResult(int p0, String p1, Bundle p2) {
    super.setResult(p0, p1, p2);
  }

  private Bundle super$getResultExtras(boolean p0) {
    return super.getResultExtras(p0);
  }

  private void super$setResultExtras(Bundle p0) {
    super.setResultExtras(p0);
  }

  private Class super$getClass() {
    return super.getClass();
  }

  private void super$wait() throws InterruptedException {
    super.wait();
  }

  private int super$getResultCode() {
    return super.getResultCode();
  }

  private void super$setDebugUnregister(boolean p0) {
    super.setDebugUnregister(p0);
  }

  private int super$hashCode() {
    return super.hashCode();
  }

  private BroadcastReceiver.PendingResult super$goAsync() {
    return super.goAsync();
  }

  private IBinder super$peekService(Context p0, Intent p1) {
    // peekService returns the binder of a service that is already bound, or null, and never starts
    // the service.
    return super.peekService(p0, p1);
  }

  private boolean super$equals(Object p0) {
    return super.equals(p0);
  }

  private boolean super$getDebugUnregister() {
    return super.getDebugUnregister();
  }

  private String super$getResultData() {
    return super.getResultData();
  }

  private Object super$clone() throws CloneNotSupportedException {
    return super.clone();
  }

  private void super$abortBroadcast() {
    // Aborting only has an effect during an ordered broadcast.
    super.abortBroadcast();
  }
}
