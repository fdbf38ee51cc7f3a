// Stand-in for RoundKey of the PasscodeView library (com.telritro.passcodeview), which no registry
// serves: the look of PinView's keys (round outlined buttons), set through RoundKey.Builder.
package com.telritro.passcodeview.keys;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

import com.telritro.passcodeview.PinView;

public final class RoundKey {
    private RoundKey() {
    }

    public static class Builder {
        private final PinView pinView;
        private int keyPadding;
        private int keyTextColor;
        private float keyTextSize;

        public Builder(PinView pinView) {
            this.pinView = pinView;
            float density = pinView.getResources().getDisplayMetrics().density;
            keyPadding = Math.round(8 * density);
            keyTextColor = 0xFF000000;
            keyTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                    pinView.getResources().getDisplayMetrics());
        }

        public Builder setKeyPadding(@DimenRes int padding) {
            keyPadding = pinView.getResources().getDimensionPixelSize(padding);
            return this;
        }

        public Builder setKeyTextColorResource(@ColorRes int color) {
            keyTextColor = ContextCompat.getColor(pinView.getContext(), color);
            return this;
        }

        public Builder setKeyTextSize(@DimenRes int size) {
            keyTextSize = pinView.getResources().getDimension(size);
            return this;
        }

        /** Styles one key of the pad: its text and a round outline in the text colour. */
        public void applyTo(TextView key) {
            key.setPadding(keyPadding, keyPadding, keyPadding, keyPadding);
            key.setTextColor(keyTextColor);
            key.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize);
            GradientDrawable outline = new GradientDrawable();
            outline.setShape(GradientDrawable.OVAL);
            outline.setStroke(Math.max(1, Math.round(pinView.getResources().getDisplayMetrics().density)), keyTextColor);
            key.setBackground(outline);
        }
    }
}
