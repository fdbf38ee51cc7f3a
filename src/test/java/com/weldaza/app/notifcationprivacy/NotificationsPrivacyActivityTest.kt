/*
 * Drives the notification-settings screen under Robolectric in both of its entry modes and checks
 * what reaches the backend and the saved login credentials. With no screen_tag extra, the screen
 * is an onboarding step: continuing saves the switches and starts the QR screen, and the saved
 * result stays incomplete. With screen_tag 1, it edits the stored settings from the profile and
 * finishes after saving, with the result marked complete.
 */
package com.weldaza.app.notifcationprivacy

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import backend.Backend
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.qrimage.QrImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class NotificationsPrivacyActivityTest : AppTest() {

    /**
     * Typed as CompoundButton, so one helper can read and toggle any of the screen's switches by
     * id.
     */
    private fun NotificationsPrivacyActivity.switch(id: Int) = findViewById<CompoundButton>(id)

    @Test
    fun onboardingSavesTheSwitchesAndOpensTheQrScreen() {
        val grace = signUp("Grace Hopper", "grace@mail.example")
        val activity = Robolectric.buildActivity(NotificationsPrivacyActivity::class.java).setup().get()
        assertTrue(activity.switch(R.id.email_status_switch).isChecked)

        // One click turns the email switch off. The other three settings are then expected to be
        // 1, which shows that only the clicked switch changed.
        activity.switch(R.id.email_status_switch).performClick()
        activity.findViewById<View>(R.id.txt_continue).performClick()

        assertEquals(QrImageActivity::class.java.name, nextStarted(activity).component?.className)
        val stored = Backend.user(grace)!!
        assertEquals(0, stored["user_notification_setting_email"])
        assertEquals(1, stored["user_notification_setting_contact"])
        assertEquals(1, stored["user_notification_setting_all_social_media"])
        assertEquals(1, stored["user_notification_setting_contact_seen"])
        assertEquals(0, preferences.loginCredentials?.result?.userNotificationSettingEmail)
        assertEquals(false, preferences.loginCredentials?.result?.complete)
    }

    @Test
    fun fromProfileTheStoredSwitchesAreChangedAndItReturns() {
        val ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        // The switches are seeded through the API before sign-in, so the screen has stored values
        // to show in profile mode.
        callApi(ada, "contact_notification", "mobile" to 0, "email" to 1, "social" to 1, "card_scan" to 1)
        signIn(ada)
        val activity = Robolectric.buildActivity(NotificationsPrivacyActivity::class.java, Intent().putExtra("screen_tag", 1)).setup().get()
        // Mobile was stored as 0, so this switch opening unchecked shows that the screen reads the
        // stored settings in this mode.
        assertFalse(activity.switch(R.id.number_status_switch).isChecked)

        activity.switch(R.id.card_status_switch).performClick()
        activity.findViewById<View>(R.id.txt_continue).performClick()

        // In this mode the backend is read only after the activity has started finishing, which
        // marks the end of the save.
        waitFor("the save") { activity.isFinishing }
        val stored = Backend.user(ada)!!
        // The API's mobile value is stored as user_notification_setting_contact and stays 0. Its
        // card_scan value goes from 1 to 0 under user_notification_setting_contact_seen after the
        // card switch click.
        assertEquals(0, stored["user_notification_setting_contact"])
        assertEquals(0, stored["user_notification_setting_contact_seen"])
        assertEquals(1, stored["user_notification_setting_email"])
        assertEquals(true, preferences.loginCredentials?.result?.complete)
    }
}
