/*
 * Listens for a broadcast and, on any Intent, marks the enclosing ApiSyncAdapter for a restart by
 * setting its mRestartSync flag to true. The constructor stores that adapter in this$0 before
 * anything else, so onReceive can reach it. Each method first reads the static $change field and,
 * when it is set, forwards the call to that IncrementalChange instead of running its own body.
 * access$super and the super* helpers let the forwarded code call this instance's
 * BroadcastReceiver and Object methods by name.
 */
package com.drabemex.ifixit.util.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ApiSyncAdapter$1 extends BroadcastReceiver {
  /**
   * While null, the methods run their own bodies; once set, the constructor and onReceive delegate
   * to it.
   */
  public static transient volatile IncrementalChange $change;
  /**
   * The enclosing adapter; being final, it is assigned exactly once in each constructor.
   */
  public final ApiSyncAdapter this$0;

  public ApiSyncAdapter$1(ApiSyncAdapter adapter) {
    this$0 = adapter;
    // Read once, so both checks below see the same value.
    IncrementalChange localIncrementalChange = $change;
    ApiSyncAdapter bodyAdapter = adapter;
    if (localIncrementalChange != null) {
      // Slot 0 holds the array itself and slot 1 the adapter, matching the two-argument init$args
      // signature.
      Object[] args = new Object[2];
      args[0] = args;
      args[1] = adapter;
      Object[] initArgs = (Object[])localIncrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/util/api/ApiSyncAdapter;)Ljava/lang/Object;", args);
      // Re-read after init$args, so the forwarded code can change the adapter that init$body
      // receives; this$0 keeps the adapter passed in.
      bodyAdapter = (ApiSyncAdapter)args[1];
      // Only the returned signature is checked here: an unknown one throws InstantReloadException,
      // and the adapter it returns is discarded.
      reloadedAdapter(initArgs);
    }
    if (localIncrementalChange != null)
      localIncrementalChange._access$dispatch("init$body.(Lcom/drabemex/ifixit/util/api/ApiSyncAdapter$1;Lcom/drabemex/ifixit/util/api/ApiSyncAdapter;)V", new Object[] { this, bodyAdapter });
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      // The return keeps the flag write below from also running when the call is forwarded.
      localIncrementalChange._access$dispatch("onReceive.(Landroid/content/Context;Landroid/content/Intent;)V", new Object[] { this, context, intent });
      return; }
    // Sets only the flag; neither the Context nor the Intent is read, so any broadcast this
    // receiver gets has the same effect.
    this.this$0.mRestartSync = true;
  }

  /**
   * Constructor for the forwarded code: it does not consult $change and takes this$0 from the
   * array; the exception parameter is not read.
   */
  ApiSyncAdapter$1(Object[] args, InstantReloadException e) {
    this$0 = reloadedAdapter(args);
  }

  // Checks the constructor signature chosen by the reloaded code and returns its adapter argument.
  private static ApiSyncAdapter reloadedAdapter(Object[] args) {
    String signature = (String)args[0];
    switch (signature.hashCode()) {
    case -1024074389:
      // For this signature the adapter is expected in the second slot.
      return (ApiSyncAdapter)args[1];
    case 1550206337:
      // For this signature no adapter is taken from the array, and the reload constructor stores
      // null in this$0.
      return null;
    default:
      throw rethrow(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/util/api/ApiSyncAdapter$1")));
    }
  }

  public static Object access$super(ApiSyncAdapter$1 instance, String methodName, Object... args) {
    try {
      Object result;
      // Dispatches on the String hash of methodName: each case unpacks args by casting, or by
      // calling intValue or longValue on a Number, runs the matching super* helper, boxes int and
      // boolean results and yields null for void calls. An unmatched name throws
      // InstantReloadException.
      switch (methodName.hashCode()) {
      case -2128160755:
        result = instance.superToString();
        break;
      case -1866448526: {
        boolean abortBroadcast = instance.superGetAbortBroadcast();
        result = new Boolean(abortBroadcast);
        break;
      }
      case -1750265552:
        instance.superSetResultCode(((Number)args[0]).intValue());
        result = null;
        break;
      case -1708376663: {
        boolean orderedBroadcast = instance.superIsOrderedBroadcast();
        result = new Boolean(orderedBroadcast);
        break;
      }
      case -1600833221:
        instance.superWait(((Number)args[0]).longValue(), ((Number)args[1]).intValue());
        result = null;
        break;
      case -1554832987:
        instance.superFinalize();
        result = null;
        break;
      case -1370181318:
        instance.superSetResultData((String)args[0]);
        result = null;
        break;
      case -1354024795:
        instance.superClearAbortBroadcast();
        result = null;
        break;
      case -1166127280:
        instance.superNotify();
        result = null;
        break;
      case -1021472056:
        instance.superWait(((Number)args[0]).longValue());
        result = null;
        break;
      case -712101345:
        instance.superNotifyAll();
        result = null;
        break;
      case -676630455: {
        boolean initialStickyBroadcast = instance.superIsInitialStickyBroadcast();
        result = new Boolean(initialStickyBroadcast);
        break;
      }
      case -600167525:
        // The Boolean argument is unboxed into the helper's boolean parameter.
        instance.superSetOrderedHint((Boolean)args[0]);
        result = null;
        break;
      case -44124851:
        // Expects three arguments in order: the result code as a Number, the data String and the
        // extras Bundle.
        instance.superSetResult(((Number)args[0]).intValue(), (String)args[1], (Bundle)args[2]);
        result = null;
        break;
      case -16892261:
        result = instance.superGetResultExtras((Boolean)args[0]);
        break;
      case 86865995:
        instance.superSetResultExtras((Bundle)args[0]);
        result = null;
        break;
      case 201261558:
        result = instance.superGetClass();
        break;
      case 244142972:
        instance.superWait();
        result = null;
        break;
      case 745144346: {
        int resultCode = instance.superGetResultCode();
        result = new Integer(resultCode);
        break;
      }
      case 875801888:
        instance.superSetDebugUnregister((Boolean)args[0]);
        result = null;
        break;
      case 1403628309: {
        int hashCode = instance.superHashCode();
        result = new Integer(hashCode);
        break;
      }
      case 1450842402:
        // The PendingResult from goAsync is returned as is.
        result = instance.superGoAsync();
        break;
      case 1779869689:
        result = instance.superPeekService((Context)args[0], (Intent)args[1]);
        break;
      case 1814730534: {
        boolean equals = instance.superEquals(args[0]);
        result = new Boolean(equals);
        break;
      }
      case 1901710532: {
        boolean debugUnregister = instance.superGetDebugUnregister();
        result = new Boolean(debugUnregister);
        break;
      }
      case 1969655228:
        result = instance.superGetResultData();
        break;
      case 2025021518:
        result = instance.superClone();
        break;
      case 2103697272:
        instance.superAbortBroadcast();
        result = null;
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
          methodName, Integer.valueOf(methodName.hashCode()), "com/drabemex/ifixit/util/api/ApiSyncAdapter$1"));
      }
      return result;
    } catch (Throwable throwable) {
      // Lets checked exceptions from wait, finalize and clone, and the InstantReloadException
      // thrown above, leave a method that declares no throws clause.
      throw rethrow(throwable);
    }
  }

  // Throws a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so the throwable is rethrown unchanged; the RuntimeException return type exists
    // so callers can write throw rethrow(...).
    throw (T)thrown;
  }

  /**
   * Each helper calls the BroadcastReceiver or Object implementation directly, which gives
   * access$super a path that bypasses any forwarded override in this class.
   */
  private String superToString() {
    return super.toString();
  }

  private boolean superGetAbortBroadcast() {
    return super.getAbortBroadcast();
  }

  private void superSetResultCode(int code) {
    super.setResultCode(code);
  }

  private boolean superIsOrderedBroadcast() {
    return super.isOrderedBroadcast();
  }

  private void superWait(long timeout, int nanos) throws InterruptedException {
    super.wait(timeout, nanos);
  }

  private void superFinalize() throws Throwable {
    super.finalize();
  }

  private void superSetResultData(String data) {
    super.setResultData(data);
  }

  private void superClearAbortBroadcast() {
    super.clearAbortBroadcast();
  }

  private void superNotify() {
    super.notify();
  }

  private void superWait(long timeout) throws InterruptedException {
    super.wait(timeout);
  }

  private void superNotifyAll() {
    super.notifyAll();
  }

  private boolean superIsInitialStickyBroadcast() {
    return super.isInitialStickyBroadcast();
  }

  private void superSetOrderedHint(boolean isOrdered) {
    super.setOrderedHint(isOrdered);
  }

  private void superSetResult(int code, String data, Bundle extras) {
    super.setResult(code, data, extras);
  }

  private Bundle superGetResultExtras(boolean makeMap) {
    return super.getResultExtras(makeMap);
  }

  private void superSetResultExtras(Bundle extras) {
    super.setResultExtras(extras);
  }

  private Class superGetClass() {
    return super.getClass();
  }

  private void superWait() throws InterruptedException {
    super.wait();
  }

  private int superGetResultCode() {
    return super.getResultCode();
  }

  private void superSetDebugUnregister(boolean debug) {
    super.setDebugUnregister(debug);
  }

  private int superHashCode() {
    return super.hashCode();
  }

  private BroadcastReceiver.PendingResult superGoAsync() {
    return super.goAsync();
  }

  private IBinder superPeekService(Context context, Intent service) {
    return super.peekService(context, service);
  }

  private boolean superEquals(Object other) {
    return super.equals(other);
  }

  private boolean superGetDebugUnregister() {
    return super.getDebugUnregister();
  }

  private String superGetResultData() {
    return super.getResultData();
  }

  private Object superClone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * The last helper, like the others, passes straight through to BroadcastReceiver with no state
   * of its own.
   */
  private void superAbortBroadcast() {
    super.abortBroadcast();
  }
}
