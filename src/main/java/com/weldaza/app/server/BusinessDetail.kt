/*
 * Gson model of a business-profile reply. The success flag and message wrap a single Result
 * holding user_id and mobile, the business logo, address, website and type, and the opening times
 * as UserData.Result.Time entries.
 */
package com.weldaza.app.server

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * A business's profile as get_business_profile returns it.
 */
data class BusinessDetail(
    @SerializedName("message")
    val message: String?,
    @SerializedName("Result")
    val result: Result?,
    @SerializedName("success")
    val success: Boolean?
) {
    /**
     * Every field is nullable, so a key absent from the reply reads as null.
     */
    data class Result(
        @SerializedName("user_id")
        val userId: Int?,
        @SerializedName("user_mobile")
        val userMobile: String?,
        @SerializedName("business_profile_logo")
        val businessProfileLogo: String?,
        @SerializedName("business_profile_address")
        val businessProfileAddress: String?,
        @SerializedName("business_profile_website")
        val businessProfileWebsite: String?,
        @SerializedName("business_profile_type")
        val businessProfileType: String?,
        @SerializedName("time")
        val time: ArrayList<UserData.Result.Time>?
    )
}
