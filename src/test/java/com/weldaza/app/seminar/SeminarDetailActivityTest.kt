/*
 * Tests the seminar detail screen that opens when the user taps their single upcoming seminar on
 * the seminars tab. It covers copying and sharing the seminar's link, code and QR image, a QR
 * share that fails because Backend no longer has the file, and ending the seminar. Each test hosts
 * the seminar as the signed-in user, so it appears in the upcoming list. openDetail must run first
 * in each test because it fills main and detailRequest, and the ending test reuses both to hand
 * the detail's result back.
 */
package com.weldaza.app.seminar

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.weldaza.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SeminarDetailActivityTest : SeminarTest() {

    /**
     * Set by openDetail; the main screen is kept so the detail's result can be delivered to it
     * later.
     */
    private lateinit var main: Activity
    /**
     * The intent main started for a result; receiveResult needs this same intent to match the
     * pending request.
     */
    private lateinit var detailRequest: Intent

    /** The detail screen of the user's only upcoming seminar, opened by a tap on its row. */
    private fun openDetail(): SeminarDetailActivity {
        main = openSeminarTab()
        val list = main.findViewById<RecyclerView>(R.id.data_SeminarRecycle)
        // Segment 1 is the upcoming list; the tab opens on joined seminars, where a seminar the
        // user hosts is not listed.
        selectSegment(main, 1)
        // Rows load asynchronously, so the click waits until exactly one row is shown.
        waitFor("the upcoming seminars") { rowTitles(list).size == 1 }
        list.getChildAt(0).performClick()
        // The row must start the detail with startActivityForResult, or there is no pending
        // request to read here.
        detailRequest = shadowOf(main).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(SeminarDetailActivity::class.java, detailRequest).setup().get()
    }

    /** The link and the code are copied and shared as text, the QR as an image. */
    @Test
    fun detailCopiesAndSharesTheLinkTheCodeAndTheQr() {
        val me = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002")
        val seminar = hostSeminar(me, "Compilers", "2030-04-01")
        signIn(me)
        val detail = openDetail()
        assertEquals("Compilers", detail.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals(seminar.seminarShortlink, detail.findViewById<EditText>(R.id.et_link).text.toString())
        // Each copy button replaces the primary clip, so every check reads item 0 of the latest
        // clip.
        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        detail.findViewById<View>(R.id.im_copy).performClick()
        assertEquals(seminar.seminarShortlink, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied Link", lastToast())
        detail.findViewById<View>(R.id.im_copy_code).performClick()
        assertEquals(seminar.seminarSecuritycode, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied Security Code", lastToast())

        detail.findViewById<View>(R.id.im_share_link).performClick()
        assertEquals(seminar.seminarShortlink, nextShared(detail).getStringExtra(Intent.EXTRA_TEXT))
        detail.findViewById<View>(R.id.im_share_code).performClick()
        assertEquals(seminar.seminarSecuritycode, nextShared(detail).getStringExtra(Intent.EXTRA_TEXT))
        detail.findViewById<View>(R.id.im_share_qr).performClick()
        assertSharedImage(detail, nextShared(detail))
    }

    /** A QR image the server no longer has is told with a toast, and nothing is shared. */
    @Test
    fun aQrImageThatCannotBeLoadedIsToldAndNotShared() {
        val me = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002")
        hostSeminar(me, "Compilers", "2030-04-01")
        signIn(me)
        val detail = openDetail()
        // Clearing Backend after the detail is open removes the QR file it would load, so only the
        // share step fails.
        Backend.reset()
        // The toast count before the click, so the wait below reacts only to a new toast.
        val toasts = ShadowToast.shownToastCount()

        detail.findViewById<View>(R.id.im_share_qr).performClick()
        waitFor("the failure toast") { ShadowToast.shownToastCount() > toasts }
        // Drains every activity the detail started; the sequence stops at the first null.
        val started = generateSequence { shadowOf(detail).nextStartedActivity }.toList()
        // No chooser among them means nothing was shared, whatever else was started.
        assertTrue(started.none { it.action == Intent.ACTION_CHOOSER })
    }

    /** Ending a seminar moves it from the upcoming tab to the completed one. */
    @Test
    fun endingASeminarMovesItToTheCompletedTab() {
        val me = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002")
        hostSeminar(me, "Compilers", "2030-04-01")
        signIn(me)
        val detail = openDetail()

        detail.findViewById<View>(R.id.txt_end_seminar).performClick()
        // Ending goes through the server asynchronously; the screen finishing is the sign that the
        // call succeeded.
        waitFor("the seminar to end") { detail.isFinishing }
        assertEquals("Seminar Compilers has ended", lastToast())
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        // Backend itself now lists the seminar as completed, apart from what the screens show.
        assertEquals(listOf("Compilers"), seminars(me, "completed_seminar").map { it.seminarName })

        // Delivers the detail's RESULT_OK to main, as the system does on return, and the tab must
        // then reload its lists.
        shadowOf(main).receiveResult(detailRequest, Activity.RESULT_OK, null)
        val list = main.findViewById<RecyclerView>(R.id.data_SeminarRecycle)
        // With no upcoming seminars left, the empty layout shows and rowTitles reads the list as
        // empty.
        waitFor("the upcoming tab to empty") { main.findViewById<View>(R.id.no_data_Seminar_layout).visibility == View.VISIBLE }
        assertTrue(rowTitles(list).isEmpty())
        selectSegment(main, 2)
        waitFor("the completed seminars") { rowTitles(list) == listOf("Compilers") }
    }
}
