/*
 * Opens a bullet-choice dialog for one step line when that line's control is clicked. The click
 * creates a ChooseBulletDialog and stores it on the enclosing fragment through access$902. It
 * makes the fragment the dialog's target, passes the line's current index in the fragment's line
 * list, and shows the dialog. It then lets the fragment restrict the dialog's options and sets a
 * flag on the fragment through access$1002. Each entry point first reads the static $change hook
 * and, when one is installed, hands the call to it instead of running the local body.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.model.guide.StepLine;
import com.peltetia.mexplorer.aspectj.MXActivityLifeCycle;

public class StepEditLinesFragment$5 implements View.OnClickListener {

   /**
    * Shared by every instance of this class: when non-null, the constructor and onClick forward to
    * it. Being volatile, a hook set on another thread is seen on the next call.
    */
   public static transient volatile IncrementalChange $change;
   /**
    * Enclosing fragment; every accessor call in onClick reads or writes its state.
    */
   public final StepEditLinesFragment this$0;
   /**
    * The line this listener belongs to; its position is not stored but looked up in the fragment's
    * list on each click.
    */
   public final StepLine val$line;

   public StepEditLinesFragment$5(final StepEditLinesFragment stepEditLinesFragment,
       final StepLine line) {

      // Read once into a local so both checks below test the same value even if the field changes
      // meanwhile.
      IncrementalChange localChange = $change;
      this.this$0 = stepEditLinesFragment;
      this.val$line = line;
      StepLine line1;
      StepEditLinesFragment fragment1;
      // With a hook, the arguments go to it in an array and are read back afterwards. The fields
      // above were already set from the raw parameters, so the values read back only feed the body
      // dispatch below.
      if (localChange != null) {
         Object[] args = new Object[3];
         args[0] = args;
         args[1] = stepEditLinesFragment;
         args[2] = line;
         localChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment;Lcom/drabemex/ifixit/model/guide/StepLine;)Ljava/lang/Object;", args);
         fragment1 = (StepEditLinesFragment) args[1];
         line1 = (StepLine) args[2];
      } else {
         line1 = line;
         fragment1 = stepEditLinesFragment;
      }

      // A second dispatch lets the hook run its own constructor body with this instance and the
      // possibly replaced arguments.
      if (localChange != null) {
         localChange._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$5;Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment;Lcom/drabemex/ifixit/model/guide/StepLine;)V", new Object[]{this, fragment1, line1});
      }
   }

   @Override
   public void onClick(View view) {
      IncrementalChange localChange = $change;
      if (localChange != null) {
         localChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
      } else {
         // getActivity must be non-null here, so the fragment has to be attached when the click
         // arrives; show below needs this manager.
         FragmentManager fragmentManager = this.this$0.getActivity().getSupportFragmentManager();
         // Each click replaces whatever dialog the fragment held before, so the accessor calls
         // below and later fragment code all use this new instance.
         StepEditLinesFragment.access$902(this.this$0, new ChooseBulletDialog());
         // The target lets the dialog hand its choice back to this fragment; the request code
         // passed is 0.
         StepEditLinesFragment.access$900(this.this$0).setTargetFragment(this.this$0, 0);
         // The index is taken at click time, so it follows any reordering of the list. If the line
         // is no longer in the list, indexOf gives -1.
         StepEditLinesFragment.access$900(this.this$0).setStepIndex(StepEditLinesFragment.access$200(this.this$0).indexOf(this.val$line));
         ChooseBulletDialog chooseBulletDialog = StepEditLinesFragment.access$900(this.this$0);
         String chooseBulletDialogTag = "fragment_choose_bullet";
         // The tag string lets the fragment manager find this dialog again by name.
         chooseBulletDialog.show(fragmentManager, chooseBulletDialogTag);
         // Reports the shown dialog instance to the MXActivityLifeCycle aspect right after show
         // returns.
         MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$8$abd07d04(chooseBulletDialog);
         // Runs after show, on the same stored dialog, with this line so the fragment can decide
         // which options to allow.
         this.this$0.restrictDialogOptions(StepEditLinesFragment.access$900(this.this$0), this.val$line);
         // Sets a boolean on the fragment only after the dialog has been shown.
         StepEditLinesFragment.access$1002(this.this$0, true);
      }
   }

   /**
    * Constructor used by the hook: args[0] holds a constructor signature, and only its hash is
    * compared. One case leaves both fields null; the other takes the fragment from args[1] and the
    * line from args[2]. Any other signature throws InstantReloadException naming the signature,
    * its hash and this class.
    */
   StepEditLinesFragment$5(Object[] args, InstantReloadException e) {
      String signature = (String) args[0];
      StepEditLinesFragment fragment1 = null;
      StepLine line1 = null;
      switch (signature.hashCode()) {
         case -1968665286:
            break;
         case -946716782:
            fragment1 = (StepEditLinesFragment) args[1];
            line1 = (StepLine) args[2];
            break;
         default:
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$5"));
      }
      this.this$0 = fragment1;
      this.val$line = line1;
   }

   /**
    * Lets the hook reach Object's own methods on a target. The signature's hash picks a super$
    * helper, numbers are unboxed through Number, int and boolean results are boxed, and void calls
    * give null. An unknown hash throws InstantReloadException.
    */
   public static Object access$super(StepEditLinesFragment$5 target, String signature, Object... args) {
      try {
         Object result;
         switch (signature.hashCode()) {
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
                   signature, Integer.valueOf(signature.hashCode()),
                   "com/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$5"));
         }
         return result;
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   // Rethrows any throwable without having to declare checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The unchecked cast to T is erased at run time, so the original throwable is thrown
      // unchanged, whatever its type.
      throw (T) thrown;
   }

   /**
    * Each super$ helper calls one Object method through super, so access$super reaches the
    * inherited version rather than any override in this class.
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
