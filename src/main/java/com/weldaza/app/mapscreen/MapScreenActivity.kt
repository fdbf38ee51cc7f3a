/*
 * Lets the user pick a point on a Google map and returns its coordinates and address to the
 * calling activity. The starting coordinates and address arrive as intent extras. Once the map is
 * ready, the camera moves to them or, when none were given, to the device position from
 * GPSTracker. Whenever the camera stops moving, its center becomes the selected point and its
 * address is written into the search field. Picking an autocomplete suggestion geocodes it and
 * moves the camera there.
 */
package com.weldaza.app.mapscreen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import com.app.locationapp.helpers.GPSTracker
import com.chappy.restaurants.mapscreen.PlaceAPIAdapter
import com.weldaza.app.R
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.utils.MapUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

class MapScreenActivity : BaseActivity(), OnMapReadyCallback, OnCameraIdleListener, View.OnClickListener {

    private lateinit var mMap: GoogleMap
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var locationAddress: String? = null
    private var gpsTracker: GPSTracker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_screen)
        setClickListeners()
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // Missing extras default to 0.0, which onMapReady treats as no starting location.
        latitude = intent.getDoubleExtra("latitude", 0.0)
        longitude = intent.getDoubleExtra("longitude", 0.0)
        locationAddress = intent.getStringExtra("address")
        mapFragment.getMapAsync(this)
        findViewById<AutoCompleteTextView>(R.id.et_search_location).setAdapter(PlaceAPIAdapter(this, android.R.layout.simple_list_item_1, this))
        // This listener uses the lateinit mMap, so a suggestion picked before onMapReady runs
        // would throw.
        findViewById<AutoCompleteTextView>(R.id.et_search_location).onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            locationAddress = parent.getItemAtPosition(position) as String
            if (locationAddress != null) {
                // If the address cannot be geocoded to a location, the camera and the stored
                // coordinates stay unchanged.
                val location = MapUtils.getLocationFormAddress(this, locationAddress!!)
                if (location != null) {
                    latitude = location.latitude
                    longitude = location.longitude
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude!!, longitude!!), 15.0f))
                }
            }
        }
    }

    private fun setClickListeners() {
        findViewById<ImageView>(R.id.im_back).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_pickup_address).setOnClickListener(this)
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.setOnCameraIdleListener(this)
        // If either coordinate is zero, the device position is used instead. For example, (0.0,
        // 12.5) falls back to GPS.
        if (latitude != 0.0 && longitude != 0.0)
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude!!, longitude!!), 15.0f))
        else
            setCurrentLocation()
    }

    override fun onCameraIdle() {
        // The camera center is the selected point, so dragging the map replaces any coordinates
        // taken from the intent or from a suggestion.
        val latLng = mMap.cameraPosition.target
        latitude = latLng.latitude
        longitude = latLng.longitude
        locationAddress = MapUtils.getCompleteAddressString(this, latLng.latitude, latLng.longitude)
        // Passing false to setText fills the field without filtering, so the suggestion dropdown
        // does not open for the reverse-geocoded text.
        findViewById<AutoCompleteTextView>(R.id.et_search_location).setText(locationAddress.toString().trim(), false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.app.everid.R.id.im_back -> finish()
            com.app.everid.R.id.btn_pickup_address -> passBackIntent()
        }
    }

    /**
     * Sends back whatever point and address are current at the time of the tap, whether they came
     * from the intent, a suggestion or the last camera stop.
     */
    private fun passBackIntent() {
        val intent = Intent()
        intent.putExtra("latitude", latitude)
        intent.putExtra("longitude", longitude)
        intent.putExtra("address", locationAddress?.trim())
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setCurrentLocation() {
        gpsTracker = GPSTracker(this, this)

        latitude = gpsTracker!!.latitude
        longitude = gpsTracker!!.longitude

        // A zero reading, such as when there is no position fix yet, leaves the camera at its
        // default position.
        if (latitude != 0.0 && longitude != 0.0) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude!!, longitude!!), 15.0f))
        }
    }
}
