/*
 * Holds a services response, read by Gson from JSON keys such as "Result", that can travel through
 * an Android Parcel. The outer writeToParcel writes its own fields in declaration order and hands
 * each Result item to that item's writeToParcel. The Parcel constructors read the same sequence
 * back, so writer and reader must keep identical field order. The CREATOR objects expose those
 * constructors to the framework.
 */
package com.weldaza.app.server

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The default values apply only when Kotlin code omits an argument; the Parcel constructor passes
 * every value explicitly.
 */
data class ServicesBean (

	@SerializedName("error") val error : Boolean? = false,
	@SerializedName("message") val message : String? = "",
	@SerializedName("Result") val result : ArrayList<Result>? = null,
	@SerializedName("success") val success : Boolean? = false
) : Parcelable {
	// Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readString(),
		if (parcel.readInt() == 0) null else {
			// The count written before the items says how many Result blocks follow; a count of 2
			// reads two Result records in turn from the same parcel position.
			val size = parcel.readInt()
			val list = ArrayList<Result>(size)
			repeat(size) {
				list.add(Result.CREATOR.createFromParcel(parcel))
			}
			list
		},
		if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A present Boolean takes two ints, the flag then 1 or 0, so true writes 1,1 and null
		// writes only 0.
		if (error == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (error) 1 else 0)
		}
		// Strings carry no presence flag because writeString accepts null, which matches the plain
		// readString in the constructor.
		parcel.writeString(message)
		if (result == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size goes first so the reader can preallocate and loop; an empty list writes 1
			// then 0 and reads back as an empty list, not null.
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

	/**
	 * The name CREATOR puts a static CREATOR field on the class, which is where the framework
	 * looks for it.
	 */
	companion object CREATOR : Parcelable.Creator<ServicesBean> {
		override fun createFromParcel(parcel: Parcel): ServicesBean {
			return ServicesBean(parcel)
		}

		override fun newArray(size: Int): Array<ServicesBean?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * One service record; its bytes sit inside the outer bean's stream with no length marker of
	 * their own.
	 */
	data class Result (

		@SerializedName("services_datetime") val servicesDatetime : String? = "",
		@SerializedName("services_description") val servicesDescription : String? = "",
		@SerializedName("services_id") val servicesId : Int? = 0,
		@SerializedName("services_is_status") val servicesIsStatus : Int? = 0,
		@SerializedName("services_name") val servicesName : String? = "",
		@SerializedName("services_price") val servicesPrice : Double? = 0.0,
		@SerializedName("services_ref_user_id") val servicesRefUserId : Int? = 0,
		@SerializedName("services_update_datetime") val servicesUpdateDatetime : String? = ""
	) : Parcelable {
		/**
		 * Reads in the order writeToParcel writes: two strings, two flagged ints, a string, a
		 * flagged double, a flagged int, then a string.
		 */
		constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readDouble(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString()) {
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(servicesDatetime)
			parcel.writeString(servicesDescription)
			if (servicesId == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(servicesId)
			}
			if (servicesIsStatus == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(servicesIsStatus)
			}
			parcel.writeString(servicesName)
			// After the flag comes a double, so the reader must call readDouble at this slot; for
			// example, 12.5 writes 1 and then 12.5.
			if (servicesPrice == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(servicesPrice)
			}
			if (servicesRefUserId == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(servicesRefUserId)
			}
			parcel.writeString(servicesUpdateDatetime)
		}

		override fun describeContents(): Int {
			return 0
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
