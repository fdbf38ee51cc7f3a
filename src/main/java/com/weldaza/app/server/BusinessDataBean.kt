/*
 * Holds a list reply that Gson fills from the JSON keys error, message, Result and success, all
 * nullable. It can also be written to and rebuilt from an Android Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, because a Parcel is read back
 * strictly in sequence.
 */
package com.weldaza.app.server

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class BusinessDataBean(
    @SerializedName("error")
    val error: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("Result")
    val result: ArrayList<UserData.Result>?,
    @SerializedName("success")
    val success: Boolean?
): Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else kotlin.run {
            // The count written before the items sizes the list and bounds the loop; each item is
            // rebuilt by UserData.Result's own creator.
            val size = parcel.readInt()
            val list = ArrayList<UserData.Result>(size)
            for (i in 0 until size) {
                list.add(UserData.Result.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (error) 1 else 0)
        }
        // writeString records null itself, so message needs no presence flag.
        parcel.writeString(message)
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: a two-item list writes 1, then 2, then each item's data, which the
            // constructor reads back in that order.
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

    companion object CREATOR : Parcelable.Creator<BusinessDataBean> {
        override fun createFromParcel(parcel: Parcel): BusinessDataBean {
            return BusinessDataBean(parcel)
        }

        override fun newArray(size: Int): Array<BusinessDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
