/*
 * Builds the relative path guides/<query> and turns a JSON reply into an ApiEvent.PublishStatus
 * whose result is what JSONHelper.parseGuide returns; getEvent hands out an empty PublishStatus.
 * Its local behaviour matches PublishStatusEndpoint line for line. Every public method first
 * copies the shared static $change. When it is non-null, the call is sent to _access$dispatch with
 * a descriptor string and an array starting with this, and nothing else in the method runs. The
 * constructor goes through initInstance under the same rule.
 */
package com.drabemex.ifixit.util.api;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.util.JSONHelper;

import org.json.JSONException;

public final class PublishGuideEndpoint implements ApiEndpoint.Endpoint {
   /**
    * One value serves all instances, and it is volatile, so a replacement set on any thread is
    * seen by later calls; each method reads it once into a local.
    */
   public static transient volatile IncrementalChange $change;

   public PublishGuideEndpoint() {
      // With $change null, initInstance returns at once and the object needs no other setup.
      initInstance();
   }

   @Override
   public String createUrl(String query) {
      IncrementalChange change = $change;
      // Example: query "42" gives "guides/42". The text is concatenated as is, so any slash or
      // question mark in it becomes part of the path.
      return change != null?(String)change._access$dispatch("createUrl.(Ljava/lang/String;)Ljava/lang/String;", new Object[]{this, query}):"guides/" + query;
   }

   @Override
   public ApiEvent<?> parse(String json) throws JSONException {
      IncrementalChange change = $change;
      // An exception from JSONHelper.parseGuide is not caught here and leaves parse without an
      // event.
      return change != null?(ApiEvent)change._access$dispatch("parse.(Ljava/lang/String;)Lcom/drabemex/ifixit/util/api/ApiEvent;", new Object[]{this, json}):(new ApiEvent.PublishStatus()).setResult(JSONHelper.parseGuide(json));
   }

   @Override
   public ApiEvent<?> getEvent() {
      IncrementalChange change = $change;
      return change != null?(ApiEvent)change._access$dispatch("getEvent.()Lcom/drabemex/ifixit/util/api/ApiEvent;", new Object[]{this}):new ApiEvent.PublishStatus();
   }

   PublishGuideEndpoint(Object[] args, InstantReloadException e) {
      // This bypasses the $change test in initInstance and hands args straight to initFromArgs.
      initFromArgs(args, e);
   }

   // Lets hot-swapped code reach the Object methods of this instance.
   public static Object access$super(PublishGuideEndpoint instance, String name, Object... args) {
      try {
         Object result;
         switch (name.hashCode()) {
            case -2128160755:
               result = instance.super$toString();
               break;
            case -1600833221:
               // Both arguments must be Numbers; they are narrowed to a long timeout and an int
               // nanos value.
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
               // Any name whose hash matches no case ends here, with the name and its hash in the
               // message.
               throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$29"));
         }
         return result;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   // Runs a hot-swapped constructor when one is installed.
   private void initInstance() {
      IncrementalChange change = $change;
      if (change != null) {
         Object[] args = new Object[1];
         args[0] = args;
         // The self-referencing array is the argument of the init$args dispatch; the array
         // returned must hold a String at index 0, or initFromArgs throws.
         initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
      }
      if (change != null) {
         change._access$dispatch("init$body.(Lcom/drabemex/ifixit/util/api/ApiEndpoint$29;)V", new Object[]{this});
      }
   }

   private void initFromArgs(Object[] args, InstantReloadException e) {
      String name = (String) args[0];
      switch (name.hashCode()) {
         case -1968665286:
            break;
         case 1703885770:
            // This repeats both dispatches of initInstance while $change is non-null.
            initInstance();
            break;
         default:
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$29"));
      }
   }

   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Each super$ method calls Object's version through super; its checked exceptions are caught in
    * access$super and rethrown unchanged.
    */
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
