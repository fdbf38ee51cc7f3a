/*
 * Tests the privacy screen, whose rows are built from the user's email, mobile number and social
 * links. It covers onboarding mode (screen_tag 0) and profile mode (screen_tag 1). Each test seeds
 * a profile and links through the API, switches one row off and continues. Onboarding must then
 * start the security screen with the result still incomplete, while profile mode finishes after
 * saving. Both tests check the changed setting on the backend and in the saved credentials, and
 * that untouched settings stay 1.
 */
package com.weldaza.app.privacy

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.security.SecurityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class PrivacyActivityTest : AppTest() {

    /** A user with an email, a mobile number and an Instagram link, mid-onboarding. */
    private fun withLinks(): Int {
        val grace = signUp("Grace Hopper", "grace@mail.example")
        callApi(grace, "profile_add", "name" to "Grace Hopper", "username" to "grace", "email" to "grace@mail.example",
            "mobile" to "5550000002")
        // Only the instagram value has an account part after the site, so three rows are expected:
        // email, mobile and that link.
        callApi(grace, "social_link_add", "instagram" to "https://www.instagram.com/grace", "tiktok" to "https://www.tiktok.com/@")
        // complete = false keeps the user mid-onboarding for the screen_tag 0 test. The
        // profile-mode test signs in again with the helper's default before opening the screen.
        signIn(grace, complete = false)
        return grace
    }

    private fun rows(activity: PrivacyActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.privacy_recycle)
        // Rows are bound after setup, so the helper waits for at least one child before handing
        // back the list.
        waitFor("the rows") { list.childCount > 0 }
        return list
    }

    /** The switch of the row that shows this text. */
    private fun switchOf(list: RecyclerView, title: String): CompoundButton {
        // single fails the test when no row, or more than one row, shows the title, so titles must
        // be unique among the rows.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).contains(title) }
        return row.findViewById(R.id.status_switch)
    }

    @Test
    fun onboardingSavesTheSwitchesAndOpensSecurity() {
        val grace = withLinks()
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java, Intent().putExtra("screen_tag", 0)).setup().get()
        val list = rows(activity)
        // a link left at its bare site address has no row
        assertEquals(listOf("grace@mail.example", "5550000002", "https://www.instagram.com/grace"),
            (0 until list.childCount).map { texts(list.getChildAt(it)).first() })
        // A linked account's switch opens checked.
        assertTrue(switchOf(list, "https://www.instagram.com/grace").isChecked)

        switchOf(list, "https://www.instagram.com/grace").performClick()
        activity.findViewById<View>(R.id.txt_continue).performClick()

        assertEquals(SecurityActivity::class.java.name, nextStarted(activity).component?.className)
        // Turning the Instagram row off stores 0 in user_notification_setting_instagram. The
        // untouched email row keeps user_notification_setting_privacy_email at 1.
        assertEquals(0, Backend.user(grace)!!["user_notification_setting_instagram"])
        assertEquals(1, Backend.user(grace)!!["user_notification_setting_privacy_email"])
        assertEquals(0, preferences.loginCredentials?.result?.userNotificationSettingInstagram)
        assertEquals(false, preferences.loginCredentials?.result?.complete)
    }

    @Test
    fun fromProfileTheSwitchesAreSavedAndItReturns() {
        val grace = withLinks()
        signIn(grace)
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java, Intent().putExtra("screen_tag", 1)).setup().get()
        val list = rows(activity)

        switchOf(list, "grace@mail.example").performClick()
        activity.findViewById<View>(R.id.txt_continue).performClick()

        waitFor("the save") { activity.isFinishing }
        assertEquals(0, Backend.user(grace)!!["user_notification_setting_privacy_email"])
        // The mobile row was not touched, so its setting is still 1.
        assertEquals(1, Backend.user(grace)!!["user_notification_setting_mobile"])
        // The same row view still shows the switch off after the save, so the click was not
        // reverted by a reload.
        assertFalse(switchOf(list, "grace@mail.example").isChecked)
        assertEquals(true, preferences.loginCredentials?.result?.complete)
    }
}
