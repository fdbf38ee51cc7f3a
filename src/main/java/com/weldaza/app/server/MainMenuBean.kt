/*
 * Models a menu response as nested nullable data classes that Gson fills by matching each
 * @SerializedName key: the top level holds status flags and a list of categories, each category
 * holds menu items, and each item holds its prices. Every class is @Parcelize Parcelable, so the
 * whole tree can be written to a Parcel. Every property is nullable, so callers must handle null
 * for any key the JSON leaves out.
 */
package com.weldaza.app.server

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The list is read from the capitalised key "Result" while the other keys are lowercase; Gson
 * matches these names exactly, so a key in any other case leaves result null.
 */
@Parcelize
data class MainMenuBean(
    @SerializedName("error")
    val error: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("Result")
    val result: ArrayList<Result>?,
    @SerializedName("success")
    val success: Boolean?
): Parcelable {
    /**
     * One category, with its own items nested in menu.
     */
    @Parcelize
    data class Result(
        @SerializedName("category_datetime")
        val categoryDatetime: String?,
        @SerializedName("category_id")
        val categoryId: Int?,
        @SerializedName("category_name")
        val categoryName: String?,
        @SerializedName("category_ref_admin_categoryid")
        val categoryRefAdminCategoryid: Int?,
        @SerializedName("category_ref_user_id")
        val categoryRefUserId: Int?,
        @SerializedName("category_status")
        val categoryStatus: String?,
        @SerializedName("menu")
        val menu: ArrayList<Menu>?
    ): Parcelable {

        /**
         * categoryId and categoryName are var, unlike every other field, so they can be set after
         * parsing; being data class properties, changing them also changes equals and hashCode.
         */
        @Parcelize
        data class Menu(
            @SerializedName("category_id")
            var categoryId: Int?,
            @SerializedName("category_name")
            var categoryName: String?,
            @SerializedName("menu_datetime")
            val menuDatetime: String?,
            @SerializedName("menu_description")
            val menuDescription: String?,
            @SerializedName("menu_id")
            val menuId: Int?,
            @SerializedName("menu_image")
            val menuImage: String?,
            @SerializedName("menu_is_status")
            val menuIsStatus: String?,
            @SerializedName("price")
            val menuPrice: ArrayList<MenuPrice>?,
            @SerializedName("menu_ref_cat_id")
            val menuRefCatId: Int?,
            @SerializedName("menu_ref_user_id")
            val menuRefUserId: Int?,
            @SerializedName("menu_title")
            val menuTitle: String?,
            @SerializedName("menu_updatedatetime")
            val menuUpdatedatetime: String?
        ): Parcelable {

            /**
             * One price entry per size; the list of these is read from the JSON key "price", not a
             * menu_-prefixed name.
             */
            @Parcelize
            data class MenuPrice(
                @SerializedName("menu_price_datetime")
                val menuPriceDatetime: String?,
                @SerializedName("menu_price_id")
                val menuPriceId: Int?,
                @SerializedName("menu_price_price")
                val menuPricePrice: Double?,
                @SerializedName("menu_price_ref_menu_id")
                val menuPriceRefMenuId: Int?,
                @SerializedName("menu_price_size")
                val menuPriceSize: String?
            ):Parcelable
        }
    }
}
