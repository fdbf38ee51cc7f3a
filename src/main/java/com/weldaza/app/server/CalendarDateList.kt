/*
 * Holds one server reply whose JSON keys map onto properties through Gson's SerializedName, and
 * lets it travel between Android components as a Parcelable. writeToParcel puts each field into
 * the Parcel in a fixed order, and the matching CREATOR.createFromParcel reads the fields back in
 * exactly that order. The nested Group and Result lists are written element by element through
 * their own writeToParcel. They are rebuilt through their own CREATOR. Any change to a field list
 * must be made identically on both the write side and the read side, or every later value will be
 * read from the wrong position.
 */
package com.weldaza.app.server

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Top-level reply with a status pair (error, success), a message and two nested lists; note the
 * list key "Result" is capitalised, unlike the other keys.
 */
data class CalendarDateList(@SerializedName("error")
                            var error: Boolean? = false,

                            @SerializedName("group")
                            var group: ArrayList<Group>? = null,

                            @SerializedName("message")
                            var message: String? = "",

                            @SerializedName("Result")
                            var result: ArrayList<Result>? = null,

                            @SerializedName("success")
                            var success: Boolean? = false) : Parcelable {

    /**
     * Booleans become a presence flag plus a 1/0 int, so error=true writes 1,1 and error=null
     * writes a single 0; lists write the flag, then the size, then each element inline.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values and lists are preceded by a 0/1 presence flag
        val error = this.error
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored as an int and restored by readInt() != 0 in createFromParcel, so any nonzero
            // value reads back as true.
            parcel.writeInt(if (error) 1 else 0)
        }
        val group = this.group
        if (group == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many records follow; two
            // groups write 1, 2, then two Group records.
            parcel.writeInt(group.size)
            for (item in group) {
                item.writeToParcel(parcel, flags)
            }
        }
        // No presence flag here because writeString records null itself and readString returns it
        // as null.
        parcel.writeString(message)
        val result = this.result
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(result.size)
            for (item in result) {
                item.writeToParcel(parcel, flags)
            }
        }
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

    /**
     * Reads the fields in writeToParcel's order.
     */
    companion object CREATOR : Parcelable.Creator<CalendarDateList> {
        override fun createFromParcel(parcel: Parcel): CalendarDateList {
            // The second readInt runs only when the flag is nonzero: ints 1,0 give false, while a
            // lone 0 gives null and leaves the next int to be read as the group flag.
            val error = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val group: ArrayList<Group>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Group>(size)
                repeat(size) {
                    // Each Group consumes exactly the ints and strings Group.writeToParcel
                    // produced, leaving the parcel positioned at the next element.
                    list.add(Group.createFromParcel(parcel))
                }
                list
            }
            val message = parcel.readString()
            val result: ArrayList<Result>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Result>(size)
                repeat(size) {
                    list.add(Result.createFromParcel(parcel))
                }
                list
            }
            val success = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // Arguments are positional, so their order must follow the primary constructor's
            // parameter order.
            return CalendarDateList(error, group, message, result, success)
        }

        override fun newArray(size: Int): Array<CalendarDateList?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One entry of the group list; text fields are written directly as strings, while the four Int
     * ids each carry a presence flag.
     */
    data class Group(@SerializedName("groups_date")
                     var groupsDate: String? = "",

                     @SerializedName("groups_datetime")
                     var groupsDatetime: String? = "",

                     @SerializedName("groups_id")
                     var groupsId: Int? = 0,

                     @SerializedName("groups_image")
                     var groupsImage: String? = "",

                     @SerializedName("groups_name")
                     var groupsName: String? = "",

                     @SerializedName("groups_ref_meeting_id")
                     var groupsRefMeetingId: Int? = 0,

                     @SerializedName("groups_ref_seminar_id")
                     var groupsRefSeminarId: Int? = 0,

                     @SerializedName("groups_ref_user_id")
                     var groupsRefUserId: Int? = 0,

                     @SerializedName("groups_type")
                     var groupsType: String? = "",

                     @SerializedName("groups_update")
                     var groupsUpdate: String? = "",

                     @SerializedName("meeting_startTime")
                     var meetingStartTime: String? = "",

                     @SerializedName("seminar_starttime")
                     var seminarStarttime: String? = "") : Parcelable {

        /**
         * Write order is date, datetime, id, image, name, meeting id, seminar id, user id, type,
         * update, meeting start, seminar start; createFromParcel's arguments follow the same
         * sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupsDate)
            parcel.writeString(groupsDatetime)
            val groupsId = this.groupsId
            if (groupsId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // For example, groupsId=7 writes 1 then 7, and a null id writes just 0.
                parcel.writeInt(groupsId)
            }
            parcel.writeString(groupsImage)
            parcel.writeString(groupsName)
            val groupsRefMeetingId = this.groupsRefMeetingId
            if (groupsRefMeetingId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(groupsRefMeetingId)
            }
            val groupsRefSeminarId = this.groupsRefSeminarId
            if (groupsRefSeminarId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(groupsRefSeminarId)
            }
            val groupsRefUserId = this.groupsRefUserId
            if (groupsRefUserId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(groupsRefUserId)
            }
            parcel.writeString(groupsType)
            parcel.writeString(groupsUpdate)
            parcel.writeString(meetingStartTime)
            parcel.writeString(seminarStarttime)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Group> {
            override fun createFromParcel(parcel: Parcel): Group {
                // Kotlin evaluates arguments left to right, so the reads happen in parameter
                // order, and each inline if reads a flag before deciding whether to read the id
                // value.
                return Group(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Group?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One entry of the result list, with two timestamp strings and three flagged Int ids.
     */
    data class Result(@SerializedName("card_info_created_datetime")
                      var cardInfoCreatedDatetime: String? = "",

                      @SerializedName("card_info_id")
                      var cardInfoId: Int? = 0,

                      @SerializedName("card_info_join_user_id")
                      var cardInfoJoinUserId: Int? = 0,

                      @SerializedName("card_info_ref_user_id")
                      var cardInfoRefUserId: Int? = 0,

                      @SerializedName("card_info_updatetime")
                      var cardInfoUpdatetime: String? = "") : Parcelable {

        /**
         * Order is created time, id, join user id, ref user id, update time, matching
         * Result.createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cardInfoCreatedDatetime)
            val cardInfoId = this.cardInfoId
            if (cardInfoId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(cardInfoId)
            }
            val cardInfoJoinUserId = this.cardInfoJoinUserId
            if (cardInfoJoinUserId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(cardInfoJoinUserId)
            }
            val cardInfoRefUserId = this.cardInfoRefUserId
            if (cardInfoRefUserId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(cardInfoRefUserId)
            }
            parcel.writeString(cardInfoUpdatetime)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                // Reads the created-time string, three flag-guarded ids, then the update-time
                // string, consuming the parcel in the same order writeToParcel filled it.
                return Result(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }
    }
}
