/*
 * Turns free text into places and coordinates into an address line through one shared Android
 * Geocoder, held in companion state that all three look-ups reuse. getGeocoder builds or reuses
 * that Geocoder, and getAddresses picks between the listener API on API 33 and later and the
 * blocking call below it. Either way the caller waits for the answer on its own thread. Every
 * failure path ends in an empty list, null or "", so callers never see an exception from here.
 */
package com.weldaza.app.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class MapUtils {
    companion object {
        /**
         * The cached Geocoder, with the application context and locale it was built for; these
         * three fields decide whether getGeocoder can reuse it.
         */
        private var geocoder: Geocoder? = null
        private var geocoderContext: Context? = null
        private var geocoderLocale: Locale? = null

        /**
         * The app's one Geocoder, in the device's language; every look-up of the map screen goes
         * through it.
         */
        fun getGeocoder(context: Context): Geocoder {
            val app = context.applicationContext
            // The Geocoder is rebuilt when the device language changes, so after switching from
            // en_US to fr_FR the next call gets results in French rather than the old locale's.
            if (geocoder == null || geocoderContext !== app || geocoderLocale != Locale.getDefault()) {
                geocoder = Geocoder(app, Locale.getDefault())
                geocoderContext = app
                geocoderLocale = Locale.getDefault()
            }
            // The branch above assigns geocoder whenever it was null, so it has a value here.
            return geocoder!!
        }

        /**
         * Up to maxResults places the Geocoder finds for the text; empty when it finds none or
         * fails. It blocks until the answer comes.
         */
        fun getAddresses(context: Context, text: String, maxResults: Int): List<Address> {
            val geocoder = getGeocoder(context)
            return try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The listener answers on another thread
                    var found: List<Address> = emptyList()
                    // Either callback counts this latch down once, which releases the await below
                    // on success and on error alike.
                    val done = CountDownLatch(1)
                    geocoder.getFromLocationName(text, maxResults, object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            found = ArrayList(addresses)
                            done.countDown()
                        }

                        override fun onError(errorMessage: String?) {
                            LogX.E("MapUtils: $errorMessage")
                            done.countDown()
                        }
                    })
                    // The wait gives up after 10 seconds, and found is then still the empty list
                    // it started as.
                    done.await(10, TimeUnit.SECONDS)
                    found
                } else {
                    // Below API 33 the call blocks and may return null, which becomes an empty
                    // list.
                    @Suppress("DEPRECATION")
                    geocoder.getFromLocationName(text, maxResults) ?: emptyList()
                }
            } catch (e: IOException) {
                // Network or service failures are logged and reported as no results.
                LogX.E("MapUtils: " + e.message)
                emptyList()
            }
        }

        /**
         * The first place the Geocoder finds for the address, or null.
         */
        fun getLocationFormAddress(context: Context, address: String): Address? {
            // Asks for at most one result, so a text with no match gives null.
            return getAddresses(context, address, 1).firstOrNull()
        }

        /**
         * The address lines of the place at latitude, longitude joined by ", ", or "" when the
         * Geocoder finds none.
         */
        fun getCompleteAddressString(context: Context, latitude: Double, longitude: Double): String {
            // The range 0..maxAddressLineIndex is inclusive, so an index of 1 joins two lines as
            // "line0, line1", while an index of -1 gives an empty range and "".
            return try {
                @Suppress("DEPRECATION")
                val address = getGeocoder(context).getFromLocation(latitude, longitude, 1)?.firstOrNull()
                    ?: return ""
                (0..address.maxAddressLineIndex).joinToString(", ") { address.getAddressLine(it) }
            } catch (e: IOException) {
                // Failures are logged and turned into an empty address string.
                LogX.E("MapUtils: " + e.message)
                ""
            }
        }
    }
}
