/*
 * Covers the user's embeds endpoint: createUrl appends the caller's query to "user/media/embeds",
 * getEvent returns a new empty ApiEvent.UserEmbeds, and parse wraps the output of
 * JSONHelper.parseUserEmbeds in a new UserEmbeds event. Every public method reads the static
 * $change field first. If it is set, the method returns what _access$dispatch gives for its
 * signature string instead of running its own body. The constructors, access$super and super$
 * helpers exist so that forwarded code can construct instances and invoke Object methods.
 */
package com.drabemex.ifixit.util.api;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.util.JSONHelper;

import org.json.JSONException;

public final class ApiEndpoint$16
  implements ApiEndpoint.Endpoint
{
  // Instant Run hook: when set, calls are redirected to the swapped-in code.
  public static transient volatile IncrementalChange $change;
  
  /**
   * Runs init$0, which has no effect unless $change is already set when the object is built.
   */
  public ApiEndpoint$16()
  {
    init$0();
  }
  
  ApiEndpoint$16(Object[] args, InstantReloadException marker)
  {
    init$1(args, marker);
  }
  
  public String createUrl(String query)
  {
    IncrementalChange change = $change;
    String url;
    if (change != null) {
      url = (String)change._access$dispatch("createUrl.(Ljava/lang/String;)Ljava/lang/String;", new Object[] { this, query });
    } else {
      // A query of "?offset=40" gives "user/media/embeds?offset=40"; with null the word "null" is
      // appended.
      url = "user/media/embeds" + query;
    }
    return url;
  }
  
  public ApiEvent<?> getEvent()
  {
    IncrementalChange change = $change;
    ApiEvent event;
    if (change != null) {
      event = (ApiEvent)change._access$dispatch("getEvent.()Lcom/drabemex/ifixit/util/api/ApiEvent;", new Object[] { this });
    } else {
      event = new ApiEvent.UserEmbeds();
    }
    return event;
  }
  
  public ApiEvent<?> parse(String json)
    throws JSONException
  {
    IncrementalChange change = $change;
    ApiEvent event;
    if (change != null) {
      event = (ApiEvent)change._access$dispatch("parse.(Ljava/lang/String;)Lcom/drabemex/ifixit/util/api/ApiEvent;", new Object[] { this, json });
    } else {
      // The new event is built before parsing, but a JSONException from parsing propagates, so
      // that event is dropped and never returned.
      event = new ApiEvent.UserEmbeds().setResult(JSONHelper.parseUserEmbeds(json));
    }
    return event;
  }
  
  // Lets swapped-in code reach the Object super methods, keyed by the signature's hash.
  public static Object access$super(ApiEndpoint$16 instance, String methodId, Object... args)
  {
    try
    {
      Object result;
      switch (methodId.hashCode())
      {
      case -2128160755:
        result = instance.super$toString();
        break;
      case -1600833221:
        instance.super$wait(((Number)args[0]).longValue(), ((Number)args[1]).intValue());
        result = null;
        break;
      case -1554832987:
        instance.super$finalize();
        result = null;
        break;
      case -1166127280:
        instance.super$notify();
        result = null;
        break;
      case -1021472056:
        instance.super$wait(((Number)args[0]).longValue());
        result = null;
        break;
      case -712101345:
        instance.super$notifyAll();
        result = null;
        break;
      case 201261558:
        result = instance.super$getClass();
        break;
      case 244142972:
        instance.super$wait();
        result = null;
        break;
      case 1403628309:
        // int and boolean results are boxed since the method returns Object; void cases yield
        // null.
        result = new Integer(instance.super$hashCode());
        break;
      case 1814730534:
        result = new Boolean(instance.super$equals(args[0]));
        break;
      case 2025021518:
        result = instance.super$clone();
        break;
      default:
        // The message carries the id, its hash and the class path so an unmatched dispatch can be
        // traced.
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodId, Integer.valueOf(methodId.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$16"));
      }
      return result;
    }
    catch (Throwable thrown)
    {
      // Sends every caught throwable through rethrow$, so callers see the original exception type
      // rather than a wrapper.
      throw rethrow$(thrown);
    }
  }
  
  private void init$0()
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      Object[] args = new Object[1];
      args[0] = args;
      // The array returned by init$args must hold a constructor id at index 0, since init$1 casts
      // that element to String.
      init$1((Object[])change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
    }
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/drabemex/ifixit/util/api/ApiEndpoint$16;)V", new Object[] { this });
    }
  }
  
  private void init$1(Object[] args, InstantReloadException marker)
  {
    String constructorId = (String)args[0];
    switch (constructorId.hashCode())
    {
    case -1968665286:
      break;
    case 1672486056:
      init$0();
      break;
    default:
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", constructorId, Integer.valueOf(constructorId.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$16"));
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
    throws T
  {
    throw (T)thrown;
  }
  
  /**
   * These super$ helpers call Object's own methods, giving access$super a direct route to each
   * one.
   */
  private String super$toString()
  {
    return super.toString();
  }
  
  private void super$wait(long timeout, int nanos)
    throws InterruptedException
  {
    super.wait(timeout, nanos);
  }
  
  private void super$finalize()
    throws Throwable
  {
    super.finalize();
  }
  
  private void super$notify()
  {
    super.notify();
  }
  
  private void super$wait(long timeout)
    throws InterruptedException
  {
    super.wait(timeout);
  }
  
  private void super$notifyAll()
  {
    super.notifyAll();
  }
  
  private Class super$getClass()
  {
    return super.getClass();
  }
  
  private void super$wait()
    throws InterruptedException
  {
    super.wait();
  }
  
  private int super$hashCode()
  {
    return super.hashCode();
  }
  
  private boolean super$equals(Object other)
  {
    return super.equals(other);
  }
  
  private Object super$clone()
    throws CloneNotSupportedException
  {
    return super.clone();
  }
}
