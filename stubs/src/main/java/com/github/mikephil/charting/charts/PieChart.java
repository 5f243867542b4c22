// Stand-in for MPAndroidChart 2.x's PieChart (not served by Maven Central): draws its slices and reports the touched one.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Only part of MPAndroidChart's PieChart is imitated here, and it extends View directly rather
 * than the library's PieRadarChartBase. Several setters only store their value: the legend, the
 * slice text, the centre text, the transparent circle and the percent values are never drawn, and
 * dragging never turns the pie, so the rotation and friction settings have no effect here, unlike
 * in the library.
 */
public class PieChart extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend mLegend = new Legend();
    private final RectF mCircle = new RectF();
    private PieData mData;
    private OnChartValueSelectedListener mListener;
    private Highlight mHighlight;
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private boolean mDrawCenterText = true;
    private boolean mRotationEnabled = true;
    private boolean mHighlightPerTap = true;
    private boolean mDrawSliceText = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private float mRotationAngle = 270f;
    private float mFriction = 0.9f;
    private float mOffset;
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;
    private String mDescription = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        mData = data;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * The library keeps the four extra offsets apart, but here the largest of them, in dp, becomes
     * a single inset on every side of the pie.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mOffset = Math.max(Math.max(left, right), Math.max(top, bottom)) * getResources().getDisplayMetrics().density;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mFriction = coef;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Marks the given slices (only the first counts); null clears the mark. */
    public void highlightValues(Highlight[] highs) {
        mHighlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    public void animateX(int millis) {
        animate(millis, Easing.EasingOption.Linear.interpolator(), true, false);
    }

    public void animateY(int millis) {
        animate(millis, Easing.EasingOption.Linear.interpolator(), false, true);
    }

    public void animateY(int millis, Easing.EasingOption easing) {
        animate(millis, easing.interpolator(), false, true);
    }

    /**
     * The library runs the X and Y phases on two animators, each with its own duration, while here
     * one linear animator of the longer duration drives both phases.
     */
    public void animateXY(int millisX, int millisY) {
        animate(Math.max(millisX, millisY), Easing.EasingOption.Linear.interpolator(), true, true);
    }

    /** Turns the pie from one angle to another. */
    public void spin(int millis, float fromAngle, float toAngle, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(fromAngle, toAngle);
        animator.setDuration(millis);
        animator.setInterpolator(easing.interpolator());
        animator.addUpdateListener(a -> {
            mRotationAngle = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Writes the chart as a PNG named title into the folder pathOnSD of the external storage. */
    public boolean saveToPath(String title, String pathOnSD) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        File dir = new File(Environment.getExternalStorageDirectory(), pathOnSD);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, title + ".png"))) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 40, out);
        } catch (Exception e) {
            return false;
        }
    }

    private void animate(int millis, TimeInterpolator interpolator, boolean x, boolean y) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(millis);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            float phase = (Float) a.getAnimatedValue();
            mPhaseX = x ? phase : mPhaseX;
            mPhaseY = y ? phase : mPhaseY;
            invalidate();
        });
        animator.start();
    }

    private float radius() {
        return Math.max(0, Math.min(getWidth(), getHeight()) / 2f - mOffset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        float sum = mData.getYValueSum();
        List<Entry> entries = mData.getDataSet().getYVals();
        float angle = mRotationAngle;
        float shift = mData.getSelectionShift() * getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.FILL);
        // The slices go on a layer of their own, so that a transparent hole cuts through them.
        int layer = canvas.saveLayer(null, null);
        for (int i = 0; sum > 0 && i < entries.size(); i++) {
            float sweep = 360f * Math.max(0, entries.get(i).getVal()) / sum * mPhaseX;
            float rr = r * mPhaseY + (mHighlight != null && mHighlight.getXIndex() == i ? shift : 0);
            mCircle.set(cx - rr, cy - rr, cx + rr, cy + rr);
            mPaint.setColor(mData.getColor(i));
            canvas.drawArc(mCircle, angle + mData.getSliceSpace() / 2, Math.max(0, sweep - mData.getSliceSpace()), true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mHoleColor);
            mPaint.setXfermode(Color.alpha(mHoleColor) == 0 ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
            canvas.drawCircle(cx, cy, r * mPhaseY * mHoleRadius / 100f, mPaint);
            mPaint.setXfermode(null);
        }
        canvas.restoreToCount(layer);
        // The library draws the description at the bottom right of the chart, but here it goes at
        // the bottom left, in black.
        if (!mDescription.isEmpty()) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
            canvas.drawText(mDescription, 4, getHeight() - 4, mPaint);
        }
    }

    /** A tap on a slice marks it and reports it; a tap beside the pie reports nothing selected. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || !mHighlightPerTap) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = sliceAt(event.getX(), event.getY());
            if (index < 0 || (mHighlight != null && mHighlight.getXIndex() == index)) {
                highlightValues(null);
                if (mListener != null) {
                    mListener.onNothingSelected();
                }
            } else {
                Highlight highlight = new Highlight(index, 0);
                highlightValues(new Highlight[]{highlight});
                if (mListener != null) {
                    mListener.onValueSelected(mData.getDataSet().getYVals().get(index), 0, highlight);
                }
            }
        }
        return true;
    }

    private int sliceAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        double distance = Math.hypot(dx, dy);
        float sum = mData.getYValueSum();
        if (sum <= 0 || distance > radius() || (mDrawHole && distance < radius() * mHoleRadius / 100f)) {
            return -1;
        }
        float touched = (float) ((Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle) % 360 + 720) % 360;
        float angle = 0;
        List<Entry> entries = mData.getDataSet().getYVals();
        for (int i = 0; i < entries.size(); i++) {
            angle += 360f * Math.max(0, entries.get(i).getVal()) / sum;
            if (touched < angle) {
                return i;
            }
        }
        return -1;
    }
}
