// Stand-in for drag-sort-listview's DragSortListView (not served): a row dragged up or down is dropped where it is let go; flung sideways, it is removed.
package com.mobeta.android.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * Rows move or are removed only when the finger lifts, with no floating copy of the row while
 * dragging and no drag handle, unlike drag-sort-listview, which drags a floating row and shifts
 * the others as it moves.
 */
public class DragSortListView extends ListView {
   public interface DropListener {
      void drop(int from, int to);
   }

   public interface RemoveListener {
      void remove(int which);
   }

   private DropListener mDropListener;
   private RemoveListener mRemoveListener;
   private int mDragFrom = INVALID_POSITION;
   private float mDownX;

   public DragSortListView(Context context) {
      super(context);
   }

   public DragSortListView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public void setDropListener(DropListener listener) {
      mDropListener = listener;
   }

   public void setRemoveListener(RemoveListener listener) {
      mRemoveListener = listener;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      switch (event.getActionMasked()) {
         case MotionEvent.ACTION_DOWN:
            mDragFrom = pointToPosition((int) event.getX(), (int) event.getY());
            mDownX = event.getX();
            return mDragFrom != INVALID_POSITION || super.onTouchEvent(event);
         case MotionEvent.ACTION_MOVE:
            return mDragFrom != INVALID_POSITION || super.onTouchEvent(event);
         case MotionEvent.ACTION_UP:
            if (mDragFrom == INVALID_POSITION) {
               return super.onTouchEvent(event);
            }
            int from = mDragFrom;
            mDragFrom = INVALID_POSITION;
            if (Math.abs(event.getX() - mDownX) > getWidth() / 2 && mRemoveListener != null) {
               mRemoveListener.remove(from);
               return true;
            }
            int to = dropPosition((int) event.getY());
            if (to != from && mDropListener != null) {
               mDropListener.drop(from, to);
            }
            return true;
         default:
            mDragFrom = INVALID_POSITION;
            return super.onTouchEvent(event);
      }
   }

   /** The row under y, or the first or last row when y is above or below them. */
   private int dropPosition(int y) {
      int position = pointToPosition(getWidth() / 2, y);
      if (position != INVALID_POSITION) {
         return position;
      }
      return getChildCount() > 0 && y < getChildAt(0).getTop() ? getFirstVisiblePosition() :
       getLastVisiblePosition();
   }
}
