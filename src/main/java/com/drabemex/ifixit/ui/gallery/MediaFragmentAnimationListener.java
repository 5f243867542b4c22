/*
 * Animation listener bound to a MediaFragment whose start, repeat and end callbacks have no local
 * behaviour. Each callback does work only when Instant Run has set the static $change field, and
 * then forwards its animation to the patch through _access$dispatch. The constructor stores the
 * fragment first and then, under a patch, runs the init$args and init$body dispatches in that
 * order. The marker constructor and access$super let patched code build instances and call this
 * object's Object methods.
 */
package com.drabemex.ifixit.ui.gallery;

import android.view.animation.Animation;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MediaFragmentAnimationListener implements Animation.AnimationListener {
  // Set by Instant Run when a patched version of this class is loaded.
  public static transient volatile IncrementalChange $change;

  /**
   * Assigned by either constructor; none of the callbacks shown here read it.
   */
  public final MediaFragment mediaFragment;

  public MediaFragmentAnimationListener(final MediaFragment mediaFragment) {
    // Copying the volatile field once keeps the null test and the dispatches on the same patch
    // object.
    IncrementalChange change = $change;
    this.mediaFragment = mediaFragment;
    MediaFragment fragment = mediaFragment;
    if (change != null) {
      // Slot 0 refers to the array itself and slot 1 to the fragment; the whole array goes to the
      // init$args dispatch.
      Object[] args = new Object[2];
      args[0] = args;
      args[1] = mediaFragment;
      change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/gallery/MediaFragment;)Ljava/lang/Object;", args);
      // Slot 1 is read back after init$args, so a patch may swap the fragment before init$body
      // receives it with this instance.
      fragment = (MediaFragment) args[1];
      change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/gallery/MediaFragment$1;Lcom/drabemex/ifixit/ui/gallery/MediaFragment;)V",
          new Object[]{this, fragment});
    }
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    IncrementalChange change = $change;
    if (change != null) {
      // There is no else branch: without a patch, an animation end is ignored.
      change._access$dispatch("onAnimationEnd.(Landroid/view/animation/Animation;)V", new Object[]{this, animation});
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
    IncrementalChange change = $change;
    if (change != null) {
      // As with the end event, a repeat does nothing unless a patch is loaded.
      change._access$dispatch("onAnimationRepeat.(Landroid/view/animation/Animation;)V", new Object[]{this, animation});
    }
  }

  @Override
  public void onAnimationStart(Animation animation) {
    IncrementalChange change = $change;
    if (change != null) {
      // Start events are forwarded only under a patch; otherwise they are dropped.
      change._access$dispatch("onAnimationStart.(Landroid/view/animation/Animation;)V", new Object[]{this, animation});
    }
  }

  // Constructor used by Instant Run; the first argument names the constructor to run.
  MediaFragmentAnimationListener(Object[] args, InstantReloadException marker) {
    String signature = (String) args[0];
    // Branches on the hash of the signature in args[0]: one case sets the field to null, the other
    // casts args[1] to MediaFragment.
    switch (signature.hashCode()) {
      case -1968665286:
        this.mediaFragment = null;
        break;
      case -1967623773:
        this.mediaFragment = (MediaFragment) args[1];
        break;
      default:
        // An unknown hash throws InstantReloadException that reports the signature, its hash and
        // the class name.
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
            signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/gallery/MediaFragment$1"));
    }
  }

  // Lets patched code call the Object methods of this instance.
  public static Object access$super(MediaFragmentAnimationListener instance, String signature, Object... args) {
    try {
      Object result;
      // Each case reaches one Object method through a private helper; void calls produce null, and
      // int and boolean results are boxed.
      switch (signature.hashCode()) {
        case -2128160755:
          result = instance.superToString();
          break;
        case -1600833221:
          // The two wait arguments are unboxed through Number, so any boxed numeric type is
          // accepted for the timeout and the nanos.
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
              signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/gallery/MediaFragment$1"));
      }
      return result;
    } catch (Throwable undeclared) {
      // Checked and unchecked throwables alike leave unchanged, with no wrapping.
      throw rethrow(undeclared);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure makes the cast to T a no-op, so the original throwable propagates. The
    // RuntimeException return type only allows the throw rethrow(...) form at the call site.
    throw (T) thrown;
  }

  /**
   * These helpers use super calls, so Object's own versions of these methods run on this instance.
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
