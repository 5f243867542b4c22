/*
 * Dialog button listener that, on a click, calls MediaFragment.access$102 with false and then
 * MediaFragment.access$200 on the held fragment, and finally cancels the dialog. When Instant Run
 * has set the static $change field, both the constructor and onClick hand their work to the patch
 * instead. The marker constructor sets the field from a signature hash, and access$super with its
 * helpers lets patched code call this instance's Object methods.
 */
package com.drabemex.ifixit.ui.gallery;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MediaFragmentRefreshClickListener implements DialogInterface.OnClickListener {
  // Set by Instant Run when a patched version of this class is loaded.
  public static transient volatile IncrementalChange $change;

  /**
   * Set by a constructor; onClick passes it to both MediaFragment access methods.
   */
  public final MediaFragment mediaFragment;

  public MediaFragmentRefreshClickListener(final MediaFragment mediaFragment) {
    // One read of the volatile field keeps the null check and the dispatches on the same patch.
    IncrementalChange change = $change;
    // Assigned before any dispatch, so the field is populated even when a patch is active.
    this.mediaFragment = mediaFragment;
    MediaFragment fragment = mediaFragment;
    if (change != null) {
      // Slot 0 holds the array itself and slot 1 the fragment; the array goes to init$args as a
      // whole.
      Object[] args = new Object[2];
      args[0] = args;
      args[1] = mediaFragment;
      change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/gallery/MediaFragment;)Ljava/lang/Object;", args);
      // The fragment is re-read from slot 1, so init$body may receive a replacement chosen by the
      // patch.
      fragment = (MediaFragment) args[1];
      change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/gallery/MediaFragment$3;Lcom/drabemex/ifixit/ui/gallery/MediaFragment;)V",
          new Object[]{this, fragment});
    }
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    IncrementalChange change = $change;
    if (change != null) {
      // The button id is boxed for the Object array; with a patch, none of the local steps run.
      change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(id)});
    } else {
      // The three steps run for any button id. The two fragment calls come first, so both finish
      // before the dialog is cancelled.
      MediaFragment.access$102(mediaFragment, false);
      MediaFragment.access$200(mediaFragment);
      // Cancelling comes last, after the fragment has been updated.
      dialog.cancel();
    }
  }

  // Constructor used by Instant Run; the first argument names the constructor to run.
  MediaFragmentRefreshClickListener(Object[] args, InstantReloadException marker) {
    String signature = (String) args[0];
    // Matches only on the hash of args[0]: one case takes args[1] as the fragment, the other
    // stores null.
    switch (signature.hashCode()) {
      case -1983142491:
        this.mediaFragment = (MediaFragment) args[1];
        break;
      case -1968665286:
        this.mediaFragment = null;
        break;
      default:
        // An unmatched hash throws InstantReloadException that names the signature, its hash and
        // the class.
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
            signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/gallery/MediaFragment$3"));
    }
  }

  // Lets patched code call the Object methods of this instance.
  public static Object access$super(MediaFragmentRefreshClickListener instance, String signature, Object... args) {
    try {
      Object result;
      // Each case calls the private helper for one Object method; void methods return null, and
      // int and boolean results are boxed.
      switch (signature.hashCode()) {
        case -2128160755:
          result = instance.superToString();
          break;
        case -1600833221:
          // Arguments come in as Objects, so the timeout and nanos are unboxed through Number.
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
              signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/gallery/MediaFragment$3"));
      }
      return result;
    } catch (Throwable undeclared) {
      // Any caught Throwable is rethrown as it is, checked or not.
      throw rethrow(undeclared);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because the cast to T is erased, the original throwable is thrown. The RuntimeException
    // return type only serves the throw rethrow(...) call.
    throw (T) thrown;
  }

  /**
   * Each helper is a super call, so Object's version of the method runs on this instance.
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
