/*
 * Maps an endpoint to a relative "guides/<query>" URL, turns the JSON reply into a guide held by a
 * StepReorder event, and can also hand out a bare StepReorder event. Each public method first
 * reads the shared static $change. If a patch object is set there, the method forwards its
 * signature string and arguments to that object and returns what it gives back; otherwise it runs
 * its own body. access$super and the private super$ wrappers let a patch reach Object's methods on
 * an instance. init$0 and init$1 let a patch take part in construction.
 */
package com.drabemex.ifixit.util.api;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.util.JSONHelper;

import org.json.JSONException;

public final class ApiEndpoint$31
  implements ApiEndpoint.Endpoint
{
  /**
   * Static and volatile, so one assignment reroutes calls on every instance at once. Each method
   * copies it into a local, so the null check and the dispatch use the same object.
   */
  public static transient volatile IncrementalChange $change;
  
  public ApiEndpoint$31()
  {
    init$0();
  }
  
  public String createUrl(String query)
  {
    IncrementalChange change = $change;
    if (change != null) {
      return (String)change._access$dispatch("createUrl.(Ljava/lang/String;)Ljava/lang/String;", new Object[] { this, query });
    }
    // The query is appended as given, with no encoding or checks; for example "42" gives
    // "guides/42".
    return "guides/" + query;
  }
  
  public ApiEvent<?> parse(String json)
    throws JSONException
  {
    IncrementalChange change = $change;
    if (change != null) {
      return (ApiEvent)change._access$dispatch("parse.(Ljava/lang/String;)Lcom/drabemex/ifixit/util/api/ApiEvent;", new Object[] { this, json });
    }
    // parseGuide reads the whole reply body. A JSONException it throws reaches the caller and no
    // event is built; otherwise setResult's return value is what the caller gets.
    return new ApiEvent.StepReorder().setResult(JSONHelper.parseGuide(json));
  }
  
  public ApiEvent<?> getEvent()
  {
    IncrementalChange change = $change;
    if (change != null) {
      return (ApiEvent)change._access$dispatch("getEvent.()Lcom/drabemex/ifixit/util/api/ApiEvent;", new Object[] { this });
    }
    // Builds a fresh event on each call, the same type that parse fills in, but without calling
    // setResult.
    return new ApiEvent.StepReorder();
  }
  
  /**
   * Used by patched construction: it skips init$0 and only checks the signature passed in args[0].
   */
  ApiEndpoint$31(Object[] args, InstantReloadException marker)
  {
    init$1(args, marker);
  }
  
  // Instant Run hook: calls Object's own methods, picked by the hash of their signature
  public static Object access$super(ApiEndpoint$31 instance, String signature, Object... args)
  {
    try {
      Object result;
      // Each case maps the hash of a method signature to one wrapper; a hash with no case throws
      // InstantReloadException naming the signature, its hash and this class.
      switch (signature.hashCode()) {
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
      case 1403628309: {
        int hashCode = instance.super$hashCode();
        // The method returns Object, so primitive results are boxed here and void calls give null.
        result = new Integer(hashCode);
        break;
      }
      case 1814730534: {
        boolean equals = instance.super$equals(args[0]);
        result = new Boolean(equals);
        break;
      }
      case 2025021518:
        result = instance.super$clone();
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$31"));
      }
      return result;
    } catch (Throwable undeclared) {
      // Checked exceptions from wait, finalize or clone leave through rethrow$ unchanged, without
      // being declared here.
      throw rethrow$(undeclared);
    }
  }
  
  // Instant Run constructor hooks; they only act once a patch has been loaded
  private void init$0()
  {
    IncrementalChange change = $change;
    if (change != null) {
      Object[] args = new Object[1];
      // The array's first slot holds the array itself. The patch's init$args returns an Object[]
      // whose first element must be a signature string for init$1.
      args[0] = args;
      init$1((Object[])change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
    }
    if (change != null) {
      // Runs after the argument step, so the patch's constructor body sees this instance.
      change._access$dispatch("init$body.(Lcom/drabemex/ifixit/util/api/ApiEndpoint$31;)V", new Object[] { this });
    }
  }
  
  private void init$1(Object[] args, InstantReloadException marker)
  {
    String signature = (String)args[0];
    // One known hash does nothing, the other runs init$0 again, and any other hash throws.
    switch (signature.hashCode()) {
    case -1968665286:
      break;
    case 1725126753:
      init$0();
      break;
    default:
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$31"));
    }
  }
  
  // Rethrows any throwable without having to declare it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
    throws T
  {
    // The cast to T is unchecked, so the original throwable is thrown as is. The RuntimeException
    // return type is never produced; it only lets callers write "throw rethrow$(...)".
    throw (T)thrown;
  }
  
  /**
   * Only code inside this class can call super on it, so these private wrappers exist for
   * access$super to reach Object's own versions.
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
