/*
 * Draws a row of equal-width tabs, one per page, and turns a tap into a page index for its
 * listener. setPageCount and setCurrentPage store their value and invalidate, so onDraw repaints
 * with the tabs before mCurrentPage, at it and after it in three paints.
 */
package com.drabemex.ifixit.ui.guide.create.wizard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A strip of one tab per wizard page: the pages before the current one, the current one and the
 * ones after it are drawn in three colours; a tap on a tab selects its page.
 */
public class StepPagerStrip extends View {
   public interface OnPageSelectedListener {
      void onPageStripSelected(int position);
   }

   /**
    * Pixels left blank at the right of each tab.
    */
   private static final int GAP = 4;

   private final Paint mPrevPaint = paint(0xFF78909C);
   private final Paint mCurrentPaint = paint(0xFF1E88E5);
   private final Paint mNextPaint = paint(0xFFCFD8DC);
   private int mPageCount;
   private int mCurrentPage;
   private OnPageSelectedListener mListener;

   public StepPagerStrip(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   private static Paint paint(int color) {
      Paint paint = new Paint();
      paint.setColor(color);
      return paint;
   }

   public void setOnPageSelectedListener(OnPageSelectedListener listener) {
      mListener = listener;
   }

   public void setPageCount(int count) {
      mPageCount = count;
      invalidate();
   }

   public void setCurrentPage(int currentPage) {
      mCurrentPage = currentPage;
      invalidate();
   }

   @Override
   protected void onDraw(Canvas canvas) {
      // Math.max keeps a page count of 0 from dividing by zero; the loop then draws nothing. With
      // a width of 400 px and 4 pages, each tab is 100 px, and tab 0 spans 0 to 96.
      float width = (float) getWidth() / Math.max(1, mPageCount);
      for (int i = 0; i < mPageCount; i++) {
         canvas.drawRect(i * width, 0, (i + 1) * width - GAP, getHeight(),
          i < mCurrentPage ? mPrevPaint : i == mCurrentPage ? mCurrentPaint : mNextPaint);
      }
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      if (mListener != null && mPageCount > 0 && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
         // Only ACTION_DOWN is handled, and it is consumed. With a width of 400 px and 4 pages, a
         // tap at x = 250 gives 250 * 4 / 400 = 2.5, which truncates to page 2.
         mListener.onPageStripSelected((int) (event.getX() * mPageCount / Math.max(1, getWidth())));
         return true;
      }
      return super.onTouchEvent(event);
   }
}
