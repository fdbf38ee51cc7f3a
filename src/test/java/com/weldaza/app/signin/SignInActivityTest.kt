/*
 * Drives the sign-in screen through Robolectric with Google, Facebook and Apple accounts preset on
 * the sign-in SDKs, then checks where the app goes next, what the backend holds and what the
 * preferences store. Each test sets up an account and backend state, opens the screen, ticks the
 * terms box and clicks a provider button. For Google it then hands back RESULT_OK for the chooser,
 * before reading the next started activity. Asynchronous work is awaited with waitFor polling. An
 * @After hook clears the preset accounts and the static Play Store flag, so no test's setup
 * carries into the next.
 */
package com.weldaza.app.signin

import android.app.Activity
import android.content.Intent
import backend.Backend
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.weldaza.app.AppTest
import com.weldaza.app.main.MainActivity
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import com.weldaza.app.addprofileInfo.OnBoardProfileInfoActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.mylinks.MyLinksActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import android.widget.CheckBox
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldaza.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient

class SignInActivityTest : AppTest() {

    /**
     * Runs after every test: a preset account left on any sign-in SDK, or the Play Store flag left
     * true, would change which path the next test takes.
     */
    @After
    fun clearAccount() {
        GoogleSignIn.setAccountForSignIn(null)
        LoginManager.setAccountForLogIn(null, null, null)
        FirebaseAuth.setAccountForSignIn(null, null, null, null)
        EverIdApp.openWithPlayStore = false
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and click
     * listeners are ready when it is returned.
     */
    private fun open(): SignInActivity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()

    /**
     * Every provider button refuses to start a sign-in until this box is ticked, as
     * noSignInStartsBeforeTheTermsAreTicked checks.
     */
    private fun SignInActivity.tickTerms() {
        findViewById<CheckBox>(R.id.check_terms).isChecked = true
    }

    /** Sign-in with a pending card code swaps the cards, and the profile read keeps the session. */
    @Test
    fun googleSignInWithACardCodeSwapsCardsWithItsOwner() {
        val other = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        GoogleSignIn.setAccountForSignIn(GoogleSignInAccount("g-grace", "grace@mail.example", "Grace Hopper"))

        // The "data_type" extra carries the other user's card code, the same extra SplashActivity
        // fills when a card link opens sign-in without a login.
        val intent = Intent().putExtra("data_type", Backend.codeOf(other))
        val activity = Robolectric.buildActivity(SignInActivity::class.java, intent).setup().get()
        activity.findViewById<CheckBox>(R.id.check_terms).isChecked = true
        activity.findViewById<android.view.View>(R.id.btn_google).performClick()
        // Google sign-in leaves the screen through an activity started for result, and the screen
        // only goes on with the preset account once RESULT_OK is handed back.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())

        // Consumes the activity started after sign-in; the swap runs asynchronously, hence the
        // waitFor on the other user's wallet.
        nextStarted(activity)
        val signedIn = Backend.userIdBySocialId("g-grace")!!
        waitFor("the swap") { Backend.walletOf(other).contains(signedIn) }
        assertTrue(Backend.walletOf(signedIn).contains(other))
        // The stored auth token must be the new user's, so later API calls run as that user.
        assertEquals(Backend.tokenOf(signedIn), preferences.authToken)

        // Home reads the profile, which carries the swap's notification
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the home tab makes MainActivity read the profile; the count of 1 only reaches
        // the stored credentials through that read, and it needs the token stored above.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.im_home
        waitFor("the profile refresh") { preferences.loginCredentials?.result?.notificationCount == 1 }
    }

    @Test
    fun noSignInStartsBeforeTheTermsAreTicked() {
        val activity = open()
        for (button in listOf(R.id.btn_google, R.id.btn_facebook, R.id.btn_apple)) {
            // Cleared for each button so the toast compared below is the one this click raised.
            ShadowToast.reset()
            activity.findViewById<android.view.View>(button).performClick()
            // Idling the main looper runs whatever the click posted, so a toast shown through a
            // posted message is counted too.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(activity.getString(R.string.please_check_terms_conditions), lastToast())
        }
        // After all three clicks nothing may have been started and no credentials stored.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(preferences.loginCredentials)
    }

    /** A new Facebook user is registered and starts onboarding on the profile step. */
    @Test
    fun aNewFacebookUserStartsOnboardingOnTheProfileStep() {
        // Unlike Google, this flow needs no result handed back in the test: the click alone
        // completes it.
        LoginManager.setAccountForLogIn("fb-ada", "Ada Lovelace", "ada@mail.example")
        val activity = open()
        activity.tickTerms()
        activity.findViewById<android.view.View>(R.id.btn_facebook).performClick()

        assertEquals(OnBoardProfileInfoActivity::class.java.name, nextStarted(activity).component?.className)
        // The user is found by the social id only after the click, so the sign-in created it, with
        // the login type and e-mail taken from the Facebook account.
        val ada = Backend.userIdBySocialId("fb-ada")!!
        assertEquals("facebook", Backend.user(ada)!!["user_logintype"])
        assertEquals("ada@mail.example", Backend.user(ada)!!["user_email"])
        assertEquals(Backend.tokenOf(ada), preferences.authToken)
        assertEquals(false, preferences.loginCredentials?.result?.complete)
        assertEquals("Ada Lovelace", preferences.loginCredentials?.result?.userProfileName)
    }

    /** An Apple user with a profile but no links goes on with the links step. */
    @Test
    fun anAppleUserWithAProfileButNoLinksGoesToTheLinksStep() {
        // Registers the user and fills the profile through the API first, so the Apple sign-in
        // meets an existing user with a username but no links.
        callApi(null, "social_register", "user_social_id" to "apple-grace", "user_logintype" to "apple",
            "name" to "Grace Hopper", "user_email" to "grace@mail.example")
        val grace = Backend.userIdBySocialId("apple-grace")!!
        callApi(grace, "profile_add", "name" to "Grace Hopper", "username" to "grace", "email" to "grace@mail.example")
        // The second argument is the social id registered above; matching it is what makes the
        // sign-in find that user.
        FirebaseAuth.setAccountForSignIn("firebase-grace", "apple-grace", "grace@mail.example", "Grace Hopper")
        val activity = open()
        activity.tickTerms()
        activity.findViewById<android.view.View>(R.id.btn_apple).performClick()

        assertEquals(MyLinksActivity::class.java.name, nextStarted(activity).component?.className)
        // The same id proves the sign-in reused the registered account instead of creating a
        // second user for the social id.
        assertEquals(grace, Backend.userIdBySocialId("apple-grace"))
        assertEquals(false, preferences.loginCredentials?.result?.complete)
        assertEquals("grace", preferences.loginCredentials?.result?.userProfileUsername)
        assertEquals(Backend.tokenOf(grace), preferences.authToken)
    }

    /** A failing server is told as such; neither the crash report nor the log keeps the account's details. */
    @Test
    fun aFailedSignInIsToldWithoutLoggingTheAccount() {
        // Collects every message published on OkHttpClient's java.util.logging logger during the
        // sign-in, so the test can check that none carries the account's details.
        val httpLog = mutableListOf<String>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) {
                httpLog.add(record.message)
            }
            override fun flush() {}
            override fun close() {}
        }
        val logger = Logger.getLogger(OkHttpClient::class.java.name)
        // The handler sits on a process-wide logger, so the finally block below removes it even
        // when the wait fails.
        logger.addHandler(handler)
        try {
            // Makes the next social_register call fail, which sends the sign-in down the
            // server-error path.
            Backend.failNext("social_register")
            LoginManager.setAccountForLogIn("fb-ada", "Ada Lovelace", "ada@mail.example")
            val activity = open()
            activity.tickTerms()
            activity.findViewById<android.view.View>(R.id.btn_facebook).performClick()
            waitFor("the failure") { lastToast() == app.getString(R.string.error_server) }
        } finally {
            logger.removeHandler(handler)
        }
        // Registration failed, so no user may exist for the social id.
        assertNull(Backend.userIdBySocialId("fb-ada"))
        // Joins every message logged under the crash-report tag. It must name the failed endpoint
        // but none of the e-mail, social id or name.
        val report = ShadowLog.getLogsForTag("Crashlytics").joinToString("\n") { it.msg }
        assertTrue(report.contains("social_register"))
        for (detail in listOf("ada@mail.example", "fb-ada", "Ada Lovelace")) {
            // The detail doubles as the assertion message, so a failure names the value that
            // leaked.
            assertFalse(detail, report.contains(detail))
            assertFalse(detail, httpLog.any { it.contains(detail) })
        }
    }

    /** A user who finished onboarding goes straight to Main, with the credentials complete. */
    @Test
    fun aCompleteGoogleUserOpensMain() {
        val ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        // The social id "test-<id>" is the one the test expects to resolve to the user just
        // created, as the token assertion below requires.
        GoogleSignIn.setAccountForSignIn(GoogleSignInAccount("test-$ada", "ada@mail.example", "Ada Lovelace"))
        val activity = open()
        activity.tickTerms()
        activity.findViewById<android.view.View>(R.id.btn_google).performClick()
        val signIn = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())

        assertEquals(MainActivity::class.java.name, nextStarted(activity).component?.className)
        // The screen finishes itself, which takes it off the back stack once Main opens.
        assertTrue(activity.isFinishing)
        assertEquals(true, preferences.loginCredentials?.result?.complete)
        assertEquals("ada", preferences.loginCredentials?.result?.userProfileUsername)
        assertEquals(Backend.tokenOf(ada), preferences.authToken)
        // A sign-in without a card code leaves the Play Store flag false.
        assertFalse(EverIdApp.openWithPlayStore)
    }
}
