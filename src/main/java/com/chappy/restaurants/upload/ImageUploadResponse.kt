package com.chappy.restaurants.upload

import com.google.gson.annotations.SerializedName

/**
 * imageName is the stored file's name, which later requests send back.
 */
data class ImageUploadResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("image_name")
    val imageName: String
)
