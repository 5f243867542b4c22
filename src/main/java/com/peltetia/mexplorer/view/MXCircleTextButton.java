/*
 * A Button that shows its text through a private TextView inside an off-screen LinearLayout, not
 * through its own text. getText, setText, setTextColor and setFontSize all read or change that
 * inner TextView. onDraw measures, lays out and draws the layout on the button's canvas in every
 * pass.
 */
package com.peltetia.mexplorer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltetia.mexplorer.R;

public class MXCircleTextButton extends Button {
	Paint _paint = new Paint();

	TextView _textView;
	LinearLayout _linearLayout;

	int _fontSize;
	int _textColor;

	public MXCircleTextButton(Context context) {
		super(context);
		init();
	}

	public MXCircleTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MXCircleTextButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	void init() {
		_linearLayout = new LinearLayout(getContext());
		_linearLayout.setGravity(Gravity.CENTER);

		_textView = new TextView(getContext());
		// This placeholder text shows until setText is called.
		_textView.setText("Abc");
		_textView.setGravity(Gravity.CENTER);
		_linearLayout.addView(_textView);

		// TextView.setTextSize with a plain number uses sp units, so 14 means 14 sp.
		setFontSize(14);
		setTextColor(getContext().getResources().getColor(R.color.mx_draw_red));
	}

	/*----------------Text----------------*/
	@Override
	public String getText() {
		// Returns the inner TextView's text, not the Button's own text.
		return _textView.getText().toString();
	}
	public void setText(String text) {
		_textView.setText(text);
	}

	/*----------------Text color----------------*/
	public int getTextColor() {
		return _textColor;
	}
	@Override
	public void setTextColor(int textColor) {
		_textColor = textColor;
		_textView.setTextColor(_textColor);
	}

	/*----------------Font size----------------*/
	public int getFontSize() {
		return _fontSize;
	}
	public void setFontSize(int fontSize) {
		_fontSize = fontSize;
		_textView.setTextSize(fontSize);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		//remeasure and draw layout

		_linearLayout.measure(canvas.getWidth(),canvas.getHeight());
		// The layout is sized to the whole canvas, so its CENTER gravity centres the text within
		// the button.
		_linearLayout.layout(0, 0, canvas.getWidth(), canvas.getHeight());
		_linearLayout.draw(canvas);
	}

}
