/*
 * A circle button whose face is a grid image. init sets up an MXGridView with 8 white diagonal
 * lines. onSizeChanged renders that grid to a bitmap sized to an inset rectangle and rounds it
 * with getRoundedBitmap, and onDraw paints the result. setGridType and setGridColor only store
 * values, which take effect on the next size change.
 */
package com.peltetia.mexplorer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.peltetia.mexplorer.util.MXEnum;
import com.peltetia.mexplorer.util.MXUtils;

public class MXCircleGridButton extends MXCircleButton {

	MXEnum.MXGridType _gridType;
	MXGridView _gridView;
	int _gridColor;

	public MXCircleGridButton(Context context) {
		super(context);
	}
	public MXCircleGridButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MXCircleGridButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	void init() {
		super.init();

		_gridType = MXEnum.MXGridType.Diagonal;
		_gridColor = Color.WHITE;

		_gridView = new MXGridView(getContext());
		_gridView.setNumberOfLines(8);
		_gridView.setGridType(_gridType);
		_gridView.setGridColor(_gridColor);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		int xMargin = MXUtils.convertDpToPixel(getContext(), 2.0f);
		int yMargin = MXUtils.convertDpToPixel(getContext(), 2.0f);

		int rectWidth = _width - xMargin*2;
		int rectHeight = _height - yMargin*2;

		int left = (_width - rectWidth)/2 + xMargin;
		int top = (_height - rectHeight)/2 + yMargin;

		// Rect takes right and bottom, not width and height. For a 100 px view with a 4 px margin,
		// rectWidth is 92 and left is 8, giving Rect(8, 8, 92, 92) with a width of 84.
		_drawRect = new Rect(left, top, rectWidth, rectHeight);

		_gridView.setGridSize(_drawRect.width(), _drawRect.height());
		_gridView.setGridType(_gridType);
		_gridView.setGridColor(_gridColor);

		// The grid bitmap is rebuilt on each size change, so onDraw only scales the cached _bitmap
		// into _drawRect.
		Bitmap gridBitmap = _gridView.convertToBitmap();

		_bitmap = getRoundedBitmap(gridBitmap);
	}

	public MXEnum.MXGridType getGridType() {
		return _gridType;
	}
	public void setGridType(MXEnum.MXGridType gridType) {
		_gridType = gridType;
	}
	public int getGridColor() {
		return _gridColor;
	}
	public void setGridColor(int gridColor) {
		_gridColor = gridColor;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		//draw with rounded bitmap

		if (_bitmap != null) {
			canvas.drawBitmap(_bitmap, null, _drawRect, _paint);
		}
	}
}
