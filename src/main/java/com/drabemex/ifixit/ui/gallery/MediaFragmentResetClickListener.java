/*
 * Dialog button listener that, on a click, calls MediaFragment.access$102 with the held fragment
 * and false, then cancels the dialog. Unlike the refresh listener, it does not call access$200.
 * When Instant Run has set the static $change field, the constructor and onClick dispatch to the
 * patch instead of running locally. The marker constructor chooses the field value from a
 * signature hash, and access$super lets patched code reach this instance's Object methods.
 */
package com.drabemex.ifixit.ui.gallery;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MediaFragmentResetClickListener implements DialogInterface.OnClickListener {
  // Set by Instant Run when a patched version of this class is loaded.
  public static transient volatile IncrementalChange $change;

  /**
   * Assigned by a constructor; onClick passes it to MediaFragment.access$102.
   */
  public final MediaFragment mediaFragment;

  public MediaFragmentResetClickListener(final MediaFragment mediaFragment) {
    // The volatile field is copied once, so the check and both dispatches see the same patch
    // object.
    IncrementalChange change = $change;
    // Stored before any patch code runs, so the field is already set when init$body executes.
    this.mediaFragment = mediaFragment;
    MediaFragment fragment = mediaFragment;
    if (change != null) {
      // Slot 0 references the array itself and slot 1 the fragment; init$args gets the whole
      // array.
      Object[] args = new Object[2];
      args[0] = args;
      args[1] = mediaFragment;
      change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/gallery/MediaFragment;)Ljava/lang/Object;", args);
      // Slot 1 is read back after init$args, letting a patch change the fragment passed to
      // init$body.
      fragment = (MediaFragment) args[1];
      change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/gallery/MediaFragment$2;Lcom/drabemex/ifixit/ui/gallery/MediaFragment;)V",
          new Object[]{this, fragment});
    }
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    IncrementalChange change = $change;
    if (change != null) {
      // The which argument is boxed for the Object array; under a patch the local body is skipped.
      change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(which)});
    } else {
      // Runs for every button whatever which holds, and it runs before the cancel below.
      MediaFragment.access$102(mediaFragment, false);
      // The dialog is cancelled only after the fragment call returns.
      dialog.cancel();
    }
  }

  // Constructor used by Instant Run; the first argument names the constructor to run.
  MediaFragmentResetClickListener(Object[] args, InstantReloadException marker) {
    String signature = (String) args[0];
    // Compares only the hash of the signature: one case casts args[1] to MediaFragment, the other
    // leaves the field null.
    switch (signature.hashCode()) {
      case -1975383132:
        this.mediaFragment = (MediaFragment) args[1];
        break;
      case -1968665286:
        this.mediaFragment = null;
        break;
      default:
        // Unknown hashes throw InstantReloadException with the signature, its hash and the class
        // name.
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
            signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/gallery/MediaFragment$2"));
    }
  }

  // Lets patched code call the Object methods of this instance.
  public static Object access$super(MediaFragmentResetClickListener instance, String signature, Object... args) {
    try {
      Object result;
      // Each case invokes one private helper; void methods produce null, and int and boolean
      // results are boxed.
      switch (signature.hashCode()) {
        case -2128160755:
          result = instance.superToString();
          break;
        case -1600833221:
          // The numeric arguments are unboxed through Number, so any boxed numeric type is
          // accepted.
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
              signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/gallery/MediaFragment$2"));
      }
      return result;
    } catch (Throwable undeclared) {
      // Checked and unchecked throwables both pass through unchanged.
      throw rethrow(undeclared);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure turns the cast to T into a no-op, so the given throwable is thrown; the return type
    // only permits throw rethrow(...) at the call site.
    throw (T) thrown;
  }

  /**
   * These helpers make super calls, so the Object implementations run on this instance.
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
