/*
 * A Button that draws a round-capped line over its normal content, from bottom-left to top-right,
 * inset 14 dp from each edge. The setters update the shared Paint at once, and onSizeChanged
 * recomputes the end points whenever the view is resized.
 */
package com.peltetia.mexplorer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.util.MXUtils;

public class MXCircleLineButton extends Button {
	Paint _paint = new Paint();

	float _borderSize;
	int _borderColor;

	int _startX = 0;
	int _startY = 0;

	int _stopX = 0;
	int _stopY = 0;

	public MXCircleLineButton(Context context) {
		super(context);
		init();
	}

	public MXCircleLineButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MXCircleLineButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	void init() {
		_paint.setAntiAlias(true);
		_paint.setStrokeJoin(Paint.Join.ROUND);
		_paint.setStrokeCap(Paint.Cap.ROUND);

		// The stroke width is 4 in pixel units, not dp.
		setBorderSize(4);
		setBorderColor(getContext().getResources().getColor(R.color.mx_draw_red));
	}
	/*----------------Border size----------------*/
	public float getBorderSize() {
		return _borderSize;
	}
	/**
	 * The paint changes without an invalidate call, so a new size or color shows at the next
	 * redraw.
	 */
	public void setBorderSize(float borderSize) {
		_borderSize= borderSize;
		_paint.setStrokeWidth(_borderSize);
	}

	/*----------------Border color----------------*/
	public int getBorderColor() {
		return _borderColor;
	}
	public void setBorderColor(int color) {
		_borderColor= color;
		_paint.setColor(color);
	}

	/*----------------Calculate line properties----------------*/
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// If 14 dp converts to 28 px on a 200 by 200 view, the line runs from (28, 172) to (172,
		// 28).
		int xMargin = MXUtils.convertDpToPixel(getContext(), 14.0f);
		int yMargin = MXUtils.convertDpToPixel(getContext(), 14.0f);

		_startX = xMargin;
		_startY = h - yMargin;
		_stopX = w - xMargin;
		_stopY = yMargin;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Drawing after super places the line on top of the button's background and text.
		super.onDraw(canvas);

		//draw

		canvas.drawLine(_startX, _startY, _stopX, _stopY, _paint);
	}

}
