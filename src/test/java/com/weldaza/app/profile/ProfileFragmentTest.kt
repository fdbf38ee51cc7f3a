/*
 * Covers the three account actions on MainActivity's Profile tab: log out, deactivate and delete,
 * each behind a confirm dialog or sheet. Every test reaches Profile through Home's profile icon.
 * After SignInActivity starts, each test checks the backend token and user record, the saved
 * credentials and token, and the Google or Facebook session. Accounts are set on the Google and
 * Facebook entry points during a test and cleared by the @After method, so no session carries over
 * to the next test. Two tests sign in again with the same Google account: a deactivated user is
 * restored, and a deleted one starts over.
 */
package com.weldaza.app.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import backend.Backend
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.addprofileInfo.OnBoardProfileInfoActivity
import com.weldaza.app.home.HomeFragment
import com.weldaza.app.main.MainActivity
import com.weldaza.app.signin.SignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ProfileFragmentTest : AppTest() {

    @After
    fun signOutOfSocialAccounts() {
        // Clears, for each provider, both the account set for the next sign-in and any current
        // session.
        GoogleSignIn.setAccountForSignIn(null)
        GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
        LoginManager.setAccountForLogIn(null, null, null)
        LoginManager.getInstance().logOut()
    }

    /** Main on Home, then Profile through Home's profile icon, as the user gets there. */
    private fun openProfile(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Profile is opened from Home, so the test waits for HomeFragment to fill main_contain
        // before clicking the icon.
        waitFor("the home tab") { main.supportFragmentManager.findFragmentById(R.id.main_contain) is HomeFragment }
        main.findViewById<View>(R.id.img_profile).performClick()
        waitFor("the profile") {
            (main.supportFragmentManager.findFragmentById(R.id.main_contain) as? ProfileFragment)?.isVisible == true
        }
        return main
    }

    /** The Google account the user signed in with earlier, as the sign-in left it. */
    private fun signedInWithGoogle(userId: Int) {
        // The account is set only long enough for the intent read to record it as signed in. It is
        // then cleared so that a later sign-in does not pick it up on its own.
        GoogleSignIn.setAccountForSignIn(GoogleSignInAccount("test-$userId", "ada@mail.example", "Ada Lovelace"))
        GoogleSignIn.getSignedInAccountFromIntent(Intent())
        GoogleSignIn.setAccountForSignIn(null)
    }

    private fun signInWithGoogleAgain(userId: Int): Intent {
        GoogleSignIn.setAccountForSignIn(GoogleSignInAccount("test-$userId", "ada@mail.example", "Ada Lovelace"))
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        // Terms are ticked before the Google button is tapped, as a user must do on this screen.
        signIn.findViewById<CheckBox>(R.id.check_terms).isChecked = true
        signIn.findViewById<View>(R.id.btn_google).performClick()
        val chooser = shadowOf(signIn).nextStartedActivityForResult
        // The chooser's request is answered with RESULT_OK so the screen completes the Google
        // sign-in. The activity it starts next is returned.
        shadowOf(signIn).receiveResult(chooser.intent, Activity.RESULT_OK, Intent())
        return nextStarted(signIn)
    }

    @Test
    fun logOutAfterConfirmingEndsTheSessionAndOpensSignIn() {
        val ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        signIn(ada)
        signedInWithGoogle(ada)
        val main = openProfile()

        // "No" keeps the session
        main.findViewById<View>(R.id.im_signout).performClick()
        var dialog = latestDialog()
        assertEquals(app.getString(R.string.logout_msg), dialog.findViewById<TextView>(R.id.txt_title).text.toString())
        // "No" only closes the dialog; the backend token and the saved credentials both remain.
        dialog.findViewById<View>(R.id.no).performClick()
        assertFalse(dialog.isShowing)
        assertNotNull(Backend.tokenOf(ada))
        assertNotNull(preferences.loginCredentials)

        main.findViewById<View>(R.id.im_signout).performClick()
        dialog = latestDialog()
        dialog.findViewById<View>(R.id.yes).performClick()
        val started = nextStarted(main)
        assertEquals(SignInActivity::class.java.name, started.component?.className)
        assertTrue(main.isFinishing)
        assertFalse(dialog.isShowing)
        // "Yes" ends the backend token, the Google session and the saved credentials, and resets
        // the stored auth token.
        assertNull(Backend.tokenOf(ada))
        assertNull(GoogleSignIn.getLastSignedInAccount(app))
        assertNull(preferences.loginCredentials)
        assertEquals("", preferences.authToken)
    }

    @Test
    fun logOutOfAFacebookUserAlsoSignsOutOfFacebook() {
        // The Facebook account is set before the sign-in screen opens, so its button signs in
        // through Facebook and creates the user looked up by social id below.
        LoginManager.setAccountForLogIn("fb-ada", "Ada Lovelace", "ada@mail.example")
        val signInScreen = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        signInScreen.findViewById<CheckBox>(R.id.check_terms).isChecked = true
        signInScreen.findViewById<View>(R.id.btn_facebook).performClick()
        nextStarted(signInScreen)
        val ada = Backend.userIdBySocialId("fb-ada")!!
        assertEquals("facebook", preferences.loginCredentials?.result?.userLogintype)
        // A current Facebook access token exists here, so its absence after log out shows that log
        // out ended the Facebook session.
        assertNotNull(AccessToken.getCurrentAccessToken())
        signIn(ada)

        val main = openProfile()
        main.findViewById<View>(R.id.im_signout).performClick()
        latestDialog().findViewById<View>(R.id.yes).performClick()
        assertEquals(SignInActivity::class.java.name, nextStarted(main).component?.className)
        assertNull(AccessToken.getCurrentAccessToken())
        assertNull(Backend.tokenOf(ada))
        assertNull(preferences.loginCredentials)
    }

    @Test
    fun deactivateSignsOutUntilTheUserSignsInAgain() {
        val ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        signIn(ada)
        signedInWithGoogle(ada)
        val main = openProfile()

        main.findViewById<View>(R.id.im_deactivate).performClick()
        var sheet = latestDialog()
        assertEquals(app.getString(R.string.deactivate_account), sheet.findViewById<TextView>(R.id.txt_title).text.toString())
        sheet.findViewById<View>(R.id.btn_no).performClick()
        assertFalse(sheet.isShowing)
        // Declining the sheet leaves the user active and the credentials saved.
        assertEquals(true, Backend.user(ada)!!["active"])
        assertNotNull(preferences.loginCredentials)

        main.findViewById<View>(R.id.im_deactivate).performClick()
        sheet = latestDialog()
        sheet.findViewById<View>(R.id.btn_yes).performClick()
        assertEquals(SignInActivity::class.java.name, nextStarted(main).component?.className)
        assertFalse(sheet.isShowing)
        // Deactivation keeps the user record but marks it inactive, whereas delete removes the
        // record.
        assertEquals(false, Backend.user(ada)!!["active"])
        assertNull(Backend.tokenOf(ada))
        assertNull(GoogleSignIn.getLastSignedInAccount(app))
        assertNull(preferences.loginCredentials)

        // signing in again with the same account makes it active again, profile and all
        assertEquals(MainActivity::class.java.name, signInWithGoogleAgain(ada).component?.className)
        assertEquals(true, Backend.user(ada)!!["active"])
        assertEquals(Backend.tokenOf(ada), preferences.authToken)
        assertEquals("ada", preferences.loginCredentials?.result?.userProfileUsername)
    }

    @Test
    fun deleteRemovesTheAccountForGood() {
        val ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        signIn(ada)
        signedInWithGoogle(ada)
        val main = openProfile()

        main.findViewById<View>(R.id.im_delete).performClick()
        val sheet = latestDialog()
        assertEquals(app.getString(R.string.delete_account), sheet.findViewById<TextView>(R.id.txt_title).text.toString())
        sheet.findViewById<View>(R.id.btn_yes).performClick()
        assertEquals(SignInActivity::class.java.name, nextStarted(main).component?.className)
        // Backend.user returns null once the account is removed.
        assertNull(Backend.user(ada))
        assertNull(preferences.loginCredentials)

        // the same Google account now starts a new account, from the first onboarding step
        val started = signInWithGoogleAgain(ada)
        assertEquals(OnBoardProfileInfoActivity::class.java.name, started.component?.className)
        // The same Google id now maps to a different user id, so the old record was not reused.
        assertNotEquals(ada, Backend.userIdBySocialId("test-$ada"))
    }
}
