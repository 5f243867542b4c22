package com.peltetia.mexplorer.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.jraska.falcon.Falcon;
import com.peltetia.mexplorer.model.MXPoint;

import java.util.ArrayList;
import java.util.Random;

public class MXDrawUtils {

	public static final float BITMAP_SCALE_RATIO = 2f;

	/**
	 * Scale a path around the origin
	 * @param path : the path to scale
	 * @param delta : the scale factor
	 * @return a new scaled path
	 */
	public static Path transformPathWithScale(Path path, float delta) {
		final Matrix matrix = new Matrix();
		// The pivot is the origin, so points move away from (0,0) rather than from the path's
		// center.
		matrix.setScale(delta, delta, 0, 0);
		final Path result = new Path();
		path.transform(matrix, result);
		return result;
	}

	public static void convertSizeClip(Bitmap srcBitmap, Bitmap destBitmap) {
		final Canvas canvas = new Canvas(destBitmap);
		RectF r1 = new RectF(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
		RectF r2 = new RectF(0, 0, destBitmap.getWidth(), destBitmap.getHeight());
		Matrix mdest2src = new Matrix();
		// This maps the destination into the source with CENTER and then inverts it. The source
		// then covers the whole destination with its aspect ratio kept, and any overflow is
		// cropped.
		mdest2src.setRectToRect(r2, r1, Matrix.ScaleToFit.CENTER);
		Matrix msrc2dest = new Matrix();
		mdest2src.invert(msrc2dest);
		// White is drawn first, so transparent source pixels and any uncovered area come out
		// white.
		canvas.drawColor(0xFFFFFFFF);
		canvas.drawBitmap(srcBitmap, msrc2dest, new Paint(Paint.DITHER_FLAG));
	}

	public static void convertSizeFill(Bitmap srcBitmap, Bitmap destBitmap) {
		final Canvas canvas = new Canvas(destBitmap);
		RectF r1 = new RectF(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
		RectF r2 = new RectF(0, 0, destBitmap.getWidth(), destBitmap.getHeight());
		Matrix m = new Matrix();
		// FILL scales each axis independently, so the aspect ratio can change.
		m.setRectToRect(r1, r2, Matrix.ScaleToFit.FILL);
		canvas.drawColor(0xFFFFFFFF);
		canvas.drawBitmap(srcBitmap, m, new Paint(Paint.DITHER_FLAG));
	}

	public static int brightness(int color) {
		// Returns only bits 16-23 of an ARGB int, which is the red channel.
		return (color >> 16) & 0xFF;
	}

	public static RectF sizeBitmapFitFrame(Bitmap bitmap, RectF frameRect) {
		return sizeBitmapFitFrame(bitmap, frameRect, false);
	}
	
	public static RectF sizeBitmapFitFrame(Bitmap bitmap, RectF frameRect, boolean isScale) {
		// step 1: calculate image ratio
		int bitHeight = bitmap.getHeight();
		int bitWidth = bitmap.getWidth();
		float bitmapRatio = (float) bitWidth / (float) bitHeight;
		// step 2: calculate container ratio
		float containerRatio = frameRect.width() / frameRect.height();
		// followup step 1: get scale of fit image on canvas
		float scale;
		// A bitmap smaller than the frame in both dimensions keeps its own size unless isScale is
		// set.
		if (bitWidth < frameRect.width() && bitHeight < frameRect.height() && ! isScale) {
			scale = 1;
		} else {
			// The side that is relatively wider limits the scale. For example, 400x200 in a
			// 300x300 frame: 2 > 1, so the scale is 0.75 and the result is 300x150.
			if (bitmapRatio > containerRatio) {
				scale = frameRect.width() / (float) bitWidth;
			} else {
				scale = frameRect.height() / (float) bitHeight;
			}
		}
		// The rect is always anchored at (0,0); positioning it is up to the caller.
		RectF imageRectInCanvas = new RectF(0, 0, bitWidth * scale, bitHeight * scale);
		return imageRectInCanvas;
	}


	/**
	 * Get a list of points from a path
	 * @param path : the path to get points from
	 *
	 * @return an array list of all points from the path
     */
	public static ArrayList<MXPoint> pointsFromPath(Path path) {
		ArrayList<MXPoint> result = new ArrayList<>();
		PathMeasure pm = new PathMeasure(path, false);
		float length = pm.getLength();
		// This samples about one point per unit of length. For example, length 10.5 gives steps 10
		// and jump 1.05. A path shorter than 1 gives steps 0 and an empty list.
		int steps = (int) length;

		float jump = length / steps;
		float distance = 0;
		float[] aCoordinates = new float[]{0f, 0f};

		for (int i = 0; distance < length && i < steps; distance += jump, i++) {
			pm.getPosTan(distance, aCoordinates, null);
			result.add(new MXPoint(aCoordinates[0], aCoordinates[1]));
		}

		return result;
	}

	public static Bitmap getExactScaleBitmap(Bitmap bitmap, int width, int height,
			boolean isRecycled) {
		Bitmap scaledBitmap = null;
		if (bitmap == null) return null;
		scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		// When isRecycled is true, the source is recycled after scaling and must not be used
		// afterwards.
		if (isRecycled) {
			recycleBitmap(bitmap);
		}
		return scaledBitmap;

	}
	
	public static Bitmap loadBitmapFromFile(String file, Bitmap bitim, boolean isRecycled) {
		// The passed bitmap is recycled before decoding, even if decoding then returns null.
		if (isRecycled) { recycleBitmap(bitim); }
		Bitmap tmp = BitmapFactory.decodeFile(file);
		return tmp;
	}

	public static Bitmap getScaleBitmapKeepRatio(Bitmap bitmap, int dw,
			int dh, boolean isRecycled) {
		Bitmap scaledBitmap = null;
		if (bitmap == null) {
			return null;
		}
		// This uses the non-forcing fit, so bitmaps already smaller than dw x dh are not enlarged.
		RectF rectF = sizeBitmapFitFrame(bitmap, new RectF(0, 0, dw, dh));
		try {
			scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) rectF.width(), (int) rectF.height(), true);
			// The source is recycled only after scaling succeeded. On an exception it is left as
			// is and null is returned.
			if (isRecycled) { recycleBitmap(bitmap); }
		} catch (Exception e) {
			e.printStackTrace();
			scaledBitmap = null;
		}
		return scaledBitmap;
	}
	
	public static Bitmap getBitmapResource(Context context, int id, float scaleBimap) {
		Bitmap bitmapTmp = BitmapFactory.decodeResource(context.getResources(), id);
		if (bitmapTmp == null) return null;
		// For example, a 100x50 resource at scale 0.5 becomes 50x25, and the decoded bitmap is
		// then recycled.
		int val = (int) (bitmapTmp.getWidth() * scaleBimap);
		int val_height = (int) (bitmapTmp.getHeight() * scaleBimap);
		Bitmap newBitmap = getExactScaleBitmap(bitmapTmp, val, val_height, true);
		return newBitmap;
	}

	/**
	 * Take a screenshot of the activity, scaled down to half size
	 * @param activity : the activity to capture
	 * @return the scaled screenshot, or null if it could not be taken
     */
	public static Bitmap takeBitmapFromActivity(Activity activity) {

		if (activity != null) {
			final Bitmap bitmap = Falcon.takeScreenshotBitmap(activity);
			if (bitmap != null) {
				// The copy is ARGB_8888. The halving step recycles this copy, not the screenshot
				// itself.
				final Bitmap bitmap1 = bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable());
				return scaleDownBitmapToHalfSize(bitmap1, true);
			}
		}

		return null;
	}

	public static Bitmap scaleDownBitmapToHalfSize(Bitmap bitmap, boolean isRecycled) {
		Bitmap scaledBitmap = null;
		if (bitmap != null && !bitmap.isRecycled()) {
			// The sizes are truncated: 1081x1921 becomes 540x960.
			int newWidth = (int) (bitmap.getWidth() / BITMAP_SCALE_RATIO);
			int newHeight = (int) (bitmap.getHeight() / BITMAP_SCALE_RATIO);
			scaledBitmap = getExactScaleBitmap(bitmap, newWidth, newHeight, isRecycled);
		}
		return scaledBitmap;
	}

	public static Bitmap scaleUpBitmapToDoubleSize(Bitmap bitmap, boolean isRecycled) {
		Bitmap scaledBitmap = null;
		if (bitmap != null && !bitmap.isRecycled()) {
			int newWidth = (int) (bitmap.getWidth() * BITMAP_SCALE_RATIO);
			int newHeight = (int) (bitmap.getHeight() * BITMAP_SCALE_RATIO);
			scaledBitmap = getExactScaleBitmap(bitmap, newWidth, newHeight, isRecycled);
		}
		return scaledBitmap;
	}



	
	public static void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
			// This runs even when the bitmap had already been recycled.
			System.gc();
		}
	}

	public static void recycleImageView(ImageView imageView) {
		if (imageView != null) {
			if (imageView.getDrawable() != null && imageView.getDrawable() instanceof BitmapDrawable) {
				BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
				recycleBitmap(drawable.getBitmap());
				// The drawable is cleared after recycling so the view does not keep drawing a
				// recycled bitmap.
				imageView.setImageDrawable(null);
			} else {
				imageView.setImageDrawable(null);
			}
		}
	}


	/**
	 * This method compares two bitmaps by checking a number of points (0.5% of the entire bitmap) at random
	 * positions, comparing the pixel of the first bitmap with the pixel of the second bitmap at the same position.
	 *
	 * @param souceBitmapOpj The first bitmap that you will use as comparor
	 * @param compareBitmapObj the second bitmap that you want to compare with the first one that to get know if they
	 *                         are the same or not
	 * @return boolean value if they are alike or not
     */
	public static boolean compareBitmap(Bitmap souceBitmapOpj, Bitmap compareBitmapObj) {
        if (souceBitmapOpj == null || souceBitmapOpj.isRecycled() || compareBitmapObj == null || compareBitmapObj.isRecycled()) {
            return false;
        }
		boolean isSimilar = false;
		try {
			long startTime = System.currentTimeMillis();
			int width1 = souceBitmapOpj.getWidth();
			int width2 = compareBitmapObj.getWidth();
			int height1 = souceBitmapOpj.getHeight();
			int height2 = compareBitmapObj.getHeight();
			// Bitmaps of different sizes are never similar; the result stays false.
			if ((width1 == width2) && (height1 == height2)) {
				isSimilar = true;
				final float percentage = 0.5f/100;
				// This samples 0.5% of the pixels, so 1000x1000 gives 5000 points. Here height2
				// equals height1. Images under 200 pixels get no samples and count as similar.
				int RANDOM_POINTS = (int) (percentage * width1 * height2);
				Random random = new Random();
				for (int i = 0; i < RANDOM_POINTS; i++) {
					int x = random.nextInt();
					// The remainder can be negative; abs keeps x within 0..width1-1.
					x = Math.abs(x % width1);
					int y = random.nextInt();
					y = Math.abs(y % height1);

					int pixel1 = souceBitmapOpj.getPixel(x, y);
					int pixel2 = compareBitmapObj.getPixel(x, y);
					// Any differing sample makes the result false, but the loop still runs to the
					// end.
					if (pixel1 != pixel2) {
						isSimilar = false;
					}
				}

				MXLog.Log(MXLog.LogType.Automator, "++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
				MXLog.Log(MXLog.LogType.Automator, "Compare bitmap : " + String.valueOf(isSimilar).toUpperCase() + " time: " + (System.currentTimeMillis() - startTime));
				MXLog.Log(MXLog.LogType.Automator, "++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			isSimilar = false;
		}
		return isSimilar;
    }

	public static float bitmapSimilarPercent(Bitmap aImg, Bitmap bImg) {
		long startTime = System.currentTimeMillis();

		int width1 = aImg.getWidth();
		int width2 = bImg.getWidth();
		int height1 = aImg.getHeight();
		int height2 = bImg.getHeight();
		//Size of two images does not match
		if ((width1 != width2) || (height1 != height2)) {
			System.err.println("Error: Images dimensions mismatch");
			return 0.0f;
		}

		long diff = 0;
		final float percentage = 0.5f/100;
		int RANDOM_POINTS = (int) (percentage * width1 * height1);
		Random random = new Random();
		for (int i = 0; i < RANDOM_POINTS; i++) {
			int x = random.nextInt();
			x = Math.abs(x % width1);
			int y = random.nextInt();
			y = Math.abs(y % height1);
			int pixel1 = aImg.getPixel(x, y);
			int pixel2 = bImg.getPixel(x, y);
			int r1 = (pixel1 >> 16) & 0xFF;
			int g1 = (pixel1 >> 8) & 0xFF;
			int b1 = pixel1 & 0xFF;
			int r2 = (pixel2 >> 16) & 0xFF;
			int g2 = (pixel2 >> 8) & 0xFF;
			int b2 = pixel2 & 0xFF;
			diff += Math.abs(r1 - r2);
			diff += Math.abs(g1 - g2);
			diff += Math.abs(b1 - b2);
		}
		// The sum is normalized by 3 channels for each sampled pixel and by 255 per
		// channel, then turned into a similarity percentage.
		double n = Math.max(RANDOM_POINTS, 1) * 3.0;
		double p = diff / n / 255.0;
		float similar = (float) ((1.0 - p) * 100.0);
		MXLog.Log(MXLog.LogType.General,">>>>>>>>>>>>>>>>>>Bitmap compare took: " + (System.currentTimeMillis() - startTime) + " ms --> Similar " + similar + "%");
		return similar;
	}
}
