/*
 * Keeps the auth token and several server beans in one SharedPreferences instance, each under its
 * own string key. Beans are stored as JSON written by Gson and parsed back with Gson on each read.
 * Every write uses apply, so it is committed asynchronously. flushData clears all keys at once,
 * and every getter then returns its empty default.
 */
package com.weldaza.app.utils

import android.content.SharedPreferences
import com.weldaza.app.server.BusinessDetail
import com.weldaza.app.server.GroupsBean
import com.weldaza.app.server.GuestQrBean
import com.weldaza.app.server.PersonalDataBean
import com.weldaza.app.server.SkipUserBean
import com.weldaza.app.server.UserData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PreferenceUtils(private val sharedPreferences: SharedPreferences) {

    fun saveAuthToken(token: String) {
        sharedPreferences.edit().putString("auth_token", token).apply()
    }
    /**
     * Returns an empty string, not null, when no token has been saved.
     */
    val authToken: String? get() {
        return sharedPreferences.getString("auth_token", "")
    }

    fun flushData() {
        sharedPreferences.edit().clear().apply()
    }

    fun saveLoginCredential(response: UserData) {
        val pData = Gson().toJson(response)
        sharedPreferences.edit().putString("login_credentials", pData).apply()
    }

    /**
     * Gson parses an empty string to null, so this is null before saveLoginCredential has run or
     * after flushData.
     */
    val loginCredentials: UserData? get() {
        return Gson().fromJson(sharedPreferences.getString("login_credentials", ""), UserData::class.java)
    }

    fun savePersonalData(response: PersonalDataBean,offsetCount:Int) {
        val pData = Gson().toJson(response)
        // The offset is appended to the key, so each offset keeps its own entry; offset 2 is
        // stored under "personal_Data2".
        sharedPreferences.edit().putString("personal_Data"+offsetCount, pData).apply()
    }

    fun getPersonalData(offsetCount:Int): PersonalDataBean? {
        return Gson().fromJson(sharedPreferences.getString("personal_Data"+offsetCount, ""), PersonalDataBean::class.java)
    }

    fun saveGroupDataData(response: GroupsBean) {
        val pData = Gson().toJson(response)
        sharedPreferences.edit().putString("group_Data", pData).apply()
    }

    fun getGroupDataData(): GroupsBean? {
        return Gson().fromJson(sharedPreferences.getString("group_Data", ""), GroupsBean::class.java)
    }

    fun saveGuestList(qrBeanList: ArrayList<GuestQrBean>) {
        val data = Gson().toJson(qrBeanList)
        sharedPreferences.edit().putString("guest_bean", data).apply()
    }

    val guestList: ArrayList<GuestQrBean>? get() {
        // The !! holds because the default is an empty string. The TypeToken keeps the GuestQrBean
        // element type, which a plain class literal would lose to erasure.
        val string=sharedPreferences.getString("guest_bean", "")!!
        val type: Type=object : TypeToken<ArrayList<GuestQrBean>>() {}.type
        return Gson().fromJson(string, type)
    }

    /**
     * Writes raw JSON to the same key as saveGuestList without checking it, so guestList can parse
     * it only if it is a JSON array of GuestQrBean.
     */
    fun saveDirectGuestList(jsonValue: String){
        sharedPreferences.edit().putString("guest_bean", jsonValue).apply()
    }

    fun saveRestaurantList(restaurantList: ArrayList<BusinessDetail.Result>) {
        val data = Gson().toJson(restaurantList)
        sharedPreferences.edit().putString("restaurant_list", data).apply()
    }
    // Null until a list was saved, as guestList is.
    fun geRestaurantList(): ArrayList<BusinessDetail.Result>? {
        val string=sharedPreferences.getString("restaurant_list", "")!!
        // As with guestList, the TypeToken keeps the element type for Gson.
        val type: Type=object : TypeToken<ArrayList<BusinessDetail.Result>>() {}.type
        return Gson().fromJson(string, type)
    }

    fun saveSkipCredential(response: SkipUserBean) {
        val pData = Gson().toJson(response)
        sharedPreferences.edit().putString("skip_credentials", pData).apply()
    }

    fun getSkipCredentials(): SkipUserBean? {
        return Gson().fromJson(sharedPreferences.getString("skip_credentials", ""), SkipUserBean::class.java)
    }

}
