/*
 * Checks the last onboarding step: continue on the QR screen starts MainActivity, finishes itself
 * and marks the saved result complete. A fresh SplashActivity then goes straight to Main, which
 * shows that the complete flag decides where a later launch lands.
 */
package com.weldaza.app.qrimage

import android.view.View
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.main.MainActivity
import com.weldaza.app.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class QrImageActivityTest : AppTest() {

    @Test
    fun continueEndsOnboardingInMain() {
        signUp("Grace Hopper", "grace@mail.example")
        val activity = Robolectric.buildActivity(QrImageActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.txt_continue).performClick()

        assertEquals(MainActivity::class.java.name, nextStarted(activity).component?.className)
        assertTrue(activity.isFinishing)
        assertEquals(true, preferences.loginCredentials?.result?.complete)
        // the next launch goes straight to Main
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component?.className)
    }
}
