/*
 * Shows five rows at a time, rebuilt from the adapter around _currentItem whenever it changes,
 * with the rows above and below the middle faded and shaded. The view takes every touch: a drag
 * counts whole item heights from where it started and moves the current item by that many, clamped
 * to the adapter's range. setCurrentItem tells the changing listeners of each change, and the
 * scrolling listeners hear the touch down and the up or cancel.
 */
package com.peltetia.mexplorer.libs.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.peltetia.mexplorer.libs.wheel.adapters.MXWheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: the current item in the middle with its neighbours above and below. A drag up
 * or down turns it one item per item height; the changing listeners hear each step and the
 * scrolling listeners the start and end of a drag.
 */
public class MXWheelView extends LinearLayout {

    private static final int VISIBLE_ITEMS = 5;
    private static final int ITEM_HEIGHT_DP = 36;

    private final List<MXOnWheelChangedListener> _changingListeners = new ArrayList<MXOnWheelChangedListener>();
    private final List<MXOnWheelScrollListener> _scrollingListeners = new ArrayList<MXOnWheelScrollListener>();
    private final Paint _shadowPaint = new Paint();
    /**
     * Item height in pixels: 36 dp times density, e.g. 36 at density 1.0 and 108 at 3.0.
     */
    private final int _itemHeight;
    private MXWheelViewAdapter _adapter;
    private int _currentItem;
    /**
     * The item and y at touch down; moves are measured from these, not from the last move.
     */
    private int _dragStartItem;
    private float _dragStartY;

    public MXWheelView(Context context) {
        this(context, null);
    }

    public MXWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setWillNotDraw(false);
        _itemHeight = (int) (ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        setShadowColor(0x88ffffff, 0x44ffffff, 0x00ffffff);
    }

    /** Colour of the shade over the outer items (the first of the three, made half transparent). */
    public void setShadowColor(int start, int middle, int end) {
        _shadowPaint.setColor(Color.argb(0x44, Color.red(start), Color.green(start), Color.blue(start)));
        invalidate();
    }

    public void setViewAdapter(MXWheelViewAdapter adapter) {
        _adapter = adapter;
        // A new adapter starts at item 0 without notifying the changing listeners.
        _currentItem = 0;
        rebuildItems();
    }

    public MXWheelViewAdapter getViewAdapter() {
        return _adapter;
    }

    public void addChangingListener(MXOnWheelChangedListener listener) {
        _changingListeners.add(listener);
    }

    public void addScrollingListener(MXOnWheelScrollListener listener) {
        _scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return _currentItem;
    }

    /** Turns to the item; an index outside the adapter's items is ignored. */
    public void setCurrentItem(int index) {
        // The same index is skipped, so listeners hear only real changes.
        if (_adapter == null || index < 0 || index >= _adapter.getItemsCount() || index == _currentItem) {
            return;
        }
        int old = _currentItem;
        _currentItem = index;
        // Rows are rebuilt before listeners are told, so they see the new rows.
        rebuildItems();
        for (MXOnWheelChangedListener listener : _changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    private void rebuildItems() {
        removeAllViews();
        if (_adapter == null) {
            return;
        }
        // From current - 2 to current + 2, five rows; indexes outside the adapter (e.g. -2 and -1
        // at item 0) are still passed to getItem, and a null answer becomes an empty view so the
        // current item stays in the middle row.
        for (int i = _currentItem - VISIBLE_ITEMS / 2; i <= _currentItem + VISIBLE_ITEMS / 2; i++) {
            View item = _adapter.getItem(i, null, this);
            if (item == null) {
                item = new View(getContext());
            }
            // Rows other than the current one are drawn at 40% opacity.
            item.setAlpha(i == _currentItem ? 1f : 0.4f);
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, _itemHeight));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is fixed at five rows whatever the parent asks; the width follows the
        // parent's spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(VISIBLE_ITEMS * _itemHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // middleTop is the top of the middle row; e.g. rows of 108 give height 540 and middleTop
        // 216, so 0 to 216 and 324 to 540 are shaded.
        int middleTop = (getHeight() - _itemHeight) / 2;
        canvas.drawRect(0, 0, getWidth(), middleTop, _shadowPaint);
        canvas.drawRect(0, middleTop + _itemHeight, getWidth(), getHeight(), _shadowPaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Every touch is intercepted, so child rows never get one and onTouchEvent handles them
        // all.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parent views from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                _dragStartY = event.getY();
                _dragStartItem = _currentItem;
                for (MXOnWheelScrollListener listener : _scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up gives positive steps; e.g. with rows of 108, a finger moved up 170
                // pixels gives 1.57, which rounds to 2, so the wheel moves two items forward.
                int steps = Math.round((_dragStartY - event.getY()) / _itemHeight);
                int count = _adapter == null ? 0 : _adapter.getItemsCount();
                // Clamped to 0 to count - 1; with no adapter, count is 0, the target becomes 0,
                // and setCurrentItem ignores it.
                setCurrentItem(Math.max(0, Math.min(count - 1, _dragStartItem + steps)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Listeners hear that scrolling finished on both up and cancel.
                for (MXOnWheelScrollListener listener : _scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
