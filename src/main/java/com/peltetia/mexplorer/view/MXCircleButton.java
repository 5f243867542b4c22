/*
 * Draws a button as a dark-grey anti-aliased circle centred in the view, with the button's own
 * label painted over it in white. It also offers a helper that crops a bitmap to a circle.
 * onSizeChanged stores the size that onDraw uses, so until layout gives the view a size the circle
 * has radius 0.
 */
package com.peltetia.mexplorer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A round button: a filled circle with its label; subclasses draw a rounded picture in _drawRect.
 */
public class MXCircleButton extends Button {

    int _width;
    int _height;
    Rect _drawRect;
    Bitmap _bitmap;
    Paint _paint;

    public MXCircleButton(Context context) {
        super(context);
        init();
    }

    public MXCircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MXCircleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    void init() {
        _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paint.setColor(Color.DKGRAY);
        // The transparent background replaces the default button background, so only the circle
        // and the label show.
        setBackgroundColor(Color.TRANSPARENT);
        // Button's own: a subclass's override may need fields its init has not made yet.
        super.setTextColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        _width = w;
        _height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side: a 120 by 80 view gets a 40 px circle centred at
        // (60, 40). The circle is drawn before super.onDraw so the label lands on top of it.
        canvas.drawCircle(_width / 2f, _height / 2f, Math.min(_width, _height) / 2f, _paint);
        super.onDraw(canvas);
    }

    /**
     * The bitmap cut to the circle that fits it.
     */
    public Bitmap getRoundedBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // ARGB_8888 has an alpha channel, so pixels outside the drawn circle stay transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The circle never reaches past the bitmap's edges, so the CLAMP tiling is never visible.
        new Canvas(output).drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f,
                Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f, paint);
        return output;
    }
}
