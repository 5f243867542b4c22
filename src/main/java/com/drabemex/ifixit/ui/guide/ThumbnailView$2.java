/*
 * A click listener that makes a clicked thumbnail the current one in its ThumbnailView. It walks
 * the ViewHolder collection that ThumbnailView.access$100 returns for that view, and for each
 * holder whose container id equals the clicked view's id, while the clicked view carries an Image
 * tag, passes that image's path to setCurrentThumb. The constructor and onClick first check the
 * static $change hook and forward to it through _access$dispatch when it is set; access$super
 * gives that hook named access to the Object methods.
 */
package com.drabemex.ifixit.ui.guide;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.model.Image;

import java.util.Iterator;

public class ThumbnailView$2 implements View.OnClickListener {
   // Set by Instant Run to redirect calls to patched code
   public static transient volatile IncrementalChange $change;
   /**
    * Thumbnail view that owns the holders and receives setCurrentThumb.
    */
   public final ThumbnailView this$0;

   public ThumbnailView$2(ThumbnailView view) {
      IncrementalChange change = $change;
      this.this$0 = view;
      ThumbnailView target = view;
      if(change != null) {
         Object[] args = new Object[2];
         args[0] = args;
         args[1] = view;
         change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/ThumbnailView;)Ljava/lang/Object;", args);
         target = (ThumbnailView)args[1];
      }

      // When the hook is set, init$body receives the view that init$args may have replaced in slot
      // 1.
      if(change != null) {
         change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/ThumbnailView$2;Lcom/drabemex/ifixit/ui/guide/ThumbnailView;)V", new Object[]{this, target});
      }

   }

   public void onClick(View v) {
      com.android.tools.fd.runtime.IncrementalChange change = $change;
      if(change != null) {
         change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
      } else {
         // The holder collection is read fresh on every click, so holders added after construction
         // are included.
         Iterator<ThumbnailView.ViewHolder> holders = ThumbnailView.access$100(this.this$0).iterator();

         // The loop does not stop at the first match: if several holders share the clicked id,
         // setCurrentThumb runs once per match with the same path.
         while(holders.hasNext()) {
            ThumbnailView.ViewHolder holder = holders.next();
            // Matching is by view id alone; when the tag is null or not an Image, no holder
            // matches and the click does nothing.
            if(v.getId() == holder.container.getId() && v.getTag() instanceof Image) {
               Image image = (Image)v.getTag();
               String path = image.getPath();
               // Only the path string is passed on, not the Image itself.
               this.this$0.setCurrentThumb(path);
            }
         }
      }

   }

   public static Object access$super(ThumbnailView$2 target, String name, Object... args) {
      try {
         Object result;
         // Each case matches one method name by its hashCode and calls the Object version through
         // a super$ helper, boxing primitive results and returning null for void methods.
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
               throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/ThumbnailView$2"));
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
