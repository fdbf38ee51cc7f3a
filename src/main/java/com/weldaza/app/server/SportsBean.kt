/*
 * Defines a sports listing response that Gson maps from JSON as three nested data classes: a
 * top-level envelope with flags and a message, a list of category results, and under each result a
 * list of sport entries. Each class implements Parcelable by hand so that the whole tree can pass
 * through a Parcel. Each class's Parcel constructor must read fields in the same order as its
 * writeToParcel writes them. For their lists, the outer classes call the inner classes'
 * writeToParcel and Parcel constructors.
 */
package com.weldaza.app.server

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a field missing from the JSON keeps its default. A JSON null
 * still produces null, which is why every property is nullable.
 */
data class SportsBean(
    @SerializedName("error")
    val error: Boolean? = false,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("Result")
    val result: ArrayList<Result>? = null,
    @SerializedName("success")
    val success: Boolean? = false
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else arrayListOf<Result>().apply {
            // The count is read first, and then each Result reads its own fields from the same
            // Parcel position. A count of 0 gives an empty list, not null.
            repeat(parcel.readInt()) {
                add(Result(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Nullable Booleans, Ints and lists get an int flag before their value. Strings are written
     * directly because Parcel's writeString and readString carry null themselves.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Boolean is stored as a flag and then 1 or 0. For example, error = true writes 1, 1;
        // error = false writes 1, 0; and null writes only 0.
        if (error == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (error) 1 else 0) }
        parcel.writeString(message)
        // A list with two items writes 1, then 2, then the fields of both Results in order. An
        // empty list writes 1, 0, while null writes only 0.
        if (result == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(result.size); for (v in result) v.writeToParcel(parcel, flags) }
        if (success == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (success) 1 else 0) }
    }

    /**
     * No field holds a file descriptor, so no special content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Because the companion is named CREATOR, Kotlin emits a static CREATOR field, which Android's
     * Parcel reads when it rebuilds a SportsBean.
     */
    companion object CREATOR : Parcelable.Creator<SportsBean> {
        override fun createFromParcel(parcel: Parcel): SportsBean = SportsBean(parcel)
        override fun newArray(size: Int): Array<SportsBean?> = arrayOfNulls(size)
    }


    /**
     * One category entry, with its ids, status and the sport entries listed under it.
     */
    data class Result(
        @SerializedName("category_datetime")
        val categoryDatetime: String? = "",
        @SerializedName("category_id")
        val categoryId: Int? = 0,
        @SerializedName("category_name")
        val categoryName: String? = "",
        @SerializedName("category_ref_admin_categoryid")
        val categoryRefAdminCategoryid: Int? = 0,
        @SerializedName("category_ref_user_id")
        val categoryRefUserId: Int? = 0,
        @SerializedName("category_status")
        val categoryStatus: String? = "",
        @SerializedName("sport_data")
        val sportData: ArrayList<SportData>? = null
    ) : Parcelable {
        /**
         * Reads seven values in the order used by writeToParcel below: strings directly, and ints
         * and the list after their presence flag.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else arrayListOf<SportData>().apply {
            // Each SportData reads its twelve values in turn from the shared Parcel, so an error
            // in SportData's layout shifts every later read here.
            repeat(parcel.readInt()) {
                add(SportData(parcel))
            }
        }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(categoryDatetime)
            if (categoryId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(categoryId) }
            parcel.writeString(categoryName)
            if (categoryRefAdminCategoryid == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(categoryRefAdminCategoryid) }
            if (categoryRefUserId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(categoryRefUserId) }
            parcel.writeString(categoryStatus)
            // The list is written with the same flag, count and items layout that the Parcel
            // constructor above reads.
            if (sportData == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(sportData.size); for (v in sportData) v.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result = Result(parcel)
            override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
        }


        /**
         * One sport event with its teams, times, address and type. Its categoryName comes from the
         * event's own JSON and is separate from the one in Result.
         */
        data class SportData(
            @SerializedName("sport_data_address")
            val sportDataAddress: String? = "",
            @SerializedName("category_name")
            val categoryName : String?="",
            @SerializedName("sport_data_category_id")
            val sportDataCategoryId: Int? = 0,
            @SerializedName("sport_data_datetime")
            val sportDataDatetime: String? = "",
            @SerializedName("sport_data_end_time")
            val sportDataEndTime: String? = "",
            @SerializedName("sport_data_id")
            val sportDataId: Int? = 0,
            @SerializedName("sport_data_is_delete")
            val sportDataIsDelete: Int? = 0,
            @SerializedName("sport_data_ref_user_id")
            val sportDataRefUserId: Int? = 0,
            @SerializedName("sport_data_start_time")
            val sportDataStartTime: String? = "",
            @SerializedName("sport_data_team_first")
            val sportDataTeamFirst: String? = "",
            @SerializedName("sport_data_team_second")
            val sportDataTeamSecond: String? = "",
            @SerializedName("sport_data_type")
            val sportDataType: String? = ""
        ) : Parcelable {
            /**
             * Reads twelve values. Only the four Int fields use a presence flag, and the order
             * must match writeToParcel field for field.
             */
            constructor(parcel: Parcel) : this(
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
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(sportDataAddress)
                parcel.writeString(categoryName)
                // For example, sportDataCategoryId = 7 writes 1 then 7, while null writes only 0.
                // The reader therefore checks the flag before reading a value.
                if (sportDataCategoryId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(sportDataCategoryId) }
                parcel.writeString(sportDataDatetime)
                parcel.writeString(sportDataEndTime)
                if (sportDataId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(sportDataId) }
                if (sportDataIsDelete == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(sportDataIsDelete) }
                if (sportDataRefUserId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(sportDataRefUserId) }
                parcel.writeString(sportDataStartTime)
                parcel.writeString(sportDataTeamFirst)
                parcel.writeString(sportDataTeamSecond)
                parcel.writeString(sportDataType)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<SportData> {
                override fun createFromParcel(parcel: Parcel): SportData = SportData(parcel)
                override fun newArray(size: Int): Array<SportData?> = arrayOfNulls(size)
            }
        }
    }
}
