/*
 * Maps a notifications response from JSON through Gson and lets Android pass it between components
 * as a Parcelable. Each class writes its fields to a Parcel in a fixed order, and its CREATOR
 * reads them back in that same order, so both sides must change together. Nullable numbers and
 * booleans carry a presence flag. Nullable strings are written directly. The nested Result list is
 * written inline, one item after another, through Result's own writeToParcel and read back through
 * Result.CREATOR.
 */
package com.weldaza.app.server

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys come from the SerializedName values, so the list arrives under the capitalised key
 * "Result" while the other keys are lowercase.
 */
data class NotificationsBean(
    @SerializedName("error")
    val error: Boolean? = false,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("Result")
    val result: ArrayList<Result>? = null,
    @SerializedName("success")
    val success: Boolean? = false
):Parcelable{

    /**
     * One notification entry. createFromParcel passes its values by position, so the constructor
     * parameter order, the write order and the read order must all match.
     */
    data class Result(
        @SerializedName("browse_read")
        val browseRead: String? = "",
        @SerializedName("isClear")
        val isClear: Int? = 0,
        @SerializedName("notification_datetime")
        val notificationDatetime: String? = "",
        @SerializedName("notification_id")
        val notificationId: Int? = 0,
        @SerializedName("notification_isread")
        val notificationIsread: Int? = 0,
        @SerializedName("notification_msg")
        val notificationMsg: String? = "",
        @SerializedName("notification_type")
        val notificationType: String? = "",
        @SerializedName("notification_update")
        val notificationUpdate: String? = "",
        @SerializedName("ref_reciverUser_id")
        val refReciverUserId: Int? = 0,
        @SerializedName("ref_senderUser_id")
        val refSenderUserId: Int? = 0,
        @SerializedName("user_profile_image")
        val userProfileImage: String? = ""
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Nullable numbers are written as a presence flag followed by the value
            parcel.writeString(browseRead)
            // For example, isClear = 3 writes 1 and then 3, while null writes a single 0, so the
            // reader skips the second readInt.
            if (isClear == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isClear)
            }
            // Strings go straight through writeString, which accepts null, so they need no flag.
            parcel.writeString(notificationDatetime)
            if (notificationId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(notificationId)
            }
            if (notificationIsread == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(notificationIsread)
            }
            parcel.writeString(notificationMsg)
            parcel.writeString(notificationType)
            parcel.writeString(notificationUpdate)
            if (refReciverUserId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(refReciverUserId)
            }
            if (refSenderUserId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(refSenderUserId)
            }
            parcel.writeString(userProfileImage)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reads eleven values in the order writeToParcel wrote them. Each flag readInt decides
         * whether a second readInt happens, so a flag out of place would shift every later field.
         */
        companion object CREATOR : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                return Result(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Booleans are stored as a flag followed by 1 or 0. For example, error = false writes 1 then
     * 0, and error = null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (error) 1 else 0)
        }
        parcel.writeString(message)
        // The list is laid out as a flag, then a count, then each Result's fields inline with no
        // marker between items. Two items write 1, then 2, then item one's fields, then item two's
        // fields.
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(result.size)
            for (item in result) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationsBean> {
        override fun createFromParcel(parcel: Parcel): NotificationsBean {
            // A 0 flag gives null. Otherwise any nonzero value reads as true.
            val error = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val message = parcel.readString()
            val result = if (parcel.readInt() == 0) {
                null
            } else {
                // The count written by writeToParcel tells the loop how many Results to consume in
                // sequence. It also sets the list's initial capacity.
                val size = parcel.readInt()
                val list = ArrayList<Result>(size)
                for (i in 0 until size) {
                    list.add(Result.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // success must be read last, after every Result has been consumed, to match the write
            // order.
            val success = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return NotificationsBean(error, message, result, success)
        }

        override fun newArray(size: Int): Array<NotificationsBean?> {
            return arrayOfNulls(size)
        }
    }
}
