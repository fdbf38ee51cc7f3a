/*
 * Models a response that carries a list of product records, with JSON keys mapped for Gson through
 * SerializedName, and lets both the outer response and each record travel through Android Parcels.
 * The outer and nested types share one scheme: nullable Int and Boolean fields are written as a
 * presence int, 0 for null and 1 otherwise, followed by the value, while strings go straight
 * through writeString. Each constructor that takes a Parcel must read fields in the exact order
 * its writeToParcel writes them, because Parcel reads are positional and one skipped int shifts
 * every later field. The outer list is written as flag, size, then each nested Result inline.
 */
package com.weldaza.app.server

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ProductsBean(
    @SerializedName("error")
    val error: Boolean? = false,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("Result")
    val result: ArrayList<Result>? = null,
    @SerializedName("success")
    val success: Boolean? = false
) : Parcelable {
    /**
     * A parcelled null, such as an error written as a lone 0, is read back as null instead of the
     * default false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let {
            when (it) {
                0 -> null
                else -> {
                    // presence flag is followed by the element count
                    val size = parcel.readInt()
                    val listResult = arrayListOf<Result>()
                    repeat(size) {
                        // Each element consumes exactly the ints and strings its own writeToParcel
                        // produced, which leaves the parcel positioned at the success flag after
                        // the loop.
                        listResult.add(Result.createFromParcel(parcel))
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
                writeInt(if (error) 1 else 0)
            }
            writeString(message)

            if (result == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Size is written only after the presence flag, so an empty list round-trips as
                // 1,0 into an empty list.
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

    /**
     * Serves as the Parcelable.Creator that Android looks up to rebuild instances and typed
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<ProductsBean> {
        override fun createFromParcel(parcel: Parcel): ProductsBean {
            return ProductsBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductsBean?> {
            return arrayOfNulls(size)
        }
    }


    data class Result(
        @SerializedName("products_datetime")
        val productsDatetime: String? = "",
        @SerializedName("products_desc")
        val productsDesc: String? = "",
        @SerializedName("products_id")
        val productsId: Int? = 0,
        @SerializedName("products_is_status")
        val productsIsStatus: Int? = 0,
        @SerializedName("products_name")
        val productsName: String? = "",
        @SerializedName("products_ref_user_id")
        val productsRefUserId: Int? = 0,
        @SerializedName("products_update_datetime")
        val productsUpdateDatetime: String? = "",
        @SerializedName("products_website")
        val productsWebsite: String? = ""
    ) : Parcelable {
        /**
         * Field order here is string, string, flagged Int, flagged Int, string, flagged Int,
         * string, string, which matches writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString()
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(productsDatetime)
                writeString(productsDesc)
                // A productsId of 7 becomes ints 1,7, and null becomes a single 0, which the
                // reader turns back into null.
                if (productsId == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(productsId)
                }

                if (productsIsStatus == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(productsIsStatus)
                }
                writeString(productsName)

                if (productsRefUserId == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(productsRefUserId)
                }

                // Strings need no flag, because writeString and readString carry a null string on
                // their own.
                writeString(productsUpdateDatetime)
                writeString(productsWebsite)

            }
        }

        companion object CREATOR : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                return Result(parcel)
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }
    }
}
