/*
 * Robolectric tests of MapScreenActivity, a place picker. It is opened for a result from
 * AddProfileInfoActivity's location field or on its own, and its pickup button finishes it with
 * RESULT_OK and latitude, longitude and address extras. Geocoder answers are scripted through the
 * geocoder that MapUtils hands out, and the camera target is read through getMapAsync. The first
 * test follows a search through to the saved profile and reopens the map on the stored place; the
 * second covers the location permission request, centring on the last GPS fix, and a camera move
 * to a place with no address.
 */
package com.weldaza.app.mapscreen

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import backend.Backend
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.addprofileInfo.AddProfileInfoActivity
import com.weldaza.app.utils.MapUtils
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MapScreenActivityTest : AppTest() {

    /**
     * A one-line Address with coordinates, in the form the scripted geocoder returns.
     */
    private fun place(line: String, latitude: Double, longitude: Double) = Address(Locale.US).apply {
        setAddressLine(0, line)
        this.latitude = latitude
        this.longitude = longitude
    }

    /** The places the device's geocoder knows, for names and for coordinates. */
    private fun geocoderKnows(context: Context, vararg places: Address) {
        // The shadow is reached through MapUtils.getGeocoder so the script applies to the geocoder
        // the activity uses. Passing no places empties the answers.
        shadowOf(MapUtils.getGeocoder(context)).setFromLocation(places.toList())
    }

    private fun cameraTarget(map: MapScreenActivity): LatLng {
        // getMapAsync may call back later, so target stays null until the map is ready and the
        // wait polls for it.
        var target: LatLng? = null
        (map.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync {
            target = it.cameraPosition.target
        }
        waitFor("the map") { target != null }
        return target!!
    }

    private fun openMapFrom(editor: AddProfileInfoActivity): Pair<Intent, MapScreenActivity> {
        editor.findViewById<View>(R.id.edit_location).performClick()
        // Taking the started intent for a result keeps the request, so receiveResult can later
        // send the map's answer back to the editor with this same intent.
        val started = shadowOf(editor).nextStartedActivityForResult
        assertEquals(MapScreenActivity::class.java.name, started.intent.component?.className)
        // windowFocusChanged(true) gives the built activity window focus after setup.
        return started.intent to Robolectric.buildActivity(MapScreenActivity::class.java, started.intent)
            .setup().windowFocusChanged(true).get()
    }

    @Test
    fun aSearchedPlaceIsPickedOnTheMapAndSavedWithTheProfile() {
        val ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        signIn(ada)
        val editor = Robolectric.buildActivity(AddProfileInfoActivity::class.java,
            Intent().putExtra("screen_tag", 1)).setup().get()
        // The geocoder is scripted before the map opens, so the suggestions come from this single
        // address.
        geocoderKnows(editor, place("221B Baker Street, London", 51.5237, -0.1585))
        val (mapIntent, map) = openMapFrom(editor)

        val search = map.findViewById<AutoCompleteTextView>(R.id.et_search_location)
        search.requestFocus()
        search.setText("Baker")
        // Typing "Baker" fills the adapter with the single known address.
        waitFor("the suggestions") { search.adapter.count == 1 }
        // Robolectric reports the window as not shown (GONE), so the view leaves its drop-down
        // closed; it opens here as it does on a shown window
        search.showDropDown()
        assertEquals("221B Baker Street, London", search.adapter.getItem(0))
        // The selection is set again on each try until it holds, because it only takes effect once
        // the drop-down list exists.
        waitFor("the drop-down list") { search.listSelection = 0; search.listSelection == 0 }
        // Completing with the selected suggestion moves the camera to its coordinates; the search
        // text then settles on the full address line.
        search.performCompletion()
        waitFor("the camera to settle") { search.text.toString() == "221B Baker Street, London" }
        // Coordinates are compared with a tolerance of 1e-9.
        assertEquals(LatLng(51.5237, -0.1585).latitude, cameraTarget(map).latitude, 1e-9)
        assertEquals(-0.1585, cameraTarget(map).longitude, 1e-9)

        // Pickup finishes the map and returns the camera target and the address text as extras.
        map.findViewById<View>(R.id.btn_pickup_address).performClick()
        assertTrue(map.isFinishing)
        val picked = shadowOf(map).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(map).resultCode)
        assertEquals(51.5237, picked.getDoubleExtra("latitude", 0.0), 1e-9)
        assertEquals(-0.1585, picked.getDoubleExtra("longitude", 0.0), 1e-9)
        assertEquals("221B Baker Street, London", picked.getStringExtra("address"))

        // Sending the result back to the editor fills edit_location, and Continue then saves the
        // place with the profile.
        shadowOf(editor).receiveResult(mapIntent, Activity.RESULT_OK, picked)
        assertEquals("221B Baker Street, London", editor.findViewById<TextView>(R.id.edit_location).text.toString())
        editor.findViewById<View>(R.id.txt_continue).performClick()
        waitFor("the profile to be saved") { editor.isFinishing }
        val stored = Backend.user(ada)!!
        assertEquals("221B Baker Street, London", stored["user_profile_address"])
        // The stored coordinates are read through toString() and parsed, so both string and number
        // values compare.
        assertEquals(51.5237, stored["user_latitude"].toString().toDouble(), 1e-9)
        assertEquals(-0.1585, stored["user_longitude"].toString().toDouble(), 1e-9)

        // the next edit shows the stored place and opens the map on it
        val next = Robolectric.buildActivity(AddProfileInfoActivity::class.java,
            Intent().putExtra("screen_tag", 1)).setup().get()
        assertEquals("221B Baker Street, London", next.findViewById<TextView>(R.id.edit_location).text.toString())
        val (_, again) = openMapFrom(next)
        // The reopened map starts on the saved coordinates; the wait checks for exact latitude
        // equality.
        waitFor("the map on the stored place") { cameraTarget(again).latitude == 51.5237 }
        assertEquals(-0.1585, cameraTarget(again).longitude, 1e-9)
    }

    @Test
    fun withoutAStartingPointTheMapCentresOnTheDeviceFixAndFollowsADrag() {
        // no location permission yet: it is asked for and the map stays where it is
        val first = Robolectric.buildActivity(MapScreenActivity::class.java).setup().get()
        // Without location permission the map only requests it, and the camera stays at latitude
        // 0.
        waitFor("the map") { shadowOf(first).lastRequestedPermission != null }
        assertTrue(shadowOf(first).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        assertEquals(0.0, cameraTarget(first).latitude, 0.0)

        // Permission, an enabled GPS provider and a recent last-known fix let the next map centre
        // on that fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 48.8584
                longitude = 2.2945
                time = System.currentTimeMillis()
            })
        // The geocoder knows the fix's address, so the search field shows it once the map is
        // centred.
        geocoderKnows(app, place("Champ de Mars, Paris", 48.8584, 2.2945))
        val map = Robolectric.buildActivity(MapScreenActivity::class.java).setup().get()
        val search = map.findViewById<AutoCompleteTextView>(R.id.et_search_location)
        waitFor("the map on the device fix") { search.text.toString() == "Champ de Mars, Paris" }
        assertEquals(48.8584, cameraTarget(map).latitude, 1e-9)

        // a drag to a place the geocoder has no address for
        geocoderKnows(app)
        (map.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync {
            // Moving the camera in code stands for a user's drag; the search text is cleared when
            // no address is found.
            it.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(48.8606, 2.3376), 15f))
        }
        waitFor("the drag") { search.text.isEmpty() }
        map.findViewById<View>(R.id.btn_pickup_address).performClick()
        val picked = shadowOf(map).resultIntent
        assertEquals(48.8606, picked.getDoubleExtra("latitude", 0.0), 1e-9)
        assertEquals(2.3376, picked.getDoubleExtra("longitude", 0.0), 1e-9)
        // With no address found, the result still carries the camera coordinates and an empty
        // address string.
        assertEquals("", picked.getStringExtra("address"))
    }
}
