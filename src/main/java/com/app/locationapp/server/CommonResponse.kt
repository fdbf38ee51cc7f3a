package com.app.locationapp.server

import com.google.gson.annotations.SerializedName

/**
 * The plain reply of calls that return no data.
 */
data class CommonResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String
)
