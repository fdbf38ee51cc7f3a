/*
 * Tests MyLinksActivity in its two modes. Opened without an extra, it is in onboarding: continue
 * and skip both open PrivacyActivity with screen_tag 0. Opened with screen_tag 1, it comes from
 * the profile, and both buttons finish the activity. Every test first runs withProfile, which
 * creates a user past the profile step and signs them in as incomplete. Saves are checked both in
 * Backend's user row and in the login credentials kept in preferences. A rejected auth token ends
 * in the server error toast, with nothing saved.
 */
package com.weldaza.app.mylinks

import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.Backend
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.privacy.PrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class MyLinksActivityTest : AppTest() {

    /** A user past the profile step, signed in mid-onboarding. */
    private fun withProfile(): Int {
        // signUp creates the user, and profile_add fills in the name, username and email, which
        // puts the user past the profile step.
        val grace = signUp("Grace Hopper", "grace@mail.example")
        callApi(grace, "profile_add", "name" to "Grace Hopper", "username" to "grace", "email" to "grace@mail.example")
        signIn(grace, complete = false)
        return grace
    }

    private fun text(activity: MyLinksActivity, id: Int) = activity.findViewById<EditText>(id).text.toString()

    @Test
    fun onboardingSavesTheLinksAndOpensPrivacy() {
        val grace = withProfile()
        val activity = Robolectric.buildActivity(MyLinksActivity::class.java).setup().get()
        // links not set yet show the bare site address
        assertEquals("https://www.instagram.com/", text(activity, R.id.edit_insta))
        assertEquals("https://t.me/", text(activity, R.id.edit_telegram))

        // Only the first link is changed before continue saves the form.
        activity.findViewById<EditText>(R.id.edit_insta).setText("https://www.instagram.com/grace")
        activity.findViewById<View>(R.id.txt_continue).performClick()

        val next = nextStarted(activity)
        assertEquals(PrivacyActivity::class.java.name, next.component?.className)
        assertEquals(0, next.getIntExtra("screen_tag", -1))
        assertEquals("https://www.instagram.com/grace", Backend.user(grace)!!["user_profile_instagram"])
        // The social data tag becomes 1 once links are saved; it stays 0 while nothing has been
        // saved, as the other tests check.
        assertEquals(1, Backend.user(grace)!!["user_profile_social_data_tag"])
        assertEquals("https://www.instagram.com/grace", preferences.loginCredentials?.result?.userProfileInstagram)
        // The stored credentials get the new link, and complete stays false during onboarding.
        assertEquals(false, preferences.loginCredentials?.result?.complete)
    }

    @Test
    fun fromProfileTheStoredLinksAreEditedAndSaved() {
        val grace = withProfile()
        // The link is stored through the API first. Signing in again with the default complete
        // flag puts it in the credentials the screen reads.
        callApi(grace, "social_link_add", "instagram" to "https://www.instagram.com/grace")
        signIn(grace)
        // screen_tag 1 selects the profile mode, where saving finishes the activity instead of
        // opening the next screen.
        val activity = Robolectric.buildActivity(MyLinksActivity::class.java, Intent().putExtra("screen_tag", 1)).setup().get()
        assertEquals("https://www.instagram.com/grace", text(activity, R.id.edit_insta))

        activity.findViewById<EditText>(R.id.edit_cash).setText("https://cash.app/grace")
        activity.findViewById<View>(R.id.txt_continue).performClick()

        waitFor("the save") { activity.isFinishing }
        assertEquals("https://cash.app/grace", Backend.user(grace)!!["user_profile_cash"])
        // The new link is saved and the existing one is kept, and the credentials are now marked
        // complete.
        assertEquals("https://www.instagram.com/grace", Backend.user(grace)!!["user_profile_instagram"])
        assertEquals("https://cash.app/grace", preferences.loginCredentials?.result?.userProfileCash)
        assertEquals(true, preferences.loginCredentials?.result?.complete)
    }

    @Test
    fun aSessionEndedElsewhereIsToldAsAServerError() {
        val grace = withProfile()
        // Replaces the saved auth token with one Backend does not accept, so the save request
        // fails.
        preferences.saveAuthToken("ended-on-another-phone")
        val activity = Robolectric.buildActivity(MyLinksActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edit_insta).setText("https://www.instagram.com/grace")
        activity.findViewById<View>(R.id.txt_continue).performClick()

        waitFor("the failure") { lastToast() == activity.getString(R.string.error_server) }
        // The tag stays 0 because nothing was stored.
        assertEquals(0, Backend.user(grace)!!["user_profile_social_data_tag"])
    }

    @Test
    fun skipMovesOnWithoutSaving() {
        val grace = withProfile()
        val onboarding = Robolectric.buildActivity(MyLinksActivity::class.java).setup().get()
        // Skip in onboarding opens privacy, while in profile mode it only finishes the activity.
        onboarding.findViewById<View>(R.id.txt_skip).performClick()
        assertEquals(PrivacyActivity::class.java.name, nextStarted(onboarding).component?.className)

        val fromProfile = Robolectric.buildActivity(MyLinksActivity::class.java, Intent().putExtra("screen_tag", 1)).setup().get()
        fromProfile.findViewById<View>(R.id.txt_skip).performClick()
        assertTrue(fromProfile.isFinishing)
        // The tag is still 0 after both skips, which shows that skip saved nothing.
        assertEquals(0, Backend.user(grace)!!["user_profile_social_data_tag"])
    }
}
