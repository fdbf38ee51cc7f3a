package com.weldaza.app.server

import com.google.gson.annotations.SerializedName

/**
 * Reply to a scanned short link: result carries a profile code, or url a meeting or seminar link.
 */
data class GetUserNameBean(
    @SerializedName("message")
    val message: String?,
    @SerializedName("Result")
    val result: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("success")
    val success: Boolean?
)
