/*
 * Groups registration fields into one data class; only restaurant_timings is read-only.
 */
package com.weldaza.app.server

/**
 * Callers who omit token, device or password must pass restaurant_timings by name, since it has no
 * default.
 */
data class RegisterParams(
    var user_email: String, var user_name: String,
    var user_phoneno: String, var user_address: String,
    var user_website: String, var user_logo: String,
    var user_type: String,
    var user_sign_type: String,
    var user_latitude: Double,
    var user_longitude: Double,
    var token: String = "no token",
    var device: String = "android",
    var user_password: String = "",
    val restaurant_timings: String
)
