/*
 * Drives the meetings tab of the main screen under Robolectric against Backend. It covers the
 * joined and hosted lists, the host dialog's checks, the code dialog and the invite share.
 * hostMeeting and meetingId create meeting rows straight through Backend before any screen opens.
 * meetingTab must run first in each screen test, because it sets the main field that allowStorage,
 * sharedInvite and the permission calls read. Dialog helpers take ShadowDialog's latest dialog, so
 * each picker is read right after the click that opens it. QR images are decoded with ZXing so
 * their content can be compared with the stored short link.
 */
package com.weldaza.app.meeting

import android.Manifest
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.joinuser.JoinUsersActivity
import com.weldaza.app.main.MainActivity
import java.io.File
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** A meeting the host creates through the stand-in, as the host's app would; gives its row (meeting_id, meeting_code...). */
internal fun hostMeeting(host: Int, name: String, date: LocalDate, time: String, minutes: Int): Map<*, *> {
    // Backend.call returns the parsed answer as a map. The created meeting is the first element of
    // its "meeting" list, so an answer without that list makes the cast throw and fails the test.
    val answer = Backend.call(host, "POST", "createmeeting_hosting", mapOf("meetingName" to name,
        "meeting_date" to date.toString(), "meeting_start_time" to time, "meetingMinute" to minutes))
    return (answer["meeting"] as List<*>)[0] as Map<*, *>
}

/**
 * JSON numbers come back as Double, so a meeting_id read as 17.0 becomes the Int 17 that the
 * screens put in their intents.
 */
internal val Map<*, *>.meetingId: Int get() = (this["meeting_id"] as Double).toInt()

/**
 * Native graphics mode gives bitmaps real pixels, which decodeQr needs to read the QR images back.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeetingFragmentTest : AppTest() {

    // Set by meetingTab; any helper that reads it before that throws
    // UninitializedPropertyAccessException.
    private lateinit var main: MainActivity

    // Selecting the meeting item in the bottom navigation swaps the fragment in. waitFor polls
    // until the fragment in main_contain is a visible MeetingFragment, so the non-null assertion
    // at the end cannot fail once the wait returns.
    private fun meetingTab(): MeetingFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.im_meeting
        var fragment: MeetingFragment? = null
        waitFor("the meetings tab") {
            fragment = main.supportFragmentManager.findFragmentById(R.id.main_contain) as? MeetingFragment
            fragment?.isVisible == true
        }
        return fragment!!
    }

    // Holds only the children attached to the RecyclerView, in layout order, so the tests keep
    // their lists short enough to be laid out in full.
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    // Names in display order let the tests assert the list order as well as its content.
    private fun names(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.txt_name).text.toString() }

    // True only for VISIBLE, so INVISIBLE and GONE both count as hidden.
    private fun shown(row: View, id: Int) = row.findViewById<View>(id).visibility == View.VISIBLE

    // Copies the ARGB pixels row by row, with the stride equal to the width, into a luminance
    // source, then binarizes and decodes them. QRCodeReader throws when it finds no code, which
    // fails the test.
    private fun decodeQr(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val luminance = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(luminance))).text
    }

    // Grants both storage permissions on the application's shadow, so the screen's later
    // permission checks see them as granted.
    private fun allowStorage() {
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** The share sheet the screen opened: the shared intent, its text, and the QR the shared PNG holds. */
    private fun sharedInvite(): Pair<String, String> {
        // nextStartedActivity removes the intent it returns, so polling it consumes the chooser,
        // and a second call would not find it again.
        var chooser: Intent? = null
        waitFor("the share sheet") {
            chooser = shadowOf(main).nextStartedActivity
            chooser != null
        }
        // The screen wraps the send intent in a chooser; the inner intent under EXTRA_INTENT must
        // be an ACTION_SEND of an image type.
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        @Suppress("DEPRECATION")
        val image = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The image is shared as a content URI with this authority, and its last path segment is
        // used as the file name.
        assertEquals("com.app.everid.provider", image.authority)
        // Looks in the external pictures directory first, then in the internal files directory.
        // getExternalFilesDir can return null, which listOfNotNull drops, and first throws
        // NoSuchElementException if neither directory holds the file.
        val file = listOfNotNull(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), main.filesDir)
            .map { File(it, image.lastPathSegment!!) }.first { it.exists() }
        // Returns the shared text paired with the text decoded from the PNG's bitmap.
        return send.getStringExtra(Intent.EXTRA_TEXT)!! to decodeQr(file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) })
    }

    /** The joined tab by default, the hosted tab with its ended meeting marked, a row opens its members. */
    @Test
    fun joinedAndHostedListsMarkEndedMeetingsAndOpenTheirMembers() {
        val host = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000009")
        val me = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        // Standup is hosted by another user for tomorrow and joined with its code, so it belongs
        // on the joined tab only.
        val standup = hostMeeting(host, "Standup", LocalDate.now().plusDays(1), "10:00:00", 30)
        Backend.call(me, "POST", "joining_meeting", mapOf("meeting_id" to standup.meetingId,
            "meetingcode" to standup["meeting_code"]))
        // Retro is dated yesterday, so it has ended; Planning is tomorrow and is still ahead.
        hostMeeting(me, "Retro", LocalDate.now().minusDays(1), "10:00:00", 60)
        hostMeeting(me, "Planning", LocalDate.now().plusDays(1), "11:00:00", 60)
        signIn(me)

        val fragment = meetingTab()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.meeting_recycle)
        // Joined is the default tab, so the list shows the joined meeting before any segment is
        // clicked.
        waitFor("the joined meetings") { names(list) == listOf("Standup") }
        val segments = fragment.requireView().findViewById<SegmentedButtonGroup>(R.id.segmentedButtonGroup)
        assertEquals(listOf("Joined", "Hosted"), texts(segments))

        // Child 1 of the segment group is Hosted, as the labels asserted above show.
        segments.getChildAt(1).performClick()
        // Both hosted meetings are listed with the later date first: Planning (tomorrow) above
        // Retro (yesterday).
        waitFor("the hosted meetings") { names(list) == listOf("Planning", "Retro") }
        val (planning, retro) = rows(list)
        // An upcoming meeting shows the share icon, and an ended one shows the check mark in its
        // place.
        assertTrue(shown(planning, R.id.img_share))
        assertFalse(shown(planning, R.id.img_check))
        assertFalse(shown(retro, R.id.img_share))
        assertTrue(shown(retro, R.id.img_check))

        segments.getChildAt(0).performClick()
        waitFor("the joined meetings again") { names(list) == listOf("Standup") }
        // Clicking a joined row starts JoinUsersActivity with the meeting's id, the data type
        // "meeting" and the meeting's name.
        rows(list)[0].performClick()
        val members = nextStarted(main)
        assertEquals(JoinUsersActivity::class.java.name, members.component?.className)
        assertEquals(standup.meetingId, members.getIntExtra("id", 0))
        assertEquals("meeting", members.getStringExtra("data_type"))
        assertEquals("Standup", members.getStringExtra("name"))

        // The members screen built from that intent lists exactly one person, the host, so the
        // joining user does not appear.
        val joinUsers = Robolectric.buildActivity(JoinUsersActivity::class.java, members).setup().get()
        val people = joinUsers.findViewById<RecyclerView>(R.id.data_recycle)
        waitFor("the meeting's host") {
            people.childCount == 1 &&
                people.getChildAt(0).findViewById<TextView>(R.id.txt_name).text.toString() == "Grace Hopper"
        }
    }

    /** With no meetings the tab shows that there is nothing. */
    @Test
    fun withNoMeetingsTheTabShowsNoData() {
        // A fresh user has no joined meetings, so the default tab shows the empty layout and sets
        // the list to GONE.
        signIn(Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001"))
        val fragment = meetingTab()
        val noData = fragment.requireView().findViewById<View>(R.id.no_data_layout)
        waitFor("the empty list") { noData.visibility == View.VISIBLE }
        assertEquals("No data found", fragment.requireView().findViewById<TextView>(R.id.txt_no_data).text.toString())
        assertTrue(fragment.requireView().findViewById<View>(R.id.meeting_recycle).visibility == View.GONE)
    }

    // Clicking img_add opens the host dialog. The wait requires the latest dialog to hold the
    // meeting name field, so an earlier dialog is never taken for it.
    private fun openHostDialog(fragment: MeetingFragment): AlertDialog {
        fragment.requireView().findViewById<View>(R.id.img_add).performClick()
        var dialog: AlertDialog? = null
        waitFor("the host dialog") {
            dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            dialog?.findViewById<View>(R.id.edit_meeting_name) != null
        }
        return dialog!!
    }

    // Clicking the date field makes a DatePickerDialog the latest dialog. DatePicker months are
    // zero-based, so a LocalDate in March (3) is passed as 2. Idling the main looper runs the
    // posted click, so the field is filled before the caller goes on.
    private fun pickDate(dialog: Dialog, date: LocalDate) {
        dialog.findViewById<EditText>(R.id.et_date)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Works like pickDate. The hour and minute go to the picker as they are, so 10 and 30 stand
    // for 10:30.
    private fun pickTime(dialog: Dialog, hour: Int, minute: Int) {
        dialog.findViewById<EditText>(R.id.et_time)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Start checks the duration, name, date and time in turn, and creates nothing until all are given. */
    @Test
    fun hostingChecksDurationNameDateAndTimeInTurn() {
        // Each click on Start shows a toast for the first missing field, in the order duration,
        // name, date, time, and every click after a fix moves on to the next field.
        val me = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        signIn(me)
        val dialog = openHostDialog(meetingTab())
        val start = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

        start.performClick()
        assertEquals("Please select a meeting duration", lastToast())
        dialog.findViewById<RadioButton>(R.id.checkbox_30)!!.performClick()
        start.performClick()
        assertEquals("Please enter a meeting name", lastToast())
        dialog.findViewById<EditText>(R.id.edit_meeting_name)!!.setText("Planning")
        start.performClick()
        assertEquals("Please select a date", lastToast())
        pickDate(dialog, LocalDate.now().plusDays(1))
        start.performClick()
        assertEquals("Please select a time", lastToast())

        // With the time still missing, the dialog stays open and Backend holds no group for the
        // user, so nothing was created.
        assertTrue(dialog.isShowing)
        assertTrue(Backend.groupsOf(me).isEmpty())
    }

    /** A hosted meeting gets a short link on the stand-in, its code dialog shows code, link and QR, Done shares them. */
    @Test
    fun hostingAMeetingStoresItsShortLinkAndSharesTheInvite() {
        val me = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        signIn(me)
        val day = LocalDate.now().plusDays(1)
        val dialog = openHostDialog(meetingTab())
        dialog.findViewById<EditText>(R.id.edit_meeting_name)!!.setText("Planning")
        pickDate(dialog, day)
        pickTime(dialog, 10, 30)
        // checkbox_1 picks the 60-minute duration, as the stored minute value of 60.0 below
        // confirms.
        dialog.findViewById<RadioButton>(R.id.checkbox_1)!!.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Starting the meeting replaces the host dialog with the code dialog, so the wait needs a
        // showing dialog that holds the meeting_code view.
        var codeDialog: Dialog? = null
        waitFor("the code dialog") {
            codeDialog = ShadowDialog.getLatestDialog()
            codeDialog?.findViewById<View>(R.id.meeting_code) != null && codeDialog!!.isShowing
        }
        assertFalse(dialog.isShowing)
        // single() also proves that exactly one meeting was created.
        val stored = (Backend.call(me, "GET", "host_meeting", emptyMap<String, Any>())["meeting"] as List<*>).single() as Map<*, *>
        assertEquals("Planning", stored["meeting_name"])
        assertEquals(60.0, stored["meeting_minuteTime"])
        // The stored start joins the picked date and time with a space and adds seconds, so 10:30
        // is stored as 10:30:00.
        assertEquals("$day 10:30:00", stored["meeting_startTime"])
        val shortLink = stored["meeting_shortlink"] as String
        assertTrue(shortLink, shortLink.startsWith("https://links.example/"))
        // the short link stands for the meeting's URL with its id, which a join reads
        val deepLink = FirebaseDynamicLinks.getInstance().getDynamicLink(Intent(Intent.ACTION_VIEW, Uri.parse(shortLink))).result.link
        assertEquals("${stored["meeting_url"]}&meetingID=${stored.meetingId}", deepLink.toString())

        // The code dialog shows the stored code and the short link, and its QR bitmap decodes to
        // that same short link.
        assertEquals(stored["meeting_code"], codeDialog!!.findViewById<TextView>(R.id.meeting_code).text.toString())
        assertEquals(shortLink, codeDialog!!.findViewById<TextView>(R.id.meeting_url).text.toString())
        val qr = (codeDialog!!.findViewById<ImageView>(R.id.qr_image).drawable as BitmapDrawable).bitmap
        assertEquals(shortLink, decodeQr(qr))

        // Storage is granted before Done, so Done goes straight to the share sheet without a
        // permission request.
        allowStorage()
        codeDialog!!.findViewById<View>(R.id.done).performClick()
        assertFalse(codeDialog!!.isShowing)
        val (text, sharedQr) = sharedInvite()
        // The shared text puts name, period in minutes, code and short link in blocks split by
        // blank lines, and the shared PNG encodes the short link.
        assertEquals("Meeting Name: Planning\n\nMeeting Period: 60 Minute\n\nMeeting Code: ${stored["meeting_code"]}" +
            "\n\nMeeting URL: $shortLink", text)
        assertEquals(shortLink, sharedQr)
    }

    // Creates a hosted meeting for tomorrow, stores a fixed short link for it through Backend,
    // signs in, switches to Hosted and returns the single row there.
    private fun hostedRow(me: Int): View {
        val planning = hostMeeting(me, "Planning", LocalDate.now().plusDays(1), "11:00:00", 60)
        Backend.call(me, "POST", "meeting_shortlink_update", mapOf("meeting_id" to planning.meetingId,
            "meeting_shortlink" to "https://links.example/AbCd"))
        signIn(me)
        val fragment = meetingTab()
        fragment.requireView().findViewById<SegmentedButtonGroup>(R.id.segmentedButtonGroup).getChildAt(1).performClick()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.meeting_recycle)
        waitFor("the hosted meeting") { names(list) == listOf("Planning") }
        return rows(list)[0]
    }

    /** Sharing from the hosted list asks for storage, then shares the stored short link as text and as a QR image. */
    @Test
    fun reSharingAnInviteSharesTheStoredLink() {
        val me = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        val row = hostedRow(me)
        val code = (Backend.call(me, "GET", "host_meeting", emptyMap<String, Any>())["meeting"] as List<*>)
            .map { (it as Map<*, *>)["meeting_code"] }.single()

        // Tapping share asks for storage. The test grants it on the shadow, then hands the result
        // to the activity by calling onRequestPermissionsResult itself.
        row.findViewById<View>(R.id.img_share).performClick()
        val request = shadowOf(main).lastRequestedPermission
        allowStorage()
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        val (text, sharedQr) = sharedInvite()
        // The text and the QR carry the short link already stored for the meeting.
        assertEquals("Meeting Name: Planning\n\nMeeting Period: 60 Minute\n\nMeeting Code: $code" +
            "\n\nMeeting URL: https://links.example/AbCd", text)
        assertEquals("https://links.example/AbCd", sharedQr)
    }

    /** Without storage access the share asks for it, shares nothing, and a refusal is told to the user. */
    @Test
    fun reSharingWithoutStorageAsksAndARefusalIsTold() {
        val me = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        val row = hostedRow(me)

        row.findViewById<View>(R.id.img_share).performClick()
        val request = shadowOf(main).lastRequestedPermission
        // Both storage permissions are asked for together, in this order.
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            request.requestedPermissions.toList())
        // Both are refused, which must lead to the refusal toast and to no share.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        waitFor("the refusal message") { lastToast() == "Please allow the camera permission" }
        // generateSequence drains every started activity until null, so the check covers all of
        // them, not just the latest.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        assertTrue(started.none { it.action == Intent.ACTION_CHOOSER })

    }

    /** A short link the server fails to store is told, and the progress gives the screen back. */
    @Test
    fun aShortLinkTheServerFailsToStoreIsTold() {
        signIn(Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001"))
        val dialog = openHostDialog(meetingTab())
        dialog.findViewById<EditText>(R.id.edit_meeting_name)!!.setText("Planning")
        pickDate(dialog, LocalDate.now().plusDays(1))
        pickTime(dialog, 10, 30)
        dialog.findViewById<RadioButton>(R.id.checkbox_1)!!.performClick()
        // Only the short-link update fails, so the meeting is created but storing its link returns
        // an error.
        Backend.failNext("meeting_shortlink_update")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor("the failure") { lastToast() == app.getString(R.string.error_server) }
        // After the failure no dialog is still showing: neither the host dialog, a code dialog nor
        // a progress dialog.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }
}
