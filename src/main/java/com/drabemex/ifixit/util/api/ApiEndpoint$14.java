/*
 * Serves the user's videos endpoint: createUrl joins "user/media/videos" with the caller's query,
 * getEvent returns a new empty ApiEvent.UserVideos, and parse stores the output of
 * JSONHelper.parseUserVideos in a new UserVideos event. Before doing its own work, each public
 * method checks the static $change field. When it is set, the method hands its arguments to
 * _access$dispatch under a signature string and returns that result instead. The remaining members
 * support that redirection for construction and for calls to Object methods.
 */
package com.drabemex.ifixit.util.api;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.util.JSONHelper;

import org.json.JSONException;

public final class ApiEndpoint$14
  implements ApiEndpoint.Endpoint
{
  // Instant Run hook: when set, calls are redirected to the swapped-in code.
  public static transient volatile IncrementalChange $change;
  
  public ApiEndpoint$14()
  {
    init$0();
  }
  
  /**
   * Entry for swapped-in code: args[0] must be a constructor id string that init$1 recognises, and
   * marker is not read.
   */
  ApiEndpoint$14(Object[] args, InstantReloadException marker)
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
      // For example, a query of "?limit=20" yields "user/media/videos?limit=20"; the query is not
      // escaped or checked here.
      url = "user/media/videos" + query;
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
      // On the local path every call creates a separate, unfilled event, so callers do not share
      // one through this method.
      event = new ApiEvent.UserVideos();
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
      event = new ApiEvent.UserVideos().setResult(JSONHelper.parseUserVideos(json));
    }
    return event;
  }
  
  // Lets swapped-in code reach the Object super methods, keyed by the signature's hash.
  public static Object access$super(ApiEndpoint$14 instance, String methodId, Object... args)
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
        // Primitive results are boxed because the method returns Object; void cases return null.
        result = new Integer(instance.super$hashCode());
        break;
      case 1814730534:
        result = new Boolean(instance.super$equals(args[0]));
        break;
      case 2025021518:
        result = instance.super$clone();
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodId, Integer.valueOf(methodId.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$14"));
      }
      return result;
    }
    catch (Throwable thrown)
    {
      // Any failure, including the InstantReloadException from the default case, is rethrown as
      // itself rather than wrapped.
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
      init$1((Object[])change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
    }
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/drabemex/ifixit/util/api/ApiEndpoint$14;)V", new Object[] { this });
    }
  }
  
  private void init$1(Object[] args, InstantReloadException marker)
  {
    String constructorId = (String)args[0];
    // Of the two accepted ids, one needs no further work and the other re-enters init$0; an
    // unknown id throws with the id, its hash and the class path.
    switch (constructorId.hashCode())
    {
    case -1968665286:
      break;
    case 1670639014:
      init$0();
      break;
    default:
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", constructorId, Integer.valueOf(constructorId.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$14"));
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
    throws T
  {
    throw (T)thrown;
  }
  
  /**
   * Each super$ helper forwards to Object's method of the same name so access$super can reach it
   * by a case label.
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
