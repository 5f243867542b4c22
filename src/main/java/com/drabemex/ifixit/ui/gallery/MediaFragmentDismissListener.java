/*
 * Dialog dismiss listener that, when its dialog is dismissed, calls MediaFragment.access$102 with
 * the held fragment and false. As in the other listeners, the constructor and onDismiss first
 * check the static $change field and send the call to an Instant Run patch when one is set. The
 * marker constructor chooses the field value from a signature hash. access$super exposes this
 * instance's Object methods to patched code, and rethrow passes any exception through unchanged.
 */
package com.drabemex.ifixit.ui.gallery;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MediaFragmentDismissListener implements DialogInterface.OnDismissListener {
  // Set by Instant Run when a patched version of this class is loaded.
  public static transient volatile IncrementalChange $change;

  /**
   * Assigned by a constructor and passed to MediaFragment.access$102 on dismiss.
   */
  public final MediaFragment mediaFragment;

  public MediaFragmentDismissListener(final MediaFragment mediaFragment) {
    // The volatile field is read once, so the check and the dispatches below agree on one patch
    // object.
    IncrementalChange change = $change;
    // The field is set before any patch code runs, so the patch sees it already populated.
    this.mediaFragment = mediaFragment;
    MediaFragment fragment = mediaFragment;
    if (change != null) {
      // Slot 0 is the array itself and slot 1 the fragment; init$args receives the whole array.
      Object[] args = new Object[2];
      args[0] = args;
      args[1] = mediaFragment;
      change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/gallery/MediaFragment;)Ljava/lang/Object;", args);
      // After init$args, slot 1 may hold a replacement fragment, and that value is what init$body
      // gets.
      fragment = (MediaFragment) args[1];
      change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/gallery/MediaFragment$4;Lcom/drabemex/ifixit/ui/gallery/MediaFragment;)V",
          new Object[]{this, fragment});
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    IncrementalChange change = $change;
    if (change != null) {
      // Under a patch, the local access$102 call is skipped entirely.
      change._access$dispatch("onDismiss.(Landroid/content/DialogInterface;)V", new Object[]{this, dialog});
    } else {
      // Runs on every dismissal, whatever caused it. The fragment is the one held in the field,
      // which the null branch of the marker constructor leaves as null.
      MediaFragment.access$102(mediaFragment, false);
    }
  }

  // Constructor used by Instant Run; the first argument names the constructor to run.
  MediaFragmentDismissListener(Object[] args, InstantReloadException marker) {
    String signature = (String) args[0];
    // Compares only the signature's hash: one case copies args[1] into the field, the other sets
    // it to null.
    switch (signature.hashCode()) {
      case -1990901850:
        this.mediaFragment = (MediaFragment) args[1];
        break;
      case -1968665286:
        this.mediaFragment = null;
        break;
      default:
        // Any other hash throws InstantReloadException with the signature, its hash and the class
        // name.
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
            signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/gallery/MediaFragment$4"));
    }
  }

  // Lets patched code call the Object methods of this instance.
  public static Object access$super(MediaFragmentDismissListener instance, String signature, Object... args) {
    try {
      Object result;
      // Each case calls the matching private helper; void methods give null, and int and boolean
      // results come back boxed.
      switch (signature.hashCode()) {
        case -2128160755:
          result = instance.superToString();
          break;
        case -1600833221:
          // Numeric arguments are unboxed through Number, so any boxed numeric type works.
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
              signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/gallery/MediaFragment$4"));
      }
      return result;
    } catch (Throwable undeclared) {
      // Every Throwable, checked or not, escapes unchanged.
      throw rethrow(undeclared);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so this throws the throwable it was given; the RuntimeException
    // return type exists only for the throw rethrow(...) call form.
    throw (T) thrown;
  }

  /**
   * The helpers make super calls, so Object's implementations run for this instance.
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
