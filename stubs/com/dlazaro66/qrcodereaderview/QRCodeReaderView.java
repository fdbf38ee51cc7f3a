// Stand-in for QRCodeReaderView of the QRCodeReaderView library (com.dlazaro66.qrcodereaderview):
// there is no camera here, so the view shows nothing and reads a code only when a test or the
// start command hands one to readQRCode. While decoding is enabled, the text goes to the listener,
// with no corner points (there is no camera picture to find them in).
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

public class QRCodeReaderView extends View {

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener onQRCodeReadListener;
    private boolean qrDecodingEnabled = true;

    public QRCodeReaderView(Context context) {
        super(context);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.onQRCodeReadListener = listener;
    }

    public void setQRDecodingEnabled(boolean enabled) {
        this.qrDecodingEnabled = enabled;
    }

    /** No camera: there is no focus to drive. */
    public void setAutofocusInterval(long intervalMillis) {
    }

    /** No camera: there is no camera to choose. */
    public void setBackCamera() {
    }

    /**
     * A QR code with this text comes before the (absent) camera. Returns whether it reached the
     * listener (decoding enabled and a listener set).
     */
    public boolean readQRCode(String text) {
        if (!qrDecodingEnabled || onQRCodeReadListener == null) return false;
        onQRCodeReadListener.onQRCodeRead(text, new PointF[0]);
        return true;
    }
}
