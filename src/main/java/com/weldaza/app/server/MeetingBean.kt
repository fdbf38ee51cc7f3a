/*
 * Holds a server response about meetings, with JSON keys mapped to fields through Gson's
 * SerializedName, and lets that response travel between Android components as a Parcel. The outer
 * bean writes its flags, an optional list of Meeting entries, a message and a code, and asks each
 * entry to write its own fields inline. Each createFromParcel reads back in exactly the order its
 * writeToParcel wrote, so adding, removing or reordering a field means changing both sides
 * together. Without that, every later value is read from the wrong position.
 */
package com.weldaza.app.server

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every field is nullable and has a default, so Gson can leave keys absent and the no-argument
 * form still builds a usable instance.
 */
data class MeetingBean(

    @SerializedName("error")
    var error: Boolean? = false,
    @SerializedName("meeting")
    var meeting: ArrayList<Meeting>? = null,
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("meeting_code")
    var meetingCode: String? = "",
    @SerializedName("success")
    var success: Boolean? = false
    ) : Parcelable {

    /**
     * One meeting entry, parcelled on its own or nested inside MeetingBean's list with the same
     * field order.
     */
    data class Meeting(
        @SerializedName("is_expire")
        var isExpire: Int? = 0,
        @SerializedName("meeting_code")
        var meetingCode: String? = "",
        @SerializedName("meeting_date")
        var meetingDate: String? = "",
        @SerializedName("meeting_datetime")
        var meetingDatetime: String? = "",
        @SerializedName("meeting_deleteStatus")
        var meetingDeleteStatus: Int? = 0,
        @SerializedName("meeting_endTime")
        var meetingEndTime: String? = "",
        @SerializedName("meeting_id")
        var meetingId: Int? = 0,
        @SerializedName("meeting_image")
        var meetingImage: String? = "",
        @SerializedName("meeting_minuteTime")
        var meetingMinuteTime: Int? = 0,
        @SerializedName("meeting_name")
        var meetingName: String? = "",
        @SerializedName("meeting_shortlink")
        var meetingShortlink: String? = "",
        @SerializedName("meeting_startTime")
        var meetingStartTime: String? = "",
        @SerializedName("meeting_status")
        var meetingStatus: String? = "",
        @SerializedName("meeting_update")
        var meetingUpdate: String? = "",
        @SerializedName("meeting_url")
        var meetingUrl: String? = "",
        @SerializedName("ref_fromUser_id")
        var refFromUserId: Int? = 0
    ) : Parcelable {

        // Nullable ints are written as a presence flag (0/1) followed by the value
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val isExpire = this.isExpire
            if (isExpire == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isExpire)
            }
            // Strings need no presence flag, because Parcel.writeString accepts null and
            // readString gives null back.
            parcel.writeString(meetingCode)
            parcel.writeString(meetingDate)
            parcel.writeString(meetingDatetime)
            val meetingDeleteStatus = this.meetingDeleteStatus
            if (meetingDeleteStatus == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(meetingDeleteStatus)
            }
            parcel.writeString(meetingEndTime)
            val meetingId = this.meetingId
            if (meetingId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(meetingId)
            }
            parcel.writeString(meetingImage)
            val meetingMinuteTime = this.meetingMinuteTime
            if (meetingMinuteTime == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(meetingMinuteTime)
            }
            parcel.writeString(meetingName)
            parcel.writeString(meetingShortlink)
            parcel.writeString(meetingStartTime)
            parcel.writeString(meetingStatus)
            parcel.writeString(meetingUpdate)
            parcel.writeString(meetingUrl)
            val refFromUserId = this.refFromUserId
            if (refFromUserId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(refFromUserId)
            }
        }

        /**
         * Zero means no file descriptors are carried in the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Meeting> {
            override fun createFromParcel(parcel: Parcel): Meeting {
                // Arguments follow the constructor's parameter order, which matches the write
                // order. Each nullable int first consumes the flag and only reads a value when the
                // flag is nonzero. For example, isExpire = 5 is written as 1 then 5 and read back
                // as 5, while null is written as a single 0 and no value is read.
                return Meeting(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            /**
             * Parcelable.Creator requires this method, and it returns an array of nulls of the
             * requested length.
             */
            override fun newArray(size: Int): Array<Meeting?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val error = this.error
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int after its flag, so true becomes the pair 1, 1 and
            // false becomes 1, 0.
            parcel.writeInt(if (error) 1 else 0)
        }
        val meeting = this.meeting
        if (meeting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the entries so the reader knows how many to decode. The
            // entries themselves carry no per-item presence flag, so a null entry cannot be
            // written this way.
            parcel.writeInt(meeting.size)
            for (item in meeting) {
                // This calls the entry's own writer directly rather than writeParcelable, so no
                // class name is written and the reader must call Meeting.createFromParcel
                // directly.
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(message)
        parcel.writeString(meetingCode)
        val success = this.success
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

    companion object CREATOR : Parcelable.Creator<MeetingBean> {
        override fun createFromParcel(parcel: Parcel): MeetingBean {
            // After a nonzero flag, any nonzero stored value decodes as true, which mirrors the
            // 1/0 encoding used on write.
            val error = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val meeting = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is pre-sized to the stored count. A count of 0 yields an empty list,
                // which is not the same as null.
                val list = ArrayList<Meeting>(size)
                for (i in 0 until size) {
                    list.add(Meeting.createFromParcel(parcel))
                }
                list
            }
            val message = parcel.readString()
            val meetingCode = parcel.readString()
            val success = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // Positional arguments must stay aligned with the constructor's order of error,
            // meeting, message, meetingCode and success.
            return MeetingBean(error, meeting, message, meetingCode, success)
        }

        /**
         * This supplies the typed array that Parcelable.Creator requires, with every slot null.
         */
        override fun newArray(size: Int): Array<MeetingBean?> {
            return arrayOfNulls(size)
        }
    }
}
