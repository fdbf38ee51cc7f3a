/*
 * Carries a response with a clientsecret string, error and success flags and a message, mapped
 * from JSON keys by Gson and made Parcelable. Fields go into the Parcel as clientsecret, error,
 * message, success, and createFromParcel reads its constructor arguments in that same order.
 */
package com.weldaza.app.server

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClientSecretBean(
    @SerializedName("clientsecret")
    var clientsecret: String? = "",
    @SerializedName("error")
    var error: Boolean? = false,
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("success")
    var success: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientsecret)
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A mutable property is not smart-cast after the null check, so !! is used even though
            // this branch has already ruled out null.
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

    companion object CREATOR : Parcelable.Creator<ClientSecretBean> {
        override fun createFromParcel(parcel: Parcel): ClientSecretBean {
            return ClientSecretBean(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ClientSecretBean?> {
            return arrayOfNulls(size)
        }
    }
}
