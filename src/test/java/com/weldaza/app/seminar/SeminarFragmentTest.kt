/*
 * Tests the seminars tab of MainActivity: its segments (0 joined, 1 upcoming, 2 completed) each
 * list their own seminars from Backend, an empty segment shows Backend's message, and an upcoming
 * row shares an invite with the QR image. Lists load asynchronously, so every check waits with
 * waitFor before reading rows. The file also holds assertSharedImage, which the other seminar
 * tests use to check that a shared stream is an image file that can be decoded.
 */
package com.weldaza.app.seminar

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.weldaza.app.R
import com.weldaza.app.joinuser.JoinUsersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class SeminarFragmentTest : SeminarTest() {

    /** The joined, upcoming and completed tabs each list their own seminars. */
    @Test
    fun tabsListJoinedUpcomingAndCompletedSeminars() {
        val host = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        val me = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002")
        // The user joins another host's seminar and hosts two of their own, one with a later date
        // and one with an earlier date; the later one must list as upcoming and the earlier one as
        // completed.
        val engines = hostSeminar(host, "Analytical Engines", "2030-03-05")
        joinSeminar(me, engines)
        hostSeminar(me, "Compilers", "2030-04-01")
        hostSeminar(me, "Cobol", "2020-04-01")
        signIn(me)

        val main = openSeminarTab()
        val list = main.findViewById<RecyclerView>(R.id.data_SeminarRecycle)
        waitFor("the joined seminars") { rowTitles(list) == listOf("Analytical Engines") }
        val row = list.getChildAt(0)
        // A joined row shows the host's name, the member count and the date with the 10:00 to
        // 12:00 times that hostSeminar sets, formatted as day, short month, year, then the times.
        assertTrue(texts(row).containsAll(listOf("Ada Lovelace", "Join members: 1", "05 Mar, 2030 10:00 AM To 12:00 PM")))
        // Joined rows hide the share button, while the upcoming row checked below shows it.
        assertEquals(View.GONE, row.findViewById<View>(R.id.img_share_data).visibility)

        selectSegment(main, 1)
        waitFor("the upcoming seminars") { rowTitles(list) == listOf("Compilers") }
        assertEquals(View.VISIBLE, rowView<View>(list, 0, R.id.img_share_data).visibility)
        selectSegment(main, 2)
        waitFor("the completed seminars") { rowTitles(list) == listOf("Cobol") }

        // "Join members" opens the people of the seminar
        selectSegment(main, 0)
        waitFor("the joined seminars") { rowTitles(list) == listOf("Analytical Engines") }
        // The member count text is the click target that opens the people screen.
        rowView<TextView>(list, 0, R.id.join_members).performClick()
        val people = nextStarted(main)
        assertEquals(JoinUsersActivity::class.java.name, people.component?.className)
        assertEquals(engines.seminarId, people.getIntExtra("id", 0))
        assertEquals("seminar", people.getStringExtra("data_type"))
    }

    /** A tab with no seminars shows the server's message instead of a list. */
    @Test
    fun anEmptyTabShowsTheServersMessage() {
        // A new user has no seminars in any list, so the first segment shows the empty layout.
        signIn(Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002"))

        val main = openSeminarTab()
        val empty = main.findViewById<View>(R.id.no_data_Seminar_layout)
        waitFor("the empty list") { empty.visibility == View.VISIBLE }
        // The message text comes from Backend's reply, not from the app's resources.
        assertEquals("No seminars yet", main.findViewById<TextView>(R.id.txt_no_data).text.toString())
    }

    /** An upcoming row shares the seminar's QR image with the invite text. */
    @Test
    fun anUpcomingRowSharesTheQrImageAndTheInvite() {
        val me = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002")
        val seminar = hostSeminar(me, "Compilers", "2030-04-01")
        signIn(me)

        val main = openSeminarTab()
        val list = main.findViewById<RecyclerView>(R.id.data_SeminarRecycle)
        selectSegment(main, 1)
        waitFor("the upcoming seminars") { rowTitles(list) == listOf("Compilers") }
        rowView<View>(list, 0, R.id.img_share_data).performClick()

        val shared = nextShared(main)
        assertEquals(Intent.ACTION_SEND, shared.action)
        // Only containment is checked, so the order of the labelled lines and any other text
        // around them may change.
        val text = shared.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("Seminar Name: Compilers"))
        assertTrue(text.contains("Seminar Code: ${seminar.seminarSecuritycode}"))
        assertTrue(text.contains("Seminar URL: ${seminar.seminarShortlink}"))
        assertSharedImage(main, shared)
    }
}

/** The shared stream is a PNG file that the app's FileProvider serves. */
@Suppress("DEPRECATION")
fun assertSharedImage(context: android.content.Context, shared: Intent) {
    // EXTRA_STREAM holds the content URI; its deprecated typed getter is why the function
    // suppresses DEPRECATION.
    val uri = shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
    // The authority must be the app's FileProvider, so the receiving app reads the file through
    // it.
    assertEquals("com.app.everid.provider", uri.authority)
    // The URI's last segment is taken as the file name in the external pictures directory, so this
    // expects the provider to serve files from there under their own names.
    val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.lastPathSegment!!)
    // decodeFile returns null for a missing file or one that cannot be decoded, which fails here.
    assertNotNull(BitmapFactory.decodeFile(file.path))
}
