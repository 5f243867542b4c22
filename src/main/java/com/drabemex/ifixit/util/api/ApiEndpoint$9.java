/*
 * Describes the endpoint that fetches the full topic category list. createUrl ignores its url
 * argument and returns the fixed relative path "categories/all?limit=100000". parse turns the
 * response body into an ApiEvent.TopicList through JSONHelper.parseAllTopics, and getEvent
 * supplies a TopicList with no result set. Every public method first reads the static $change
 * field and, when it is set, forwards the call with its arguments to that IncrementalChange
 * instead of running its own body. access$super and the super* helpers let the forwarded code
 * reach this instance's Object methods by name.
 */
package com.drabemex.ifixit.util.api;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.util.JSONHelper;

import org.json.JSONException;

/**
 * Topic list API
 */
public final class ApiEndpoint$9 implements ApiEndpoint.Endpoint {
  /**
   * While null, each method runs its own body; once set, the constructor and the three endpoint
   * methods delegate to it. Being volatile, a value stored by another thread is seen on the next
   * call.
   */
  public static transient volatile IncrementalChange $change;

  public ApiEndpoint$9() {
    initialize();
  }

  @Override
  public String createUrl(String url) {
    // Read once into a local, so the null check and the dispatch use the same value even if the
    // field changes in between.
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null)
      return (String)localIncrementalChange._access$dispatch("createUrl.(Ljava/lang/String;)Ljava/lang/String;", new Object[] { this, url });
    // The path is a constant, so the same URL comes back for any argument, including null.
    return "categories/all?limit=100000";
  }

  @Override
  public ApiEvent<?> parse(String jsonString)
    throws JSONException
  {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null)
      return (ApiEvent)localIncrementalChange._access$dispatch("parse.(Ljava/lang/String;)Lcom/drabemex/ifixit/util/api/ApiEvent;", new Object[] { this, jsonString });
    // A JSONException from parseAllTopics is not caught here and reaches the caller.
    return new ApiEvent.TopicList().setResult(JSONHelper.parseAllTopics(jsonString));
  }

  @Override
  public ApiEvent<?> getEvent() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null)
      return (ApiEvent)localIncrementalChange._access$dispatch("getEvent.()Lcom/drabemex/ifixit/util/api/ApiEvent;", new Object[] { this });
    // Unlike parse, this returns a fresh TopicList with no result set.
    return new ApiEvent.TopicList();
  }

  /**
   * Constructor for the forwarded code: it skips initialize() and goes straight to initializeFrom
   * with the supplied array; the exception parameter is not read.
   */
  ApiEndpoint$9(Object[] args, InstantReloadException e) {
    initializeFrom(args, e);
  }

  public static Object access$super(ApiEndpoint$9 instance, String methodName, Object... args) {
    try {
      Object result;
      // Switches on the String hash of methodName; each case calls the matching super* helper,
      // boxes an int or boolean result into Integer or Boolean, and yields null for void methods.
      // A name with no case throws InstantReloadException.
      switch (methodName.hashCode()) {
      case -2128160755:
        result = instance.superToString();
        break;
      case -1600833221:
        instance.superWait(((Number)args[0]).longValue(), ((Number)args[1]).intValue());
        result = null;
        break;
      case -1554832987:
        instance.superFinalize();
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
      case 201261558:
        result = instance.superGetClass();
        break;
      case 244142972:
        instance.superWait();
        result = null;
        break;
      case 1403628309: {
        int hashCode = instance.superHashCode();
        result = new Integer(hashCode);
        break;
      }
      case 1814730534: {
        boolean equals = instance.superEquals(args[0]);
        result = new Boolean(equals);
        break;
      }
      case 2025021518:
        result = instance.superClone();
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
          methodName, Integer.valueOf(methodName.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$9"));
      }
      return result;
    } catch (Throwable throwable) {
      // Passes every throwable out unchanged, including the checked ones from wait, finalize and
      // clone, although this method declares none.
      throw rethrow(throwable);
    }
  }

  private void initialize() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      Object[] args = new Object[1];
      args[0] = args;
      // initializeFrom reads the constructor signature as a String from the first slot of the
      // array that init$args returns.
      initializeFrom((Object[])localIncrementalChange._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
    }
    if (localIncrementalChange != null)
      localIncrementalChange._access$dispatch("init$body.(Lcom/drabemex/ifixit/util/api/ApiEndpoint$9;)V", new Object[] { this });
  }

  // Runs the constructor selected by the reloaded code's signature.
  private void initializeFrom(Object[] args, InstantReloadException e) {
    String signature = (String)args[0];
    switch (signature.hashCode()) {
    case -1968665286:
      break;
    case 1862210628:
      initialize();
      break;
    default:
      throw rethrow(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
        signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$9")));
    }
  }

  // Throws a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable is thrown as is; the
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T)thrown;
  }

  /**
   * Each helper calls the superclass implementation directly, so access$super can reach it even
   * when this class's own methods are forwarded.
   */
  private String superToString() {
    return super.toString();
  }

  private void superWait(long timeout, int nanos) throws InterruptedException {
    super.wait(timeout, nanos);
  }

  private void superFinalize() throws Throwable {
    super.finalize();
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

  private Class superGetClass() {
    return super.getClass();
  }

  private void superWait() throws InterruptedException {
    super.wait();
  }

  private int superHashCode() {
    return super.hashCode();
  }

  private boolean superEquals(Object other) {
    return super.equals(other);
  }

  private Object superClone() throws CloneNotSupportedException {
    return super.clone();
  }
}
