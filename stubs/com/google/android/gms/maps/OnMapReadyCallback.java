// Stand-in for OnMapReadyCallback of Google Maps (play-services-maps), a service that cannot be had
// here.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
