// Stand-in for CircleIndicator of the PasscodeView library (com.telritro.passcodeview), which no
// registry serves: the row of circles above PinView's keys, one per PIN digit, filled once typed.
package com.telritro.passcodeview.indicators;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

import com.telritro.passcodeview.PinView;

public final class CircleIndicator {
    private CircleIndicator() {
    }

    public static class Builder {
        private final PinView pinView;
        private int radius;
        private int filledColor;
        private int strokeColor;
        private int strokeWidth;

        public Builder(PinView pinView) {
            this.pinView = pinView;
            float density = pinView.getResources().getDisplayMetrics().density;
            radius = Math.round(5 * density);
            strokeWidth = Math.max(1, Math.round(density));
            filledColor = 0xFF000000;
            strokeColor = 0xFF000000;
        }

        public Builder setIndicatorRadius(@DimenRes int radius) {
            this.radius = pinView.getResources().getDimensionPixelSize(radius);
            return this;
        }

        public Builder setIndicatorFilledColorResource(@ColorRes int color) {
            filledColor = ContextCompat.getColor(pinView.getContext(), color);
            return this;
        }

        public Builder setIndicatorStrokeColorResource(@ColorRes int color) {
            strokeColor = ContextCompat.getColor(pinView.getContext(), color);
            return this;
        }

        public Builder setIndicatorStrokeWidth(@DimenRes int width) {
            strokeWidth = pinView.getResources().getDimensionPixelSize(width);
            return this;
        }

        /** Makes the circle for one digit: filled when that digit has been typed, else outlined. */
        public View createDot(boolean filled) {
            View dot = new View(pinView.getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(filled ? filledColor : 0x00000000);
            circle.setStroke(strokeWidth, strokeColor);
            dot.setBackground(circle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(2 * radius, 2 * radius);
            params.setMargins(radius, radius, radius, radius);
            dot.setLayoutParams(params);
            return dot;
        }
    }
}
