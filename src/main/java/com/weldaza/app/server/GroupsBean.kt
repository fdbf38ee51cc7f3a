/*
 * Gson model of the group list reply, whose Result items are also made Parcelable by hand.
 * Result.writeToParcel puts its eleven fields into a Parcel, using the private writeInt for
 * nullable numbers. The CREATOR companion rebuilds a Result by reading the same sequence back with
 * its own readInt. Adding, removing or moving a field means changing both sequences in the same
 * way.
 */
package com.weldaza.app.server

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Groups of the wallet (manual, meeting or seminar), also the reply to a meeting or seminar join.
 */
data class GroupsBean(
    @SerializedName("error")
    val error: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("Result")
    val result: ArrayList<Result>?,
    @SerializedName("success")
    val success: Boolean?
) {

    /**
     * groupsType is "manual", "meeting" or "seminar"; the meeting and seminar fields are filled
     * for those types.
     */
    data class Result(
        @SerializedName("groups_id")
        val groupsId: Int?,
        @SerializedName("groups_name")
        val groupsName: String?,
        @SerializedName("groups_image")
        val groupsImage: String?,
        @SerializedName("groups_type")
        val groupsType: String?,
        @SerializedName("groups_ref_meeting_id")
        val groupsRefMeetingId: Int?,
        @SerializedName("groups_ref_seminar_id")
        val groupsRefSeminarId: Int?,
        @SerializedName("meeting_id")
        val meetingId: Int?,
        @SerializedName("meeting_name")
        val meetingName: String?,
        @SerializedName("seminar_id")
        val seminarId: Int?,
        @SerializedName("seminar_name")
        val seminarName: String?,
        @SerializedName("is_expire")
        val isExpire: Int?
    ) : Parcelable {

        /**
         * Nullable numbers are written as a presence flag (0 = null, 1 = present) and the value;
         * createFromParcel reads them back in this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Example: a groupsId of 12 writes 1 then 12, while a null groupsId writes only 0.
            writeInt(parcel, groupsId)
            parcel.writeString(groupsName)
            parcel.writeString(groupsImage)
            parcel.writeString(groupsType)
            writeInt(parcel, groupsRefMeetingId)
            writeInt(parcel, groupsRefSeminarId)
            writeInt(parcel, meetingId)
            parcel.writeString(meetingName)
            writeInt(parcel, seminarId)
            parcel.writeString(seminarName)
            writeInt(parcel, isExpire)
        }

        private fun writeInt(parcel: Parcel, value: Int?) {
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so that Result gets the static CREATOR field that Android's Parcelable
         * machinery looks up when reading.
         */
        companion object CREATOR : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                // Kotlin evaluates these arguments left to right. Each read therefore takes the
                // next value in the order writeToParcel wrote it, so the argument order must match
                // both the parameter order and the write order.
                return Result(
                    readInt(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    readInt(parcel),
                    readInt(parcel),
                    readInt(parcel),
                    parcel.readString(),
                    readInt(parcel),
                    parcel.readString(),
                    readInt(parcel)
                )
            }

            private fun readInt(parcel: Parcel): Int? {
                // Reads the flag first and reads a value only when the flag is non-zero. On 0 it
                // consumes just one int, matching the single write for null.
                return if (parcel.readInt() == 0) null else parcel.readInt()
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }
    }
}
