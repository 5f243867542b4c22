/*
 * Maps a guide id to the relative path guides/<id>/completed, reports any reply as an
 * ApiEvent.CompleteGuide whose result is true, and gives out an empty CompleteGuide from getEvent.
 * Each public method reads the shared static $change once. When it is non-null, the call goes to
 * _access$dispatch with a method descriptor string and an argument array that begins with this,
 * and the local body is skipped. Construction takes the same route through initInstance, with
 * initFromArgs, access$super and rethrow$ supporting that forwarded path.
 */
package com.drabemex.ifixit.util.api;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import org.json.JSONException;

public final class CompleteGuideEndpoint implements ApiEndpoint.Endpoint {
   /**
    * One value is shared by every instance of the class, and it is volatile, so a value set on one
    * thread is seen by the next call on another. Each method copies it to a local so that its null
    * test and its dispatch use the same value.
    */
   public static transient volatile IncrementalChange $change;

   public CompleteGuideEndpoint() {
      initInstance();
   }

   @Override
   public String createUrl(String guideid) {
      IncrementalChange change = $change;
      // Example: guideid "123" gives "guides/123/completed"; a null id is concatenated as the text
      // null.
      return change != null?(String)change._access$dispatch("createUrl.(Ljava/lang/String;)Ljava/lang/String;", new Object[]{this, guideid}):"guides/" + guideid + "/completed";
   }

   @Override
   public ApiEvent<?> parse(String data) throws JSONException {
      IncrementalChange change = $change;
      // The data argument is not read, so the event's result is Boolean true whatever reply
      // arrives, null included.
      return change != null?(ApiEvent)change._access$dispatch("parse.(Ljava/lang/String;)Lcom/drabemex/ifixit/util/api/ApiEvent;", new Object[]{this, data}):(new ApiEvent.CompleteGuide()).setResult(Boolean.valueOf(true));
   }

   @Override
   public ApiEvent<?> getEvent() {
      IncrementalChange change = $change;
      // A new CompleteGuide is created on each call, with no result set on it here.
      return change != null?(ApiEvent)change._access$dispatch("getEvent.()Lcom/drabemex/ifixit/util/api/ApiEvent;", new Object[]{this}):new ApiEvent.CompleteGuide();
   }

   CompleteGuideEndpoint(Object[] args, InstantReloadException e) {
      initFromArgs(args, e);
   }

   // Lets hot-swapped code reach the Object methods of this instance.
   public static Object access$super(CompleteGuideEndpoint instance, String name, Object... args) {
      try {
         Object result;
         // The branch is chosen by the hash of the name alone. Void methods yield null, and int or
         // boolean results are boxed so that each branch ends with an Object.
         switch (name.hashCode()) {
            case -2128160755:
               result = instance.super$toString();
               break;
            case -1600833221:
               instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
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
               instance.super$wait(((Number) args[0]).longValue());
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
               throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$28"));
         }
         return result;
      } catch (Throwable thrown) {
         // Because rethrow$ throws what it receives unchanged, a checked InterruptedException or
         // CloneNotSupportedException reaches the caller unwrapped.
         throw rethrow$(thrown);
      }
   }

   // Runs a hot-swapped constructor when one is installed.
   private void initInstance() {
      IncrementalChange change = $change;
      if (change != null) {
         // The array holds itself at index 0 and is sent to the init$args dispatch; the array that
         // comes back must carry a String at index 0 for initFromArgs.
         Object[] args = new Object[1];
         args[0] = args;
         initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
      }
      if (change != null) {
         // This runs after initFromArgs returns, passing this as the single argument.
         change._access$dispatch("init$body.(Lcom/drabemex/ifixit/util/api/ApiEndpoint$28;)V", new Object[]{this});
      }
   }

   private void initFromArgs(Object[] args, InstantReloadException e) {
      // A non-String at index 0 fails the cast with ClassCastException, and a null one fails at
      // hashCode with NullPointerException.
      String name = (String) args[0];
      switch (name.hashCode()) {
         case -1968665286:
            break;
         case 1702962249:
            initInstance();
            break;
         default:
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$28"));
      }
   }

   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast to T is unchecked, so the Throwable leaves as it came, checked or not; the
      // RuntimeException return type lets callers write throw rethrow$(...).
      throw (T) thrown;
   }

   private String super$toString() {
      return super.toString();
   }

   private void super$wait(long timeout, int nanos) throws InterruptedException {
      super.wait(timeout, nanos);
   }

   private void super$finalize() throws Throwable {
      super.finalize();
   }

   private void super$notify() {
      super.notify();
   }

   private void super$wait(long timeout) throws InterruptedException {
      super.wait(timeout);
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

   private boolean super$equals(Object other) {
      return super.equals(other);
   }

   private Object super$clone() throws CloneNotSupportedException {
      return super.clone();
   }
}
