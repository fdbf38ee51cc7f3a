/*
 * Holds a paged response whose JSON keys are mapped for Gson through SerializedName, and carries
 * it across Android Parcels. Each nullable number or flag is written as a presence int followed by
 * its value. The secondary constructor reads the fields back in exactly the order writeToParcel
 * writes them, so any change to one side must be mirrored in the other. The result list is written
 * as flag, size, then each element through its own writeToParcel, and is rebuilt through
 * UserData.Result.createFromParcel.
 */
package com.weldaza.app.server

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PersonalDataBean(
    @SerializedName("error")
    val error: Boolean? = false,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("nextOffset")
    val nextOffset: Int? = 0,
    @SerializedName("count")
    val count: Int? = 0,
    @SerializedName("Result")
    val result: ArrayList<UserData.Result>?,
    @SerializedName("success")
    val success: Boolean? = false
) : Parcelable {
    /**
     * Reads fields in write order, and a flag of 0 yields null, so a parcelled null stays null
     * instead of taking the default; for example, ints 1,0 give error = false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let {
            when (it) {
                0 -> null
                else -> {
                    // presence flag is followed by the element count
                    val size = parcel.readInt()
                    val listResult = arrayListOf<UserData.Result>()
                    // An empty list is written as 1,0 and comes back as an empty list, not null.
                    repeat(size) {
                        listResult.add(UserData.Result.createFromParcel(parcel))
                    }
                    listResult
                }
            }
        },

        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (error == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Booleans travel as 1 or 0, which matches the != 0 test on read.
                writeInt(if (error) 1 else 0)
            }

            writeString(message)

            if (nextOffset == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(nextOffset)
            }

            if (count == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(count)
            }


            if (result == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(result.size)
                result.forEach {
                    it.writeToParcel(this, flags)
                }
            }

            if (success == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (success) 1 else 0)
            }


        }
    }

    companion object CREATOR : Parcelable.Creator<PersonalDataBean> {
        override fun createFromParcel(parcel: Parcel): PersonalDataBean {
            return PersonalDataBean(parcel)
        }

        override fun newArray(size: Int): Array<PersonalDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
