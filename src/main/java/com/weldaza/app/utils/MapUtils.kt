package com.weldaza.app.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import java.io.IOException
import java.util.Locale

class MapUtils {
    companion object {
        /**
         * The first place the Geocoder finds for the address, or null.
         */
        fun getLocationFormAddress(context: Context, address: String): Address? {
            return try {
                Geocoder(context, Locale.getDefault()).getFromLocationName(address, 1)?.firstOrNull()
            } catch (e: IOException) {
                LogX.E("MapUtils: " + e.message)
                null
            }
        }

        /**
         * The address lines of the place at latitude, longitude joined by ", ", or "" when the
         * Geocoder finds none.
         */
        fun getCompleteAddressString(context: Context, latitude: Double, longitude: Double): String {
            return try {
                val address = Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)?.firstOrNull()
                    ?: return ""
                (0..address.maxAddressLineIndex).joinToString(", ") { address.getAddressLine(it) }
            } catch (e: IOException) {
                LogX.E("MapUtils: " + e.message)
                ""
            }
        }
    }
}
