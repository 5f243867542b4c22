/*
 * Builds a relative "guides/<query>" URL, turns a JSON object reply into a single step held by a
 * StepSave event, and can also give a bare StepSave event. Each public method starts by reading
 * the shared static $change. A set patch receives the call as a signature string plus arguments
 * and supplies the result; with no patch the local body runs. access$super and the super$ wrappers
 * expose Object's methods on an instance to a patch. init$0 and init$1 bring the patch into
 * construction.
 */
package com.drabemex.ifixit.util.api;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.util.JSONHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiEndpoint$33
  implements ApiEndpoint.Endpoint
{
  /**
   * Shared by all instances and volatile, so setting it once reroutes every call. Each method
   * copies it into a local first, so the test and the dispatch agree.
   */
  public static transient volatile IncrementalChange $change;
  
  public ApiEndpoint$33()
  {
    init$0();
  }
  
  public String createUrl(String query)
  {
    IncrementalChange change = $change;
    if (change != null) {
      return (String)change._access$dispatch("createUrl.(Ljava/lang/String;)Ljava/lang/String;", new Object[] { this, query });
    }
    // The query is used as given, so "15" yields "guides/15".
    return "guides/" + query;
  }
  
  public ApiEvent<?> parse(String json)
    throws JSONException
  {
    IncrementalChange change = $change;
    if (change != null) {
      return (ApiEvent)change._access$dispatch("parse.(Ljava/lang/String;)Lcom/drabemex/ifixit/util/api/ApiEvent;", new Object[] { this, json });
    }
    // Unlike the guide endpoints, this one parses the body into a JSONObject first, so text that
    // is not a JSON object throws JSONException from the constructor before parseStep runs. The
    // literal 0 is passed on to parseStep unchanged.
    return new ApiEvent.StepSave().setResult(JSONHelper.parseStep(new JSONObject(json), 0));
  }
  
  public ApiEvent<?> getEvent()
  {
    IncrementalChange change = $change;
    if (change != null) {
      return (ApiEvent)change._access$dispatch("getEvent.()Lcom/drabemex/ifixit/util/api/ApiEvent;", new Object[] { this });
    }
    // Each call gives a new StepSave, without the setResult step that parse adds.
    return new ApiEvent.StepSave();
  }
  
  /**
   * Reached during patched construction; it bypasses init$0 and only validates the signature in
   * args[0].
   */
  ApiEndpoint$33(Object[] args, InstantReloadException marker)
  {
    init$1(args, marker);
  }
  
  // Instant Run hook: calls Object's own methods, picked by the hash of their signature
  public static Object access$super(ApiEndpoint$33 instance, String signature, Object... args)
  {
    try {
      Object result;
      // The switch runs on the signature's hashCode; if no case matches, InstantReloadException
      // reports the signature, its hash and this class.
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
        // The result is returned as Object, so int and boolean results are boxed and void wrappers
        // return null.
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
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$33"));
      }
      return result;
    } catch (Throwable undeclared) {
      // Checked exceptions from wait, finalize or clone are passed on through rethrow$ without a
      // throws clause here.
      throw rethrow$(undeclared);
    }
  }
  
  // Instant Run constructor hooks; they only act once a patch has been loaded
  private void init$0()
  {
    IncrementalChange change = $change;
    if (change != null) {
      Object[] args = new Object[1];
      // Slot 0 points back at the array itself. The Object[] that init$args returns must start
      // with a signature string, which init$1 checks.
      args[0] = args;
      init$1((Object[])change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
    }
    if (change != null) {
      // init$body is sent after the argument step, with this instance as its only argument.
      change._access$dispatch("init$body.(Lcom/drabemex/ifixit/util/api/ApiEndpoint$33;)V", new Object[] { this });
    }
  }
  
  private void init$1(Object[] args, InstantReloadException marker)
  {
    String signature = (String)args[0];
    // One accepted hash does nothing, the other calls init$0 once more, and any other hash throws.
    switch (signature.hashCode()) {
    case -1968665286:
      break;
    case 1726973795:
      init$0();
      break;
    default:
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$33"));
    }
  }
  
  // Rethrows any throwable without having to declare it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
    throws T
  {
    // The cast to T is unchecked at run time, so the caught throwable is rethrown untouched. The
    // return type is never produced and exists only for "throw rethrow$(...)" call sites.
    throw (T)thrown;
  }
  
  /**
   * super can only be called from within this class, which is why access$super reaches Object's
   * versions through these private wrappers.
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
