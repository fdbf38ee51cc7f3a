/*
 * A Gson response model for a seminar listing that can also be written to and rebuilt from an
 * Android Parcel. The outer bean carries error and success flags, a message and a list of Result
 * entries. Each Result writes its fields in a fixed order that its Parcel constructor reads back
 * in the same order. Nullable numbers, booleans and the list are each preceded by a presence int,
 * so any field added or moved must change the writer and the reader together.
 */
package com.weldaza.app.server

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson can use
 * it, which leaves these defaults in place for keys absent from the JSON.
 */
data class SeminarBean(

    @SerializedName("error")
    var error: Boolean? = false,

    @SerializedName("message")
    var message: String? = "",

    @SerializedName("Result")
    var result: ArrayList<Result>? = null,

    @SerializedName("success")
    var success: Boolean? = false
) : Parcelable {

    /**
     * One seminar entry. The three ids and counts are nullable Int, while dates, times,
     * coordinates and postcodes are all kept as raw strings.
     */
    data class Result(

        @SerializedName("flag")
        var flag: String? = "",

        @SerializedName("join_user_count")
        var joinUserCount: Int? = 0,

        @SerializedName("qr_code_image")
        var qrCodeImage: String? = "",

        @SerializedName("ref_user_id")
        var refUserId: Int? = 0,

        @SerializedName("seminar_address")
        var seminarAddress: String? = "",

        @SerializedName("seminar_country")
        var seminarCountry: String? = "",

        @SerializedName("seminar_currentdatetime")
        var seminarCurrentdatetime: String? = "",

        @SerializedName("seminar_date")
        var seminarDate: String? = "",

        @SerializedName("seminar_endtime")
        var seminarEndtime: String? = "",

        @SerializedName("seminar_id")
        var seminarId: Int? = 0,

        @SerializedName("seminar_latitude")
        var seminarLatitude: String? = "",

        @SerializedName("seminar_longitude")
        var seminarLongitude: String? = "",

        @SerializedName("seminar_name")
        var seminarName: String? = "",

        @SerializedName("seminar_postcode")
        var seminarPostcode: String? = "",

        @SerializedName("seminar_qrcode")
        var seminarQrcode: String? = "",

        @SerializedName("seminar_securitycode")
        var seminarSecuritycode: String? = "",

        @SerializedName("seminar_shortlink")
        var seminarShortlink: String? = "",

        @SerializedName("seminar_starttime")
        var seminarStarttime: String? = "",

        @SerializedName("seminar_state")
        var seminarState: String? = "",

        @SerializedName("seminar_status")
        var seminarStatus: String? = "",

        @SerializedName("seminar_url")
        var seminarUrl: String? = "",

        @SerializedName("user_profile_image")
        var userProfileImage: String? = "",

        @SerializedName("user_profile_name")
        var userProfileName: String? = ""
    ) : Parcelable {
        // Nullable numbers are preceded by a marker int; 0 means null.
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        // The write order must match the constructor's argument order exactly: flag,
        // joinUserCount, qrCodeImage, refUserId, five strings, seminarId, then thirteen strings. A
        // mismatch shifts every later read.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(flag)
            // Example: joinUserCount = 12 writes 1 then 12. A null writes only 0, so the reader
            // consumes one int and skips the second read.
            if (joinUserCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The !! is needed because a var property cannot be smart-cast after the null
                // check.
                parcel.writeInt(joinUserCount!!)
            }
            parcel.writeString(qrCodeImage)
            if (refUserId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(refUserId!!)
            }
            parcel.writeString(seminarAddress)
            parcel.writeString(seminarCountry)
            parcel.writeString(seminarCurrentdatetime)
            parcel.writeString(seminarDate)
            parcel.writeString(seminarEndtime)
            if (seminarId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(seminarId!!)
            }
            parcel.writeString(seminarLatitude)
            parcel.writeString(seminarLongitude)
            parcel.writeString(seminarName)
            parcel.writeString(seminarPostcode)
            parcel.writeString(seminarQrcode)
            parcel.writeString(seminarSecuritycode)
            parcel.writeString(seminarShortlink)
            parcel.writeString(seminarStarttime)
            parcel.writeString(seminarState)
            parcel.writeString(seminarStatus)
            parcel.writeString(seminarUrl)
            parcel.writeString(userProfileImage)
            parcel.writeString(userProfileName)
        }

        // Returns 0 because no field holds a file descriptor.
        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion CREATOR puts a static CREATOR field on Result, which is the field
        // Android looks up to rebuild a Parcelable.
        companion object CREATOR : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                return Result(parcel)
            }

            /**
             * Fills an array of the requested size with nulls for the framework to populate.
             */
            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Nullable values are preceded by a marker int; 0 means null.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Result>(size).apply {
                // Elements are read back to back with no marker of their own, matching the
                // writer's loop. A list written as 1, 0 comes back as an empty list rather than
                // null.
                repeat(size) { add(Result.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * Each Boolean is written as a presence int followed by 1 or 0. For example, error = false
     * writes 1, 0 and success = null writes 0. The reader turns any nonzero second int into true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (error!!) 1 else 0)
        }
        parcel.writeString(message)
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many Result blocks to
            // consume.
            parcel.writeInt(result!!.size)
            // Each element is written inline through its own writeToParcel, so no class name is
            // stored. This is why the reader calls Result.CREATOR directly instead of using a
            // generic parcelable read.
            result!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Like Result's companion, this exposes the static CREATOR that rebuilds a SeminarBean through
     * the Parcel constructor above.
     */
    companion object CREATOR : Parcelable.Creator<SeminarBean> {
        override fun createFromParcel(parcel: Parcel): SeminarBean {
            return SeminarBean(parcel)
        }

        override fun newArray(size: Int): Array<SeminarBean?> {
            return arrayOfNulls(size)
        }
    }
}
