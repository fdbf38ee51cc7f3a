package com.weldaza.app.server

import com.google.gson.annotations.SerializedName

/**
 * The Graph "me" request's fields id, name and email.
 */
data class FacebookModel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("email")
    val email: String?
)
