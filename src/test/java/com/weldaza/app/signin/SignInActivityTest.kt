package com.weldaza.app.signin

import android.app.Activity
import android.content.Intent
import backend.Backend
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.weldaza.app.AppTest
import com.weldaza.app.main.MainActivity
import android.widget.CheckBox
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldaza.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SignInActivityTest : AppTest() {

    @After
    fun clearAccount() {
        GoogleSignIn.setAccountForSignIn(null)
    }

    /** Sign-in with a pending card code swaps the cards, and the profile read keeps the session. */
    @Test
    fun googleSignInWithACardCodeSwapsCardsWithItsOwner() {
        val other = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        GoogleSignIn.setAccountForSignIn(GoogleSignInAccount("g-grace", "grace@mail.example", "Grace Hopper"))

        val intent = Intent().putExtra("data_type", Backend.codeOf(other))
        val activity = Robolectric.buildActivity(SignInActivity::class.java, intent).setup().get()
        activity.findViewById<CheckBox>(R.id.check_terms).isChecked = true
        activity.findViewById<android.view.View>(R.id.btn_google).performClick()
        val signIn = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())

        nextStarted(activity)
        val signedIn = Backend.userIdBySocialId("g-grace")!!
        waitFor("the swap") { Backend.walletOf(other).contains(signedIn) }
        assertTrue(Backend.walletOf(signedIn).contains(other))
        assertEquals(Backend.tokenOf(signedIn), preferences.authToken)

        // Home reads the profile, which carries the swap's notification
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.im_home
        waitFor("the profile refresh") { preferences.loginCredentials?.result?.notificationCount == 1 }
    }
}
