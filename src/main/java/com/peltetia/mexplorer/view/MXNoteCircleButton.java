/*
 * Circle button that shows a short text: init builds an off-screen LinearLayout holding a centred
 * bold TextView. onSizeChanged lays that layout out, copies its drawing cache into a bitmap and
 * rounds it with getRoundedBitmap, and onDraw paints that bitmap into _drawRect. The setters
 * change the off-screen views, whose look reaches the bitmap the next time onSizeChanged runs.
 */
package com.peltetia.mexplorer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltetia.mexplorer.util.MXUtils;

public class MXNoteCircleButton extends MXCircleButton {
    
    private LinearLayout _linearLayout;
    TextView _textView;
    public MXNoteCircleButton(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public MXNoteCircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MXNoteCircleButton(Context context) {
        super(context);
    }

    @Override
    void init() {
        super.init();
        _linearLayout = new LinearLayout(getContext());
        _linearLayout.setGravity(Gravity.CENTER);
        _textView = new TextView(getContext());
        _textView.setText("T");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            _textView.setBackground(null);
        } else {
            _textView.setBackgroundDrawable(null);
        }
        _textView.setGravity(Gravity.CENTER);
        _textView.setTypeface(_textView.getTypeface(), Typeface.BOLD);
        _linearLayout.addView(_textView);
        // These setters use _linearLayout and _textView, so they have to come after both are
        // built.
        setButtonColor(Color.BLUE);
        setTextColor(Color.WHITE);
        setFontSize(20);
    }

    @Override
    public void setTextColor(int color) {
        _textView.setTextColor(color);
        super.setTextColor(color);
    }
    
    public void setFontSize(int i) {
        // TextView.setTextSize takes scaled pixels, so 20 here means 20 sp.
        _textView.setTextSize(i);
    }
    
    public void setButtonColor(int color) {
        _linearLayout.setBackgroundColor(color);;
    }
    
    public void setButtonText(CharSequence text) {
        _textView.setText(text);
    }

    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int dpWidth = MXUtils.convertDpToPixel(getContext(), 2);
        int dpHeight = MXUtils.convertDpToPixel(getContext(), 2);
        // Worked example: _width 100 at a density where 2 dp is 4 px gives a circle width of 92
        // and an x position of (100 - 92) / 2 + 4 = 8.
        int buttonCircleWidth = _width - dpWidth * 2;
        int buttonCircleHeight = _height - dpHeight * 2;
        int buttonCirclePosX = (_width - buttonCircleWidth) / 2 + dpWidth;
        int buttonCirclePosY = (_height - buttonCircleHeight) / 2 + dpHeight;
        // Rect takes left, top, right and bottom, so that example yields a rectangle from 8 to 92,
        // which is 84 px wide.
        _drawRect = new Rect(buttonCirclePosX,buttonCirclePosY, buttonCircleWidth, buttonCircleHeight);
        _linearLayout.measure(_drawRect.width(), _drawRect.height());
        _linearLayout.layout(0, 0, _drawRect.width(), _drawRect.height());
        _linearLayout.setDrawingCacheEnabled(true);
        Bitmap sourceBitmap = Bitmap.createBitmap(_linearLayout.getDrawingCache());
        _bitmap = getRoundedBitmap(sourceBitmap);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null source rectangle draws the whole bitmap, scaled to fit _drawRect.
        canvas.drawBitmap(_bitmap, null, _drawRect, _paint);
    }
    
}
