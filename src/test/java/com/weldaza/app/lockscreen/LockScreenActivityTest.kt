/*
 * Robolectric tests of LockScreenActivity. Before each test a user gets a PIN stored and switched
 * on through set_pin and is signed in, and each test then types a PIN into pin_view. The stored
 * PIN starts MainActivity and finishes the lock screen; any other PIN shows a "Failed" toast,
 * starts nothing and leaves the screen open.
 */
package com.weldaza.app.lockscreen

import android.view.View
import backend.Backend
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LockScreenActivityTest : AppTest() {

    @Before
    fun pinOn() {
        val ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        callApi(ada, "set_pin", "pin" to "4821", "status" to 1)
        signIn(ada)
    }

    @Test
    fun theStoredPinUnlocksMain() {
        val activity = Robolectric.buildActivity(LockScreenActivity::class.java).setup().get()
        typePin(activity.findViewById<View>(R.id.pin_view), "4821")

        assertEquals(MainActivity::class.java.name, nextStarted(activity).component?.className)
        // Finishing keeps the lock screen out of the back stack behind Main.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWrongPinShowsFailedAndStays() {
        val activity = Robolectric.buildActivity(LockScreenActivity::class.java).setup().get()
        typePin(activity.findViewById<View>(R.id.pin_view), "1234")

        assertEquals("Failed", lastToast())
        // A null next activity means that no activity was started at all.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }
}
