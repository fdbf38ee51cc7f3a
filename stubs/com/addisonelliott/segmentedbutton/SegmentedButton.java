// Stand-in for SegmentedButton of the SegmentedButton library (com.addisonelliott.segmentedbutton),
// which no registry serves: one tappable segment (a plain TextView) of a SegmentedButtonGroup.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView marking selection by tint and bold, unlike the library's SegmentedButton, which
 * extends View and draws its text.
 */
public class SegmentedButton extends TextView {

    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setClickable(true);
        setFocusable(true);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundColor(selected ? 0x33000000 : 0x00000000);
        setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }
}
