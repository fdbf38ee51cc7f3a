/*
 * Looks up a position once, at construction. If neither location permission is held, it asks for
 * both through the activity and leaves the coordinates at 0.0. Otherwise it compares the cached
 * fixes of every enabled provider and keeps the newest. Nothing is registered for updates, so the
 * values never change afterwards.
 */
package com.app.locationapp.helpers

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Reads the device's last known location once, when it is created. latitude and longitude stay
 * 0.0 when the location permission is not granted or no provider has a fix; without the
 * permission it is asked for through the activity, and a later GPSTracker sees the grant.
 */
class GPSTracker(private val context: Context, private val activity: Activity) {

    var latitude = 0.0
        private set
    var longitude = 0.0
        private set

    init {
        getLocation()
    }

    private fun getLocation() {
        // Either permission is enough. The request only goes out when both fine and coarse are
        // denied, and its answer is not awaited here.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 0)
            return
        }
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The newest fix among the enabled providers
        var location: Location? = null
        // Example: a gps fix stamped 1000 ms and a network fix stamped 1500 ms leave the network
        // one, since 1500 > 1000. A provider with no cached fix is skipped.
        for (provider in locationManager.getProviders(true)) {
            val last = locationManager.getLastKnownLocation(provider) ?: continue
            if (location == null || last.time > location.time) {
                location = last
            }
        }
        if (location != null) {
            latitude = location.latitude
            longitude = location.longitude
        }
    }
}
