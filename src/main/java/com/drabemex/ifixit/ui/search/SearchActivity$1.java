/*
 * Reacts to item selection in an AdapterView for the enclosing SearchActivity held in this$0. A
 * selection hands the position to SearchActivity.access$002, then passes a query built by
 * buildQuery from the value of SearchActivity.access$100 to SearchActivity.access$200. Each method
 * first reads the static $change; when it is set, the call is forwarded with a signature string
 * and boxed arguments instead of running the body. access$super and the private super$ wrappers
 * let forwarded code call the Object implementations on a given listener, and rethrow$ lets
 * checked exceptions pass through unchanged.
 */
package com.drabemex.ifixit.ui.search;

import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SearchActivity$1 implements AdapterView.OnItemSelectedListener {

   // Instant Run hook; when set, calls are routed to the patched implementation.
   public static transient volatile IncrementalChange $change;
   /**
    * Enclosing activity, set in the constructor and read by onItemSelected on every selection.
    */
   public final SearchActivity this$0;


   public SearchActivity$1(SearchActivity activity) {
      IncrementalChange change = $change;
      // Assigned before the $change check, so the field is set even when the constructor body is
      // forwarded.
      this.this$0 = activity;
      if(change != null) {
         change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/search/SearchActivity$1;Lcom/drabemex/ifixit/ui/search/SearchActivity;)V", new Object[]{this, activity});
      }

   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      IncrementalChange change = $change;
      if(change != null) {
         // The primitive position and id are boxed to Integer and Long so they fit in the Object
         // array passed on.
         change._access$dispatch("onItemSelected.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", new Object[]{this, parent, view, Integer.valueOf(position), Long.valueOf(id)});
      } else {
         // The position is handed over first; the query is built and passed on only afterwards.
         SearchActivity.access$002(this.this$0, position);
         SearchActivity.access$200(this.this$0, this.this$0.buildQuery(SearchActivity.access$100(this.this$0)));
      }
   }

   @Override
   public void onNothingSelected(AdapterView<?> parent) {
      IncrementalChange change = $change;
      // Without a forwarded implementation, clearing the selection does nothing.
      if(change != null) {
         change._access$dispatch("onNothingSelected.(Landroid/widget/AdapterView;)V", new Object[]{this, parent});
      }
   }

   // Lets patched code reach the superclass implementations by method signature.
   public static Object access$super(SearchActivity$1 listener, String signature, Object... args) {
      try {
         Object result;
         // Only the hash of the signature is compared. Each case calls the matching superclass
         // method, unboxing primitive arguments through Number and boxing primitive results, while
         // void methods yield null.
         switch(signature.hashCode()) {
            case -2128160755:
               result = listener.super$toString();
               break;
            case -1600833221:
               listener.super$wait(((Number)args[0]).longValue(), ((Number)args[1]).intValue());
               result = null;
               break;
            case -1554832987:
               listener.super$finalize();
               result = null;
               break;
            case -1166127280:
               listener.super$notify();
               result = null;
               break;
            case -1021472056:
               listener.super$wait(((Number)args[0]).longValue());
               result = null;
               break;
            case -712101345:
               listener.super$notifyAll();
               result = null;
               break;
            case 201261558:
               result = listener.super$getClass();
               break;
            case 244142972:
               listener.super$wait();
               result = null;
               break;
            case 1403628309:
               result = Integer.valueOf(listener.super$hashCode());
               break;
            case 1814730534:
               result = Boolean.valueOf(listener.super$equals(args[0]));
               break;
            case 2025021518:
               result = listener.super$clone();
               break;
            default:
               // A signature with no matching case fails with its text, its hash and this class's
               // path in the message.
               throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/search/SearchActivity$1"));
         }
         return result;
      } catch(Throwable thrown) {
         // Any throwable, checked or not, leaves unwrapped through rethrow$.
         throw rethrow$(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // At the call site T is inferred as an unchecked type, so checked exceptions such as
      // InterruptedException escape without a throws clause. The RuntimeException return type only
      // lets callers write throw rethrow$(...).
      throw (T)thrown;
   }

   /**
    * Each super$ wrapper calls the Object implementation directly, so the static access$super can
    * reach it even when this class overrides the method.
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
