// Stand-in for SupportMapFragment of Google Maps (play-services-maps), a service that cannot be had
// here: a fragment whose view is a plain TextView showing the map centre (see GoogleMap).
// getMapAsync hands the fragment's map to the callback on the main looper.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        // Below the centre, where screens put their own marker.
        view.setPadding(0, Math.round(96 * view.getResources().getDisplayMetrics().density), 0, 0);
        view.setBackgroundColor(0xFFE8EAED);
        map.showIn(view);
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
