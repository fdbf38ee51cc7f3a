/*
 * Robolectric tests of work in MainActivity that depends on its lifecycle. A local
 * "notification_broadcast" reloads the stored profile only while Main is resumed, and a user
 * without a phone number gets the add-number dialog after a delay only if Main is still alive by
 * then. swapWith seeds a notification by having a new user scan the given user's code, so each
 * swap adds one to the notificationCount that the profile reload brings in.
 */
package com.weldaza.app.main

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import backend.Backend
import com.weldaza.app.AppTest
import com.weldaza.app.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MainActivityTest : AppTest() {

    private fun swapWith(me: Int, name: String, mobile: String) {
        val other = Backend.createUser(name, name.lowercase(), "${name.lowercase()}@mail.example", mobile)
        callAs(other, "card_swap", "type" to "qr_scan", "code" to Backend.codeOf(me))
    }

    /** A push reloads the profile while Main is in front, and not while it is in the background. */
    @Test
    fun aPushReloadsTheProfileOnlyWhileMainIsInFront() {
        val ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        swapWith(ada, "Grace", "5550000002")
        signIn(ada)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first swap is counted once Home's own profile refresh has stored it.
        waitFor("Home's profile refresh") { preferences.loginCredentials?.result?.notificationCount == 1 }
        swapWith(ada, "Bob", "5550000003")
        val push = Intent("notification_broadcast").putExtra("type", "card_swap")

        // While Main is paused the broadcast is ignored, so the stored count stays at 1 even
        // though Backend already has a second swap.
        main.pause()
        LocalBroadcastManager.getInstance(app).sendBroadcast(push)
        settle()
        assertEquals(1, preferences.loginCredentials?.result?.notificationCount)

        main.resume()
        LocalBroadcastManager.getInstance(app).sendBroadcast(push)
        // Once resumed, the same broadcast reloads the profile and picks up the count of 2.
        waitFor("the reload") { preferences.loginCredentials?.result?.notificationCount == 2 }
    }

    /** Without a phone number, Main offers to add one after ten seconds, unless it was closed before. */
    @Test
    fun thePhoneNumberOfferComesOnlyWhileMainIsOpen() {
        // The empty mobile is what triggers the offer.
        signIn(Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", ""))
        // Main is destroyed before the delay ends; idling the main looper past ten seconds then
        // shows no dialog.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertNull(ShadowDialog.getLatestDialog())

        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // With Main alive, the same 11-second idle shows the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals(app.getString(R.string.would_you_like_to_add_phone_number),
            latestDialog().findViewById<TextView>(R.id.txt_title).text.toString())
    }
}
