/*
 * Reacts to the end of video playback by keeping the finished MediaPlayer and showing a cancelable
 * dialog that offers to restart or close. The dialog's positive button gets a RestartListener and
 * its negative button a CancelListener, each given this object, so they later reach mMediaPlayer
 * and activity through it. When $change is set, construction and onCompletion are routed to the
 * patch through _access$dispatch instead.
 */
package com.drabemex.ifixit.ui.guide.view;

import android.app.AlertDialog;
import android.media.MediaPlayer;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.R;
import com.peltetia.mexplorer.aspectj.MXActivityLifeCycle;

public class CompletionListener implements MediaPlayer.OnCompletionListener {
   // Set by Instant Run when a patched version of this class is loaded
   public static transient volatile IncrementalChange $change;
   /**
    * Serves as the dialog's context and as the source for string lookups; through CancelListener,
    * it is also the activity that gets finished.
    */
   public final VideoViewActivity activity;
   /**
    * Null until the first completion. RestartListener reads it when its button is clicked, and on
    * the unpatched path that click can only come from a dialog created after this field is
    * assigned.
    */
   public MediaPlayer mMediaPlayer;
   public CompletionListener(VideoViewActivity activity) {
      IncrementalChange change = $change;
      this.activity = activity;
      VideoViewActivity dispatchedActivity;
      if(change != null) {
         Object[] args = new Object[2];
         args[0] = args;
         args[1] = activity;
         // The dispatch may rewrite args[1], so the activity is read back from the array
         // afterwards, and only that value goes on to init$body.
         Object[] superArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/view/VideoViewActivity;)Ljava/lang/Object;", args);
         dispatchedActivity = (VideoViewActivity) args[1];
         checkConstructorCall(superArgs);
      } else {
         dispatchedActivity = activity;
      }
      if(change != null) {
         change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/view/VideoViewActivity$2;Lcom/drabemex/ifixit/ui/guide/view/VideoViewActivity;)V", new Object[]{this, dispatchedActivity});
      }
   }

   public void onCompletion(MediaPlayer mp) {
      IncrementalChange change = $change;
      if(change != null) {
         change._access$dispatch("onCompletion.(Landroid/media/MediaPlayer;)V", new Object[]{this, mp});
      } else {
         // Stored before the dialog exists so that a restart click has a player to rewind; each
         // completion overwrites it with the latest player.
         this.mMediaPlayer = mp;
         AlertDialog.Builder restartDialog = new AlertDialog.Builder(this.activity);
         restartDialog.setTitle(this.activity.getString(R.string.video_restart_title));
         // Cancelable means back or an outside touch dismisses the dialog without either button
         // listener running, which leaves the activity open and playback stopped.
         restartDialog.setMessage(this.activity.getString(R.string.video_restart_message))
            .setCancelable(true)
            .setPositiveButton(R.string.restart, new RestartListener(this))
            .setNegativeButton(R.string.close, new CancelListener(this));
         AlertDialog dialog = restartDialog.create();
         // Aspect hooks receive the dialog once before it is shown and twice after, in this order.
         MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$3$ef4adc63(dialog);
         dialog.show();
         MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$7$35d40fb6(dialog);
         MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$8$abd07d04(dialog);
      }
   }

   // Accepts only the constructors a patched class may chain to
   private static void checkConstructorCall(Object[] args) {
      String signature = (String) args[0];
      // Both cases accept a signature by its hash alone, and the first value is the same one the
      // other listeners accept; any other hash raises InstantReloadException.
      switch(signature.hashCode()) {
      case -1968665286:
      case 580961820:
         break;
      default:
         throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
               signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/view/VideoViewActivity$2"));
      }
   }

   // Lets patched code reach the Object methods of this instance
   public static Object access$super(CompletionListener target, String signature, Object... args) {
      try {
         Object result;
         // Eleven cases each map a signature hash to one Object method. Void methods yield null,
         // and int or boolean results are boxed so every case returns an Object, while an unknown
         // hash throws.
         switch(signature.hashCode()) {
         case -2128160755:
            result = target.super$toString();
            break;
         case -1600833221:
            target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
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
            target.super$wait(((Number) args[0]).longValue());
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
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                  signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/view/VideoViewActivity$2"));
         }
         return result;
      } catch(Throwable undeclared$) {
         // Whatever the chosen method throws, checked or not, is rethrown unchanged rather than
         // wrapped.
         throw rethrow$(undeclared$);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // Returning RuntimeException lets the call site use throw, so access$super needs no return
      // after its catch block.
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

   /**
    * Delegates to Object.equals, which compares identity, so only the same instance yields true.
    */
   private boolean super$equals(Object other) {
      return super.equals(other);
   }

   private Object super$clone() throws CloneNotSupportedException {
      return super.clone();
   }
}
