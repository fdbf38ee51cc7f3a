// Stand-in for CameraPosition of Google Maps (play-services-maps), a service that cannot be had
// here: where the map's camera points (the map centre) and its zoom.
package com.google.android.gms.maps.model;

/**
 * Lacks the library's tilt and bearing.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
