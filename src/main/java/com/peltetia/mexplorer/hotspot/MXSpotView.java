/*
 * Draws the round hotspot with a clock label centred in it that shows elapsed time as hh:mm:ss.
 * The constructor adds the label hidden and showing 00:00:00. Callers then pass seconds to
 * updateTime and call updateSpotState after the shared MXHotspot.status changes, which sets the
 * label's colour and visibility. The label is a single-line text view that shrinks its font until
 * the time fits.
 */
package com.peltetia.mexplorer.hotspot;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltetia.mexplorer.R;

import java.text.DecimalFormat;

public class MXSpotView extends RelativeLayout{

    TextView _clockText;
    public MXSpotView(Context context) {
        super(context);
        this.setBackgroundResource(R.drawable.dark_hotspot);

        _clockText = new MXSingleLineTextView(getContext());
        _clockText.setTextColor(Color.RED);
        _clockText.setTextSize(16);
        _clockText.setGravity(Gravity.CENTER);
        // The label is 10 px narrower than BUTTON_SIZE. BUTTON_SIZE is 0 until
        // MXHotspotConstants.initialHotspotContants has run, so that call must happen before this
        // constructor.
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(MXHotspotConstants.BUTTON_SIZE - 10, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.addView(_clockText, layoutParams);
        updateTime(0);
        _clockText.setVisibility(INVISIBLE);
    }

    static public class MXSingleLineTextView extends TextView {

        public MXSingleLineTextView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            this.setSingleLine();
            this.setEllipsize(TextUtils.TruncateAt.END);
        }

        public MXSingleLineTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.setSingleLine();
            this.setEllipsize(TextUtils.TruncateAt.END);
        }

        public MXSingleLineTextView(Context context) {
            super(context);
            this.setSingleLine();
            this.setEllipsize(TextUtils.TruncateAt.END);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            final Layout layout = this.getLayout();

            if (layout != null) {
                int lines = layout.getLineCount();
                if (lines > 0) {
                    // Only the last line is checked, and in single-line mode that is the one line
                    // shown.
                    int ellipsisCount = layout.getEllipsisCount(lines - 1);
                    if (ellipsisCount > 0) {
                        final float textSize = this.getTextSize();
                        // Shrinks the text by one pixel and measures again, which calls back into
                        // this method, so the size keeps dropping until the ellipsis disappears.
                        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 1);

                        // Need to redo the measure
                        super.measure(widthMeasureSpec, heightMeasureSpec);
                    }
                }
            }
    }
    }

    public void updateTime(int seconds){
        // Splits the count into hours, minutes and seconds; for example, 3725 gives 1, 2 and 5,
        // shown as 01:02:05. The "00" pattern pads each part to two digits but does not cap hours
        // above 99.
        int hour=seconds/3600;
        int min=(seconds-hour*3600)/60;
        int sec=seconds-hour*3600-min*60;
        DecimalFormat format=new DecimalFormat("00");
        String time=format.format(hour) + ":" + format.format(min) + ":" + format.format(sec);
        _clockText.setText(time);
    }

    public void updateSpotState(){
        // Recording and RecordingAudio show the clock in red, Stopping keeps it visible in grey,
        // and every other status hides it.
        switch (MXHotspot.status) {
            case Recording:
                _clockText.setTextColor(Color.RED);
                _clockText.setVisibility(VISIBLE);
                break;
            case Stopping:
                _clockText.setTextColor(Color.GRAY);
                _clockText.setVisibility(VISIBLE);
                break;
            case RecordingAudio:
                _clockText.setTextColor(Color.RED);
                _clockText.setVisibility(VISIBLE);
                break;
            default:
                _clockText.setTextColor(Color.GRAY);
                _clockText.setVisibility(INVISIBLE);
                break;
        }
    }
}
