/*
 * Tests the two ways into a meeting from outside its list: an invite link opened by SplashActivity
 * and a QR code read by ScanQrCodeActivity. standup() must run first in each test, because it sets
 * the host and member ids and the meeting map that the other helpers read, and it signs the member
 * in. Each path is checked by its toast, by the member list of the meeting's Backend group, and by
 * assertOpensMembers. That helper checks the intent's extras, then builds the members screen from
 * it and waits until only the host is listed.
 */
package com.weldaza.app.meeting

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.joinuser.JoinUsersActivity
import com.weldaza.app.main.MainActivity
import com.weldaza.app.scanqr.ScanQrCodeActivity
import com.weldaza.app.splash.SplashActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Joining a meeting from its invite link (Splash) or its scanned QR code. */
class MeetingJoinTest : AppTest() {

    /**
     * Both stay 0 until standup() creates the users.
     */
    private var host = 0
    private var me = 0
    private lateinit var standup: Map<*, *>

    private fun standup() {
        host = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000009")
        me = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        standup = hostMeeting(host, "Standup", LocalDate.now().plusDays(1), "10:00:00", 30)
        signIn(me)
    }

    /**
     * Finds the meeting's group among the host's groups by its value "meeting: Standup"; single()
     * throws if none or several match.
     */
    private fun meetingGroup() = Backend.groupsOf(host).filterValues { it == "meeting: Standup" }.keys.single()

    /** The invite as a dynamic link: the meeting's URL, with its id added as the host's app adds it. */
    private fun inviteLink(url: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/?link=" +
            Uri.encode("$url&meetingID=${standup.meetingId}")))

    /**
     * Expects the same extras that a row click in the meeting list sends: the id, the type
     * "meeting" and the name.
     */
    private fun assertOpensMembers(intent: Intent) {
        assertEquals(JoinUsersActivity::class.java.name, intent.component?.className)
        assertEquals(standup.meetingId, intent.getIntExtra("id", 0))
        assertEquals("meeting", intent.getStringExtra("data_type"))
        assertEquals("Standup", intent.getStringExtra("name"))
        val joinUsers = Robolectric.buildActivity(JoinUsersActivity::class.java, intent).setup().get()
        val people = joinUsers.findViewById<RecyclerView>(R.id.data_recycle)
        waitFor("the meeting's host") {
            people.childCount == 1 &&
                people.getChildAt(0).findViewById<TextView>(R.id.txt_name).text.toString() == "Grace Hopper"
        }
    }

    @Test
    fun anInviteLinkJoinsTheMeetingAndOpensItsMembers() {
        standup()
        // Splash reads the link, joins the meeting, and only then starts MainActivity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, inviteLink(standup["meeting_url"] as String)).setup().get()

        val started = nextStarted(splash)
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals("You have joined Standup", lastToast())
        // Only the joining user is a member of the group; the host is not counted.
        assertEquals(listOf(me), Backend.groupMembersOf(meetingGroup()))

        // MainActivity, built from Splash's intent, goes on to start the members screen itself.
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        assertOpensMembers(nextStarted(main))
    }

    @Test
    fun anInviteWithAWrongCodeShowsTheServersMessageAndOpensMain() {
        standup()
        // Swapping the code inside the URL keeps the meeting id but breaks the code. The join
        // fails with the server's message, the group stays empty, and Splash still opens main.
        val wrong = (standup["meeting_url"] as String).replace(standup["meeting_code"] as String, "WRONG1")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, inviteLink(wrong)).setup().get()

        val started = nextStarted(splash)
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals("This meeting code is not valid", lastToast())
        assertTrue(Backend.groupMembersOf(meetingGroup()).isEmpty())
    }

    @Test
    fun aScannedMeetingQrJoinsTheMeetingAndOpensItsMembers() {
        standup()
        // Stores a short link for the meeting, so the scanned text can be matched to it.
        Backend.call(host, "POST", "meeting_shortlink_update", mapOf("meeting_id" to standup.meetingId,
            "meeting_shortlink" to "https://links.example/AbCd"))
        val scan = Robolectric.buildActivity(ScanQrCodeActivity::class.java, Intent().putExtra("tag", "")).setup().get()

        // readQRCode hands the text to the screen as if the camera had scanned it, and that starts
        // the members screen directly.
        scan.findViewById<QRCodeReaderView>(R.id.qrdecoderview).readQRCode("https://links.example/AbCd")
        val started = nextStarted(scan)
        assertEquals("You have joined Standup", lastToast())
        assertEquals(listOf(me), Backend.groupMembersOf(meetingGroup()))
        assertOpensMembers(started)
    }
}
