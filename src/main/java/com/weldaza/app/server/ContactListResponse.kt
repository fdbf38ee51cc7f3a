/*
 * Carries a response listing Email entries, each an address with an isRegistered flag, plus error,
 * success and message, mapped from JSON keys by Gson. Both the outer class and the nested Email
 * are Parcelable. The outer writeToParcel writes each entry through Email's own writeToParcel, and
 * createFromParcel rebuilds them through Email.createFromParcel, so the two Email methods must
 * stay in step. Each nullable flag or list is preceded by a 0 or 1 presence int.
 */
package com.weldaza.app.server

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ContactListResponse(
    @SerializedName("email")
    var email: ArrayList<Email>? = null,
    @SerializedName("error")
    var error: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("success")
    var success: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (email == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The list is written as flag 1, then the count, then each Email, so two entries give
            // 1, 2 and then both entries' data. Because email is a var it is not smart-cast, which
            // is why !! appears after the null check.
            parcel.writeInt(email!!.size)
            email?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (error!!) 1 else 0)
        }
        parcel.writeString(message)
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

    companion object CREATOR : Parcelable.Creator<ContactListResponse> {
        override fun createFromParcel(parcel: Parcel): ContactListResponse {
            return ContactListResponse(
                if (parcel.readInt() == 0) null else {
                    val listSize = parcel.readInt()
                    ArrayList<Email>(listSize)
                        .apply {
                            for (i in 0 until listSize) {
                                add(Email.createFromParcel(parcel))
                            }
                        }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ContactListResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Describes one address entry; its Parcel layout is the email string followed by the
     * isRegistered presence flag and value.
     */
    data class Email(
        @SerializedName("email")
        var email: String? = null,
        @SerializedName("is_registered")
        var isRegistered: Boolean? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(email)
            if (isRegistered == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isRegistered!!) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Email> {
            override fun createFromParcel(parcel: Parcel): Email {
                return Email(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Email?> {
                return arrayOfNulls(size)
            }
        }
    }
}
