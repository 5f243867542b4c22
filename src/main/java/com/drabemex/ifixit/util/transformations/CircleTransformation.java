/*
 * Crops a bitmap to a centered square and paints it as an anti-aliased circle, as a Picasso
 * transformation whose key names the result for caching. Every public method first reads the
 * static $change field and, when it is set, forwards the call to it instead of running its own
 * body. The second constructor, initialize, initFromArgs and access$super let that replacement
 * build instances and reach this object's inherited Object methods.
 */
package com.drabemex.ifixit.util.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.squareup.picasso.Transformation;

public class CircleTransformation implements Transformation {
   // Set when a hot-swapped implementation replaces this class's methods.
   public static transient volatile IncrementalChange $change;

   public CircleTransformation() {
      initialize();
   }

   /**
    * Produces a new bitmap and recycles the inputs. For example, a 400x300 source gives size 300,
    * x 50 and y 0, so the middle 300x300 is kept and drawn as a circle of radius 150 centered at
    * (150, 150).
    */
   public Bitmap transform(Bitmap source) {
      IncrementalChange localIncrementalChange = $change;
      if (localIncrementalChange != null)
         return (Bitmap) localIncrementalChange
               ._access$dispatch("transform.(Landroid/graphics/Bitmap;)Landroid/graphics/Bitmap;", new Object[] { this, source });
      int size = Math.min(source.getWidth(), source.getHeight());

      int x = (source.getWidth() - size) / 2;
      int y = (source.getHeight() - size) / 2;

      // createBitmap can hand back the source object itself when the crop covers it whole, so
      // recycling is skipped in that case because squaredBitmap still needs those pixels.
      Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
      if (squaredBitmap != source) {
         source.recycle();
      }

      // The output has the square's size and config, and the paint below only touches pixels
      // inside the circle.
      Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

      Canvas canvas = new Canvas(bitmap);
      Paint paint = new Paint();
      // The shader bitmap is exactly canvas-sized, so CLAMP only matters at the edges, where it
      // repeats border pixels rather than tiling.
      BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
      paint.setShader(shader);
      paint.setAntiAlias(true);

      // Float division keeps the half pixel for odd sizes, so 301 gives a radius and center of
      // 150.5.
      float r = size / 2f;
      canvas.drawCircle(r, r, r, paint);

      // Drawing has finished, so the square is no longer needed and only the returned bitmap keeps
      // pixel memory.
      squaredBitmap.recycle();
      return bitmap;
   }

   public String key() {
      IncrementalChange localIncrementalChange = $change;
      if (localIncrementalChange != null)
         return (String) localIncrementalChange._access$dispatch("key.()Ljava/lang/String;", new Object[] { this });
      // A constant key makes every instance share one cache entry per image, which holds because
      // the output depends only on the source.
      return "circle";
   }

   /**
    * Lets the replacement implementation construct an instance from its own argument array.
    */
   CircleTransformation(Object[] args, InstantReloadException exception) {
      initFromArgs(args, exception);
   }

   // Routes calls from a hot-swapped implementation to the Object methods of this instance.
   public static Object access$super(CircleTransformation transformation, String signature, Object... args) {
      try {
         Object result;
         // Each case matches the hash of a method signature and calls the matching private super
         // helper; an unknown signature raises InstantReloadException.
         switch (signature.hashCode()) {
            case -2128160755:
               result = transformation.superToString();
               break;
            case -1600833221:
               transformation.superWait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
               result = null;
               break;
            case -1554832987:
               transformation.superFinalize();
               result = null;
               break;
            case -1166127280:
               transformation.superNotify();
               result = null;
               break;
            case -1021472056:
               transformation.superWait(((Number) args[0]).longValue());
               result = null;
               break;
            case -712101345:
               transformation.superNotifyAll();
               result = null;
               break;
            case 201261558:
               result = transformation.superGetClass();
               break;
            case 244142972:
               transformation.superWait();
               result = null;
               break;
            case 1403628309: {
               // The result is held as an Object, so primitive returns are boxed.
               int hashCode = transformation.superHashCode();
               result = new Integer(hashCode);
               break;
            }
            case 1814730534: {
               boolean equals = transformation.superEquals(args[0]);
               result = new Boolean(equals);
               break;
            }
            case 2025021518:
               result = transformation.superClone();
               break;
            default:
               throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                     signature, Integer.valueOf(signature.hashCode()),
                     "com/drabemex/ifixit/util/transformations/CircleTransformation"));
         }
         return result;
      } catch (Throwable undeclared) {
         // Checked exceptions from wait or finalize pass through unchanged, without being wrapped.
         throw rethrow(undeclared);
      }
   }

   /**
    * Does nothing when $change is null; otherwise it fetches constructor arguments from the
    * replacement and then runs its init body on this instance.
    */
   private void initialize() {
      IncrementalChange localIncrementalChange = $change;
      if (localIncrementalChange != null) {
         Object[] args = new Object[1];
         args[0] = args;
         initFromArgs((Object[]) localIncrementalChange._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
      }
      if (localIncrementalChange != null) {
         localIncrementalChange._access$dispatch("init$body.(Lcom/drabemex/ifixit/util/transformations/CircleTransformation;)V",
               new Object[] { this });
      }
   }

   private void initFromArgs(Object[] args, InstantReloadException exception) {
      String signature = (String) args[0];
      // One known signature needs no work, another re-enters initialize, and anything else fails.
      switch (signature.hashCode()) {
         case -1968665286:
            break;
         case 1154448727:
            initialize();
            break;
         default:
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                  signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/util/transformations/CircleTransformation"));
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the throwable leaves as-is, and the declared return type
      // lets callers write throw rethrow(...).
      throw (T) thrown;
   }

   /**
    * These private wrappers call the Object implementations directly, so access$super reaches them
    * without passing through any override.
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
