/*
 * Checks MobileCheckActivity, the phone step that a signed-in user with an incomplete profile
 * reaches from the lock screen. unlockIncomplete builds that path: it sets a PIN through the API,
 * signs in with complete set to false, types the PIN, and returns the intent the lock screen
 * started. The tests then start the activity from that intent. submit fills in the number and the
 * terms box and taps continue, and the tests read either the toast or the SignInActivity intent.
 * The Google account set for sign-in is cleared after every test.
 */
package com.weldaza.app.mobilecheck

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import backend.Backend
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.lockscreen.LockScreenActivity
import com.weldaza.app.signin.SignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MobileCheckActivityTest : AppTest() {

    /** The lock screen opens the phone check when the stored profile is not complete. */
    private fun unlockIncomplete(): Intent {
        val ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        // A PIN with status 1 lets the lock screen accept "4821" once the user is signed in.
        callApi(ada, "set_pin", "pin" to "4821", "status" to 1)
        signIn(ada, complete = false)
        val lock = Robolectric.buildActivity(LockScreenActivity::class.java).setup().get()
        typePin(lock.findViewById<View>(R.id.pin_view), "4821")
        val started = nextStarted(lock)
        // Because the profile is incomplete, unlocking leads to the phone check.
        assertEquals(MobileCheckActivity::class.java.name, started.component?.className)
        return started
    }

    /**
     * Terms default to ticked, so a test names them only when it checks the refusal.
     */
    private fun MobileCheckActivity.submit(number: String, terms: Boolean = true) {
        findViewById<EditText>(R.id.edit_phone_number).setText(number)
        findViewById<CheckBox>(R.id.check_terms).isChecked = terms
        findViewById<View>(R.id.txt_continue).performClick()
    }

    @Test
    fun anEmptyOrShortNumberOrUntickedTermsAreRefused() {
        val activity = Robolectric.buildActivity(MobileCheckActivity::class.java, unlockIncomplete()).setup().get()

        // An empty number, a nine-digit number, and then a ten-digit number with unticked terms
        // each give their own toast, and none of them starts an activity.
        activity.submit("")
        assertEquals(activity.getString(R.string.please_enter_phone_number), lastToast())
        activity.submit("555000000")
        assertEquals(activity.getString(R.string.please_enter_valid_phone_number), lastToast())
        activity.submit("5550000002", terms = false)
        assertEquals(activity.getString(R.string.please_check_terms_conditions), lastToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aKnownNumberSignsInAndAnUnknownOneSignsUp() {
        val activity = Robolectric.buildActivity(MobileCheckActivity::class.java, unlockIncomplete()).setup().get()

        // A number that belongs to an existing user gives sign_up_tag true, with that user's
        // stored name.
        activity.submit("5550000001")
        val known = nextStarted(activity)
        assertEquals(SignInActivity::class.java.name, known.component?.className)
        assertTrue(known.getBooleanExtra("sign_up_tag", false))
        assertEquals("Ada Lovelace", known.getStringExtra("name"))
        assertEquals("5550000001", known.getStringExtra("number"))

        // An unknown number gives sign_up_tag false and an empty name, and the typed number is
        // still passed on.
        activity.submit("5550000009")
        val unknown = nextStarted(activity)
        assertEquals(SignInActivity::class.java.name, unknown.component?.className)
        assertFalse(unknown.getBooleanExtra("sign_up_tag", true))
        assertEquals("", unknown.getStringExtra("name"))
        assertEquals("5550000009", unknown.getStringExtra("number"))

        // signing up there with Google keeps the number
        GoogleSignIn.setAccountForSignIn(GoogleSignInAccount("g-grace", "grace@mail.example", "Grace Hopper"))
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, unknown).setup().get()
        signIn.findViewById<CheckBox>(R.id.check_terms).isChecked = true
        signIn.findViewById<View>(R.id.btn_google).performClick()
        // The result of the Google sign-in request is handed back as RESULT_OK by hand, which lets
        // the sign-up finish.
        shadowOf(signIn).receiveResult(shadowOf(signIn).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        nextStarted(signIn)
        // The account created under the Google id stores the number carried in the intent.
        assertEquals("5550000009", Backend.user(Backend.userIdBySocialId("g-grace")!!)!!["user_mobile"])
    }

    /**
     * Runs after every test, so an account set in one test is never seen by the next.
     */
    @After
    fun clearAccount() = GoogleSignIn.setAccountForSignIn(null)
}
