/*
 * Maps the user's images endpoint onto the API layer: createUrl appends the caller's query to
 * "user/media/images", getEvent hands out an empty ApiEvent.UserImages, and parse fills a new
 * UserImages event with what JSONHelper.parseUserImages builds from the response text. Each public
 * method first reads the static $change field. When it is set, the call goes to _access$dispatch
 * with the method's signature string and the local body is skipped. The constructors, access$super
 * and the super$ helpers let that forwarded code build instances and reach the Object methods.
 */
package com.drabemex.ifixit.util.api;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.util.JSONHelper;

import org.json.JSONException;

public final class ApiEndpoint$13
  implements ApiEndpoint.Endpoint
{
  // Instant Run hook: when set, calls are redirected to the swapped-in code.
  public static transient volatile IncrementalChange $change;
  
  public ApiEndpoint$13()
  {
    init$0();
  }
  
  ApiEndpoint$13(Object[] args, InstantReloadException marker)
  {
    init$1(args, marker);
  }
  
  /**
   * Plain concatenation, so the query must bring its own separator: "?page=2" gives
   * "user/media/images?page=2", an empty query gives the bare path, and null gives
   * "user/media/imagesnull".
   */
  public String createUrl(String query)
  {
    IncrementalChange change = $change;
    String url;
    if (change != null) {
      url = (String)change._access$dispatch("createUrl.(Ljava/lang/String;)Ljava/lang/String;", new Object[] { this, query });
    } else {
      url = "user/media/images" + query;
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
      event = new ApiEvent.UserImages();
    }
    return event;
  }
  
  /**
   * The response is parsed before the event is filled, so a JSONException raised during parsing
   * reaches the caller and no event is returned; otherwise the result is whatever setResult gives
   * back.
   */
  public ApiEvent<?> parse(String json)
    throws JSONException
  {
    IncrementalChange change = $change;
    ApiEvent event;
    if (change != null) {
      event = (ApiEvent)change._access$dispatch("parse.(Ljava/lang/String;)Lcom/drabemex/ifixit/util/api/ApiEvent;", new Object[] { this, json });
    } else {
      event = new ApiEvent.UserImages().setResult(JSONHelper.parseUserImages(json));
    }
    return event;
  }
  
  // Lets swapped-in code reach the Object super methods, keyed by the signature's hash.
  public static Object access$super(ApiEndpoint$13 instance, String methodId, Object... args)
  {
    try
    {
      Object result;
      // Picks the Object method by the hash of methodId alone; any hash not listed falls to the
      // default case and throws.
      switch (methodId.hashCode())
      {
      case -2128160755:
        result = instance.super$toString();
        break;
      case -1600833221:
        // Arguments are unboxed through Number, so any numeric wrapper is accepted; a non-numeric
        // one throws ClassCastException, which the catch below passes on unchanged.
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
        result = new Integer(instance.super$hashCode());
        break;
      case 1814730534:
        result = new Boolean(instance.super$equals(args[0]));
        break;
      case 2025021518:
        result = instance.super$clone();
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodId, Integer.valueOf(methodId.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$13"));
      }
      return result;
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }
  
  /**
   * Does nothing when $change is null; otherwise the dispatcher first supplies the constructor
   * arguments, init$1 checks the id they carry, and then init$body runs on this instance.
   */
  private void init$0()
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      Object[] args = new Object[1];
      args[0] = args;
      init$1((Object[])change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
    }
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/drabemex/ifixit/util/api/ApiEndpoint$13;)V", new Object[] { this });
    }
  }
  
  private void init$1(Object[] args, InstantReloadException marker)
  {
    String constructorId = (String)args[0];
    switch (constructorId.hashCode())
    {
    case -1968665286:
      break;
    case 1669715493:
      init$0();
      break;
    default:
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", constructorId, Integer.valueOf(constructorId.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$13"));
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
    throws T
  {
    // The cast to T is unchecked after erasure, so the throwable leaves as itself, checked or not;
    // the RuntimeException return type only lets callers write throw rethrow$(...).
    throw (T)thrown;
  }
  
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
