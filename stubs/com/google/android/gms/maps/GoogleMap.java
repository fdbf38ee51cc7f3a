// Stand-in for GoogleMap of Google Maps (play-services-maps), a service that cannot be had here. No
// map tiles: the map keeps its camera position and shows the centre's coordinates in its view. A
// camera move (animateCamera, or moveCamera, which is how a test drags the map) takes effect at once,
// and the camera idle listener hears of it on the main looper afterwards.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

public class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), 2f);
    private OnCameraIdleListener onCameraIdleListener;
    private TextView view;

    GoogleMap() {
    }

    void showIn(TextView view) {
        this.view = view;
        showCamera();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.onCameraIdleListener = listener;
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        showCamera();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        });
    }

    private void showCamera() {
        if (view == null) return;
        view.setText(String.format(Locale.US, "%.6f, %.6f",
                cameraPosition.target.latitude, cameraPosition.target.longitude));
    }
}
