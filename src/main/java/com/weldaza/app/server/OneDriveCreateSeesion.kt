/*
 * A Gson model for an upload session response, holding the upload URL and its expiration
 * timestamp.
 */
package com.weldaza.app.server

import com.google.gson.annotations.SerializedName

data class OneDriveCreateSeesion(
        @SerializedName("expirationDateTime") val expirationDateTime: String,
        @SerializedName("uploadUrl") val uploadUrl: String)
