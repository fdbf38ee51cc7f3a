/*
 * Bundles editable profile fields, including a latitude and longitude pair; only the timings text
 * is read-only.
 */
package com.weldaza.app.server

data class EditParams(

    var user_name: String,

    var user_phoneno: String,

    var user_address: String,

    var user_website: String,

    var user_logo: String,

    var user_latitude: Double,

    var user_longitude: Double,

    val restaurant_timings: String


    )
