/*
 * Checks that the server's reply models survive the ways the app keeps and passes them. They are
 * parsed with the network layer's Gson settings, saved to and read back from PreferenceUtils over
 * the "MainPreference" shared preferences, parsed from drive listings, and written to and read
 * from a Parcel. The Robolectric runner uses a plain Application, so none of the app's own startup
 * code runs.
 */
package com.weldaza.app.server

import android.app.Application
import android.content.Context
import android.os.Parcel
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.weldaza.app.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDataTest {
    // The settings of NetworkModule.provideGson, which parses the server's replies.
    private val networkGson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    /**
     * The capital "Result" key must map onto the result field by an explicit name, because the
     * underscore policy alone would look for "result". The reply has no user_email, which the
     * first test reads back as null.
     */
    private val profileJson = """{"success":true,"message":"ok","Result":{"user_id":7,"user_api":"tok-7",
        "user_profile_name":"Ann Lee","user_profile_image":"a.png","user_profile_qr_code_image":"q.png",
        "user_profile_business_name":"Lee Ltd","user_profile_job_title":"Owner","user_profile_pin":"1234",
        "user_profile_pin_on_off":1,"notification_count":3,"user_profile_instagram":"https://www.instagram.com/ann",
        "user_notification_setting_instagram":1,"user_notification_setting_contact_seen":0}}"""

    /**
     * A new PreferenceUtils on each call shows that values come from the stored preferences, not
     * from an instance field.
     */
    private fun preferences() = PreferenceUtils(
        RuntimeEnvironment.getApplication().getSharedPreferences("MainPreference", Context.MODE_PRIVATE)
    )

    /** The signed-in profile is kept as JSON and read back by every screen, with the local flag. */
    @Test
    fun loginCredentialsSurviveThePreferences() {
        val response = networkGson.fromJson(profileJson, UserData::class.java)
        // complete is not in the JSON; it is set after parsing and must be kept through saving and
        // reading back.
        response.result.complete = true
        preferences().saveLoginCredential(response)

        val stored = preferences().loginCredentials!!
        assertEquals(true, stored.success)
        assertEquals(true, stored.result.isComplete)
        assertEquals("tok-7", stored.result.userApi)
        assertEquals("Ann Lee", stored.result.getUserProfileName())
        assertEquals("q.png", stored.result.getUserProfileQrCodeImage())
        assertEquals("Lee Ltd", stored.result.getUser_profile_business_name())
        assertEquals("1234", stored.result.userProfilePin)
        assertEquals(1, stored.result.userProfilePinOnOff)
        assertEquals(3, stored.result.notificationCount)
        assertEquals("https://www.instagram.com/ann", stored.result.userProfileInstagram)
        assertEquals(1, stored.result.userNotificationSettingInstagram)
        assertEquals(0, stored.result.userNotificationSettingContactSeen)
        // A field absent from the reply stays null after the round trip.
        assertNull(stored.result.userEmail)
    }

    /** The wallet shows its cached pages and groups when offline. */
    @Test
    fun walletCachesKeepTheirLists() {
        val page = networkGson.fromJson(
            """{"success":true,"count":2,"Result":[{"user_id":1,"user_profile_name":"A","card_info_id":11},
            {"user_id":2,"user_profile_name":"B","card_info_updatetime":"2024-03-05 14:00:00"}]}""",
            PersonalDataBean::class.java
        )
        val groups = networkGson.fromJson(
            """{"success":true,"Result":[{"groups_id":4,"groups_name":"Team","groups_type":"manual"},
            {"meeting_id":9,"meeting_name":"Standup","groups_type":"meeting","is_expire":1}]}""",
            GroupsBean::class.java
        )
        // Pages are saved and read by page number, so the read below must use the same 10.
        preferences().savePersonalData(page, 10)
        preferences().saveGroupDataData(groups)

        val storedPage = preferences().getPersonalData(10)!!
        assertEquals(listOf("A", "B"), storedPage.result!!.map { it.userProfileName })
        assertEquals(11, storedPage.result!![0].cardInfoId)
        assertEquals("2024-03-05 14:00:00", storedPage.result!![1].cardInfoUpdatetime)
        val storedGroups = preferences().getGroupDataData()!!
        // The read-back groups must equal the saved ones as a whole, covering both the manual
        // group and the meeting entry.
        assertEquals(groups, storedGroups)
        // is_expire maps to isExpire on the meeting entry.
        assertEquals(1, storedGroups.result!![1].isExpire)
    }

    /** Lists never saved read as none, not as a crash. */
    @Test
    fun listsNeverSavedReadAsNone() {
        // Reading a list that was never saved returns null instead of throwing.
        assertNull(preferences().guestList)
        assertNull(preferences().geRestaurantList())
    }

    /** Drive byte counts may pass Int's range. */
    @Test
    fun driveSizesPastTwoGigabytesParse() {
        // 3,000,000,000 is above Int.MAX_VALUE (2,147,483,647), so size must be a Long in all
        // three models.
        val size = 3_000_000_000L
        // A plain Gson is enough here, because these keys need no name mapping.
        val gson = Gson()
        assertEquals(size, gson.fromJson("""{"value":[{"name":"big.zip","size":$size}]}""", OneDriveFolderList::class.java).value[0].size)
        assertEquals(size, gson.fromJson("""{"name":"Films","size":$size}""", OneDriveFolder::class.java).size)
        assertEquals(size, gson.fromJson("""{"id":"1","name":"big.zip","size":$size}""", OneDriveFileUpload::class.java).size)
    }

    /** MobileCheck hands the whole reply to SignIn as an intent extra. */
    @Test
    fun userDataSurvivesAParcel() {
        val response = networkGson.fromJson(profileJson, UserData::class.java)
        // isCheck is set after parsing and must be written into the parcel along with the parsed
        // fields.
        response.result.isCheck = true
        val parcel = Parcel.obtain()
        parcel.writeParcelable(response, 0)
        // Rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0)
        // UserData's class loader lets the parcel find its Creator.
        val copy = parcel.readParcelable<UserData>(UserData::class.java.classLoader)!!
        parcel.recycle()

        assertEquals("ok", copy.message)
        assertEquals(7, copy.result.userId)
        assertEquals("Owner", copy.result.getUser_profile_job_title())
        assertEquals("https://www.instagram.com/ann", copy.result.userProfileInstagram)
        assertEquals(0, copy.result.userNotificationSettingContactSeen)
        assertEquals(true, copy.result.isCheck)
        // complete was never set in this test, so it reads back as null, unlike isCheck.
        assertNull(copy.result.complete)
    }
}
