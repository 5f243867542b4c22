/*
 * A click listener bound to a ThumbnailView that opens a full-size image: it reads the clicked
 * view's tag as a URL string and, when the URL passes its checks, starts the Intent that
 * FullImageViewActivity.viewImage builds from the thumbnail view's context, that URL and the value
 * ThumbnailView.access$000 returns for the thumbnail view. The constructor and onClick first check
 * the static $change hook and forward to it through _access$dispatch when it is set. access$super
 * gives that hook named access to the Object methods, and rethrow$ passes exceptions through it
 * unchanged.
 */
package com.drabemex.ifixit.ui.guide;

import android.content.Context;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.ui.guide.view.FullImageViewActivity;

public class ThumbnailView$1 implements View.OnClickListener {
   // Set by Instant Run to redirect calls to patched code
   public static transient volatile IncrementalChange $change;
   /**
    * Thumbnail view whose context launches the activity and which supplies the third argument to
    * viewImage.
    */
   public final ThumbnailView this$0;

   public ThumbnailView$1(ThumbnailView view) {
      IncrementalChange change = $change;
      this.this$0 = view;
      ThumbnailView target = view;
      // When the hook is set, init$args may replace the view in slot 1, and that value is what
      // init$body receives.
      if(change != null) {
         Object[] args = new Object[2];
         args[0] = args;
         args[1] = view;
         change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/ThumbnailView;)Ljava/lang/Object;", args);
         target = (ThumbnailView)args[1];
      }

      if(change != null) {
         change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/ThumbnailView$1;Lcom/drabemex/ifixit/ui/guide/ThumbnailView;)V", new Object[]{this, target});
      }

   }

   public void onClick(View v) {
      com.android.tools.fd.runtime.IncrementalChange change = $change;
      if(change != null) {
         change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
      } else {
         // The tag must be a String or null; any other tag type makes this cast throw
         // ClassCastException.
         String url = (String)v.getTag();
         // Null, empty and dot-prefixed values are skipped, e.g. a tag ".x" opens nothing, while
         // "x" is passed on to viewImage.
         if(url != null && !url.equals("") && !url.startsWith(".")) {
            // The activity starts from the context the thumbnail view holds.
            Context context = this.this$0.getContext();
            context.startActivity(FullImageViewActivity.viewImage(context, url, ThumbnailView.access$000(this.this$0)));
         }
      }

   }

   public static Object access$super(ThumbnailView$1 target, String name, Object... args) {
      try {
         Object result;
         // Each case matches one method name by its hashCode and calls the Object version through
         // a super$ helper, returning null for void methods.
         switch(name.hashCode()) {
            case -2128160755:
               result = target.super$toString();
               break;
            case -1600833221:
               target.super$wait(((Number)args[0]).longValue(), ((Number)args[1]).intValue());
               result = null;
               break;
            case -1554832987:
               target.super$finalize();
               result = null;
               break;
            case -1166127280:
               target.super$notify();
               result = null;
               break;
            case -1021472056:
               target.super$wait(((Number)args[0]).longValue());
               result = null;
               break;
            case -712101345:
               target.super$notifyAll();
               result = null;
               break;
            case 201261558:
               result = target.super$getClass();
               break;
            case 244142972:
               target.super$wait();
               result = null;
               break;
            case 1403628309: {
               int hashCode = target.super$hashCode();
               result = new Integer(hashCode);
               break;
            }
            case 1814730534: {
               boolean equals = target.super$equals(args[0]);
               result = new Boolean(equals);
               break;
            }
            case 2025021518:
               result = target.super$clone();
               break;
            default:
               // A name whose hash matches no case raises InstantReloadException naming the
               // string, its hash and this class.
               throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/ThumbnailView$1"));
         }
         return result;
      } catch(Throwable undeclared$) {
         // Any throwable from the called method, checked or not, leaves through rethrow$ without
         // being wrapped.
         throw rethrow$(undeclared$);
      }
   }

   // Rethrows any throwable without having to declare it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // T is erased, so this unchecked cast throws the original throwable unchanged; the
      // RuntimeException return type lets callers write throw rethrow$(...).
      throw (T)thrown;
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
