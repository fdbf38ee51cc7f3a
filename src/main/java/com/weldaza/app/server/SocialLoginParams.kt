/*
 * Bundles one social login's values; only device has a default, so every other field must be
 * passed.
 */
package com.weldaza.app.server

data class SocialLoginParams(
    var user_email: String,
    var user_social_id: String,
    var login_type: String,
    var mobile: String,
    var name: String,
    var token: String,
    var device: String = "android",
    var firebaseUID: String,
    var urlCode: String
)
