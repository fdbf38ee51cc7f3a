/*
 * Tests the PIN screen, where the lock switch enables a PIN view and a status line leads the user
 * through entering and re-entering a PIN. In onboarding (no screen_tag), continuing saves the PIN
 * and opens the notification settings with the result still incomplete. With screen_tag 1, the
 * screen opens from the profile with the stored lock, changes the PIN or turns the lock off, and
 * finishes after saving. Each test checks the PIN fields on the backend and in the saved
 * credentials; one shows that nothing is saved or opened while the two entries differ.
 */
package com.weldaza.app.security

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import backend.Backend
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.notifcationprivacy.NotificationsPrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SecurityActivityTest : AppTest() {

    private fun SecurityActivity.pinView(): View = findViewById(R.id.pin_view)

    private fun SecurityActivity.status() = findViewById<TextView>(R.id.txt_pin_status).text.toString()

    private fun SecurityActivity.pinSwitch() = findViewById<CompoundButton>(R.id.pin_status_switch)

    private fun SecurityActivity.tapContinue() = findViewById<View>(R.id.txt_continue).performClick()

    /** A user whose PIN lock is on with 4821, signed in. */
    private fun withPin(): Int {
        val ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        // Status 1 turns the lock on, so profile mode must open with the switch checked.
        callApi(ada, "set_pin", "pin" to "4821", "status" to 1)
        signIn(ada)
        return ada
    }

    @Test
    fun onboardingSetsThePinAndOpensNotifications() {
        val grace = signUp("Grace Hopper", "grace@mail.example")
        val activity = Robolectric.buildActivity(SecurityActivity::class.java).setup().get()

        // A new user's stored flag is 0, as the mismatch test shows, so one click turns the lock
        // on before any PIN is typed.
        activity.pinSwitch().performClick()
        typePin(activity.pinView(), "1357")
        // The first entry moves the status to the re-enter prompt. Only a matching second entry
        // reaches the success text.
        assertEquals(activity.getString(R.string.re_enter_pin), activity.status())
        typePin(activity.pinView(), "1357")
        assertEquals(activity.getString(R.string.pin_set_successfully), activity.status())
        activity.tapContinue()

        assertEquals(NotificationsPrivacyActivity::class.java.name, nextStarted(activity).component?.className)
        assertEquals("1357", Backend.user(grace)!!["user_profile_pin"])
        assertEquals(1, Backend.user(grace)!!["user_profile_pin_on_off"])
        val saved = preferences.loginCredentials?.result
        assertEquals("1357", saved?.userProfilePin)
        assertEquals(1, saved?.userProfilePinOnOff)
        assertEquals(false, saved?.complete)
    }

    @Test
    fun aPinIsNotSetUnlessBothEntriesMatch() {
        val grace = signUp("Grace Hopper", "grace@mail.example")
        val activity = Robolectric.buildActivity(SecurityActivity::class.java).setup().get()
        activity.pinSwitch().performClick()

        // Continuing before any PIN is typed gives this toast and starts nothing.
        activity.tapContinue()
        assertEquals("Please set pin", lastToast())
        typePin(activity.pinView(), "1357")
        typePin(activity.pinView(), "2468")
        // A mismatched second entry changes the status line. Continue then refuses with its own
        // toast.
        assertEquals(activity.getString(R.string.please_re_enter_pin_pin_not_match), activity.status())
        activity.tapContinue()
        assertEquals(activity.getString(R.string.please_re_enter_new_pin_new_pin_not_match), lastToast())

        // Idling the main looper runs queued work, so a start posted after the click would show up
        // in the check below.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        // Turning the switch on saved nothing by itself; the stored flag is still 0.
        assertEquals(0, Backend.user(grace)!!["user_profile_pin_on_off"])
    }

    @Test
    fun fromProfileThePinIsChangedAndItReturns() {
        val ada = withPin()
        val activity = Robolectric.buildActivity(SecurityActivity::class.java, Intent().putExtra("screen_tag", 1)).setup().get()
        assertTrue(activity.pinSwitch().isChecked)

        // Change PIN goes straight to the new-PIN prompt and then to its re-entry.
        activity.findViewById<View>(R.id.txt_change_pin).performClick()
        assertEquals(activity.getString(R.string.enter_new_pin), activity.status())
        typePin(activity.pinView(), "1357")
        assertEquals(activity.getString(R.string.re_enter_new_pin), activity.status())
        typePin(activity.pinView(), "1357")
        activity.tapContinue()

        waitFor("the save") { activity.isFinishing }
        assertEquals("1357", Backend.user(ada)!!["user_profile_pin"])
        // The lock stays on after a change.
        assertEquals(1, Backend.user(ada)!!["user_profile_pin_on_off"])
        assertEquals("1357", preferences.loginCredentials?.result?.userProfilePin)
        assertEquals(true, preferences.loginCredentials?.result?.complete)
    }

    @Test
    fun fromProfileThePinLockIsTurnedOff() {
        val ada = withPin()
        val activity = Robolectric.buildActivity(SecurityActivity::class.java, Intent().putExtra("screen_tag", 1)).setup().get()

        // One click turns the checked switch off. No PIN is typed, and continue saves the flag as
        // 0.
        activity.pinSwitch().performClick()
        activity.tapContinue()

        waitFor("the save") { activity.isFinishing }
        assertEquals(0, Backend.user(ada)!!["user_profile_pin_on_off"])
        assertEquals(0, preferences.loginCredentials?.result?.userProfilePinOnOff)
    }
}
