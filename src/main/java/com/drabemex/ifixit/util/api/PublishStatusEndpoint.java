/*
 * Turns a query into the relative path guides/<query>, parses a JSON reply with
 * JSONHelper.parseGuide into an ApiEvent.PublishStatus, and gives out an empty PublishStatus from
 * getEvent; these local bodies match PublishGuideEndpoint. Before doing anything else, each public
 * method reads the shared static $change into a local. If it is set, the call is forwarded to
 * _access$dispatch with a descriptor string and this as the first argument, and the dispatch
 * result is cast and returned instead. Construction passes through initInstance, which consults
 * the same field.
 */
package com.drabemex.ifixit.util.api;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.util.JSONHelper;

import org.json.JSONException;

public final class PublishStatusEndpoint implements ApiEndpoint.Endpoint {
   /**
    * The field is read once per call into a local, so the null test and the dispatch see one value
    * even if another thread replaces the field meanwhile.
    */
   public static transient volatile IncrementalChange $change;

   public PublishStatusEndpoint() {
      initInstance();
   }

   @Override
   public String createUrl(String query) {
      IncrementalChange change = $change;
      // Example: query "7" yields "guides/7"; a null query yields "guides/null".
      return change != null?(String)change._access$dispatch("createUrl.(Ljava/lang/String;)Ljava/lang/String;", new Object[]{this, query}):"guides/" + query;
   }

   @Override
   public ApiEvent<?> parse(String json) throws JSONException {
      IncrementalChange change = $change;
      // The event's result is whatever parseGuide returns for the raw text, and nothing here
      // checks it. Any exception from parseGuide propagates out of parse.
      return change != null?(ApiEvent)change._access$dispatch("parse.(Ljava/lang/String;)Lcom/drabemex/ifixit/util/api/ApiEvent;", new Object[]{this, json}):(new ApiEvent.PublishStatus()).setResult(JSONHelper.parseGuide(json));
   }

   @Override
   public ApiEvent<?> getEvent() {
      IncrementalChange change = $change;
      // A fresh PublishStatus is created on each call, with no result set.
      return change != null?(ApiEvent)change._access$dispatch("getEvent.()Lcom/drabemex/ifixit/util/api/ApiEvent;", new Object[]{this}):new ApiEvent.PublishStatus();
   }

   PublishStatusEndpoint(Object[] args, InstantReloadException e) {
      initFromArgs(args, e);
   }

   // Lets hot-swapped code reach the Object methods of this instance.
   public static Object access$super(PublishStatusEndpoint instance, String name, Object... args) {
      try {
         Object result;
         // Dispatch keys on name.hashCode() only. Methods returning void give null, and the int
         // and boolean results are boxed with new Integer and new Boolean.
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
               throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$30"));
         }
         return result;
      } catch (Throwable thrown) {
         // rethrow$ never returns, so this throw only satisfies the compiler; the original
         // Throwable is what propagates.
         throw rethrow$(thrown);
      }
   }

   // Runs a hot-swapped constructor when one is installed.
   private void initInstance() {
      IncrementalChange change = $change;
      if (change != null) {
         Object[] args = new Object[1];
         args[0] = args;
         initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
      }
      if (change != null) {
         // This runs after init$args has been handled, with this as its only argument.
         change._access$dispatch("init$body.(Lcom/drabemex/ifixit/util/api/ApiEndpoint$30;)V", new Object[]{this});
      }
   }

   private void initFromArgs(Object[] args, InstantReloadException e) {
      // args must be non-null with a String at index 0, or this line throws.
      String name = (String) args[0];
      switch (name.hashCode()) {
         case -1968665286:
            break;
         case 1724203232:
            // Re-entering initInstance here runs the init$args and init$body dispatches again.
            initInstance();
            break;
         default:
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/util/api/ApiEndpoint$30"));
      }
   }

   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // This is an unchecked cast to a type parameter, so nothing is wrapped and checked
      // exceptions escape methods that do not declare them.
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
