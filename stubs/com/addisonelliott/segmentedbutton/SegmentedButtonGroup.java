// Stand-in for SegmentedButtonGroup of the SegmentedButton library (com.addisonelliott.segmentedbutton),
// which no registry serves: a horizontal row of SegmentedButtons sharing the width; tapping a button
// selects it, and a change of the selected position is told to the listener. Position 0 is selected
// at first.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which draws an animated selection indicator and can let the user drag it
 * between buttons, this stub shows the selection only by calling setSelected on each
 * SegmentedButton.
 */
public class SegmentedButtonGroup extends LinearLayout {

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private int position = 0;
    private OnPositionChangedListener onPositionChangedListener;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public int getPosition() {
        return position;
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.onPositionChangedListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (!(child instanceof SegmentedButton)) return;
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        params.width = 0;
        params.weight = 1;
        child.setOnClickListener(this::select);
        showPosition();
    }

    private List<SegmentedButton> buttons() {
        List<SegmentedButton> buttons = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof SegmentedButton) buttons.add((SegmentedButton) getChildAt(i));
        }
        return buttons;
    }

    private void select(View button) {
        int tapped = buttons().indexOf(button);
        if (tapped < 0 || tapped == position) return;
        position = tapped;
        showPosition();
        if (onPositionChangedListener != null) onPositionChangedListener.onPositionChanged(position);
    }

    private void showPosition() {
        List<SegmentedButton> buttons = buttons();
        for (int i = 0; i < buttons.size(); i++) buttons.get(i).setSelected(i == position);
    }
}
