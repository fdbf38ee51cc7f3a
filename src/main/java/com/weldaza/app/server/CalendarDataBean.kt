/*
 * Carries a server response, mapped from JSON keys by Gson, with error and success flags, a
 * message and optional lists of UserData.Result and GroupsBean.Result, and lets it be written into
 * and rebuilt from an Android Parcel. writeToParcel and createFromParcel must visit the fields in
 * the same order (error, message, result, group, success), or later reads fall out of step with
 * what was written.
 */
package com.weldaza.app.server

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CalendarDataBean(
    @SerializedName("error")
    val error: Boolean? = false,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("Result")
    val result: ArrayList<UserData.Result>?,
    @SerializedName("group")
    val group: ArrayList<GroupsBean.Result>?,
    @SerializedName("success")
    val success: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null error writes only the 0 flag, while true writes 1 then 1 and false writes 1 then
        // 0, so the reader knows whether a second int follows.
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (error) 1 else 0)
        }
        parcel.writeString(message)
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so createFromParcel knows how many to read; an
            // empty list writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(result.size)
            result.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (group == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(group.size)
            group.forEach {
                it.writeToParcel(parcel, flags)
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

    companion object CREATOR : Parcelable.Creator<CalendarDataBean> {
        override fun createFromParcel(parcel: Parcel): CalendarDataBean {
            // The flag is read first, and the second int is consumed only when the flag is
            // nonzero, which keeps later reads aligned with what writeToParcel wrote.
            val error = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val message = parcel.readString()
            val result = if (parcel.readInt() == 0) {
                null
            } else {
                val listSize = parcel.readInt()
                ArrayList<UserData.Result>(listSize)
                    .apply {
                        for (i in 0 until listSize) {
                            add(UserData.Result.createFromParcel(parcel))
                        }
                    }
            }
            val group = if (parcel.readInt() == 0) {
                null
            } else {
                val listSize = parcel.readInt()
                ArrayList<GroupsBean.Result>(listSize)
                    .apply {
                        for (i in 0 until listSize) {
                            add(GroupsBean.Result.createFromParcel(parcel))
                        }
                    }
            }
            val success = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return CalendarDataBean(error, message, result, group, success)
        }

        override fun newArray(size: Int): Array<CalendarDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
