/*
 * Dialog click listener that cancels the dialog it belongs to when a button is pressed, and holds
 * a GalleryActivity reference. Every constructor and method first reads the static $change field.
 * When Instant Run has set that field, the work goes through _access$dispatch with a signature
 * string and an argument array instead of the local body. The second constructor and access$super
 * serve that patched code: one picks the field setup from a signature hash, and the other lets the
 * patch reach this instance's Object methods.
 */
package com.drabemex.ifixit.ui.gallery;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class GalleryActivityCancelListener implements DialogInterface.OnClickListener {
  // Set by Instant Run when a patched version of this class is loaded.
  public static transient volatile IncrementalChange $change;

  /**
   * Set once by whichever constructor runs; the onClick body shown here never reads it.
   */
  public final GalleryActivity galleryActivity;

  public GalleryActivityCancelListener(final GalleryActivity galleryActivity) {
    // The volatile field is copied once, so the null check and the dispatch calls below use the
    // same patch object even if $change is replaced meanwhile.
    IncrementalChange change = $change;
    // The field is assigned before any dispatch, so it holds the argument whether or not a patch
    // is active.
    this.galleryActivity = galleryActivity;
    GalleryActivity activity = galleryActivity;
    if (change != null) {
      // The array has two slots: slot 0 holds the array itself and slot 1 the activity, and it is
      // handed whole to the init$args dispatch.
      Object[] args = new Object[2];
      args[0] = args;
      args[1] = galleryActivity;
      change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/gallery/GalleryActivity;)Ljava/lang/Object;", args);
      // Slot 1 is read back after init$args, so the patch can replace the activity that init$body
      // then receives along with this instance.
      activity = (GalleryActivity) args[1];
      change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/gallery/GalleryActivity$1;Lcom/drabemex/ifixit/ui/gallery/GalleryActivity;)V",
          new Object[]{this, activity});
    }
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    IncrementalChange change = $change;
    if (change != null) {
      // The int id is boxed because dispatch takes an Object array; when a patch is present the
      // local cancel is skipped.
      change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(id)});
    } else {
      // Without a patch, every click cancels the dialog whatever the button id is.
      dialog.cancel();
    }
  }

  // Constructor used by Instant Run; the first argument names the constructor to run.
  GalleryActivityCancelListener(Object[] args, InstantReloadException marker) {
    String signature = (String) args[0];
    // Only the hash of the signature string is compared: one case leaves the field null, the other
    // takes the object in args[1].
    switch (signature.hashCode()) {
      case -1968665286:
        this.galleryActivity = null;
        break;
      case 1331015043:
        this.galleryActivity = (GalleryActivity) args[1];
        break;
      default:
        // Any unmatched hash fails loudly, with the signature, its hash and the class name in the
        // message.
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
            signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/gallery/GalleryActivity$1"));
    }
  }

  // Lets patched code call the Object methods of this instance.
  public static Object access$super(GalleryActivityCancelListener instance, String signature, Object... args) {
    try {
      Object result;
      // Each case calls the private helper for one Object method. Void methods yield null, and int
      // and boolean results are boxed into the returned Object.
      switch (signature.hashCode()) {
        case -2128160755:
          result = instance.superToString();
          break;
        case -1600833221:
          // Arguments arrive as Objects, so numeric ones are read through Number, which accepts
          // any boxed numeric type.
          instance.superWait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
          result = null;
          break;
        case -1554832987:
          instance.superFinalize();
          result = null;
          break;
        case -1166127280:
          instance.superNotify();
          result = null;
          break;
        case -1021472056:
          instance.superWait(((Number) args[0]).longValue());
          result = null;
          break;
        case -712101345:
          instance.superNotifyAll();
          result = null;
          break;
        case 201261558:
          result = instance.superGetClass();
          break;
        case 244142972:
          instance.superWait();
          result = null;
          break;
        case 1403628309: {
          int hashCode = instance.superHashCode();
          result = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = instance.superEquals(args[0]);
          result = new Boolean(equals);
          break;
        }
        case 2025021518:
          result = instance.superClone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/gallery/GalleryActivity$1"));
      }
      return result;
    } catch (Throwable undeclared) {
      // Any Throwable, checked or not, is rethrown unchanged, so access$super needs no throws
      // clause.
      throw rethrow(undeclared);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the caught throwable is thrown as it is. The
    // declared RuntimeException is never returned; it only lets callers write throw rethrow(...).
    throw (T) thrown;
  }

  /**
   * Each of these helpers makes a super call, which runs Object's own implementation for this
   * instance.
   */
  private String superToString() {
    return super.toString();
  }

  private void superWait(long timeout, int nanos) throws InterruptedException {
    super.wait(timeout, nanos);
  }

  private void superFinalize() throws Throwable {
    super.finalize();
  }

  private void superNotify() {
    super.notify();
  }

  private void superWait(long timeout) throws InterruptedException {
    super.wait(timeout);
  }

  private void superNotifyAll() {
    super.notifyAll();
  }

  private Class superGetClass() {
    return super.getClass();
  }

  private void superWait() throws InterruptedException {
    super.wait();
  }

  private int superHashCode() {
    return super.hashCode();
  }

  private boolean superEquals(Object other) {
    return super.equals(other);
  }

  private Object superClone() throws CloneNotSupportedException {
    return super.clone();
  }
}
