/*
 * Tests creating a seminar from the hosting segment of the seminar tab. Helpers fill the form as a
 * user would: they type the name, choose the date and times through the real picker dialogs, then
 * tap create and wait for the success dialog with its code, link and QR image. The tests check the
 * stored seminar against the form and the dialog, the order of the field checks and their
 * messages, the return to the seminar list with RESULT_OK, and sharing the QR image and invite
 * once storage permission is granted.
 */
package com.weldaza.app.seminar

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.bumptech.glide.request.Request
import com.weldaza.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.content.pm.PackageManager
import org.robolectric.shadows.ShadowDialog

class CreateSeminarActivityTest : SeminarTest() {

    private fun pickDate(screen: Activity, year: Int, month: Int, day: Int) {
        screen.findViewById<View>(R.id.edit_seminar_date).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // updateDate counts months from zero, so month 2 appears as 03 in the date field.
        dialog.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs what the dialog's button click posted, so the field is
        // filled before the next picker or tap.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pickTime(screen: Activity, field: Int, hour: Int, minute: Int) {
        screen.findViewById<View>(field).performClick()
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Fills the form as the user does: the name typed, the date and both times from their pickers. */
    private fun fillIn(screen: Activity) {
        screen.findViewById<EditText>(R.id.edit_seminar_name).setText("Compilers")
        pickDate(screen, 2030, 2, 5)
        // Choosing 14:00 shows 02:00 PM in the field and is stored as 14:00:00. Choosing 15:30 for
        // the end is stored as 15:30:00 on the picked day.
        pickTime(screen, R.id.edit_start_time, 14, 0)
        pickTime(screen, R.id.edit_end_time, 15, 30)
    }

    /** The success view (code dialog) once the stand-in has created the seminar. */
    private fun create(screen: Activity): View {
        screen.findViewById<View>(R.id.txt_create).performClick()
        // The success dialog is recognised by its meeting_code view, because another dialog can be
        // the latest one before it appears.
        waitFor("the success view") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.meeting_code) != null }
        // The root of the code field is returned so that callers can reach the dialog's other
        // views.
        return ShadowDialog.getLatestDialog().findViewById<View>(R.id.meeting_code).rootView
    }

    /** Hosting a seminar creates it with a code, link and QR, and the upcoming tab then lists it. */
    @Test
    fun hostingASeminarCreatesItAndShowsItsCodeLinkAndQr() {
        val me = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002")
        signIn(me)
        val main = openSeminarTab()
        // Hosting is reached from segment 1. The request intent is kept so that its result can be
        // fed back to Main later.
        selectSegment(main, 1)
        main.findViewById<View>(R.id.txt_hosting).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(CreateSeminarActivity::class.java.name, request.intent.component?.className)

        val screen = Robolectric.buildActivity(CreateSeminarActivity::class.java, request.intent).setup().get()
        fillIn(screen)
        assertEquals("05/03/2030", screen.findViewById<EditText>(R.id.edit_seminar_date).text.toString())
        assertEquals("02:00 PM", screen.findViewById<EditText>(R.id.edit_start_time).text.toString())
        val success = create(screen)

        assertEquals("Seminar Compilers has been created", lastToast())
        val stored = seminars(me, "upcoming_seminar").single()
        assertEquals("Compilers", stored.seminarName)
        assertEquals("2030-03-05 14:00:00", stored.seminarStarttime)
        assertEquals("2030-03-05 15:30:00", stored.seminarEndtime)
        assertEquals(stored.seminarSecuritycode, success.findViewById<TextView>(R.id.meeting_code).text.toString())
        assertEquals(stored.seminarShortlink, success.findViewById<TextView>(R.id.meeting_url).text.toString())
        val qr = success.findViewById<ImageView>(R.id.qr_image)
        // Glide keeps its Request as a tag on the target view, so waiting for isComplete shows the
        // QR image has finished loading.
        waitFor("the QR image") { (qr.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request).isComplete }

        // Closing returns to the seminars, whose upcoming tab reloads
        success.findViewById<View>(R.id.im_close).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Feeding RESULT_OK back to Main with the original intent is what makes the upcoming list
        // reload.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        val list = main.findViewById<RecyclerView>(R.id.data_SeminarRecycle)
        waitFor("the new seminar in the list") { rowTitles(list) == listOf("Compilers") }
    }

    /** The name, the date, the start and the end are checked in that order, each with its message. */
    @Test
    fun createChecksNameDateStartAndEndInOrder() {
        val me = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002")
        signIn(me)
        val screen = Robolectric.buildActivity(CreateSeminarActivity::class.java).setup().get()
        val create = screen.findViewById<View>(R.id.txt_create)

        // Each click comes with one more field filled, so each toast names the first field still
        // missing. The end time is never picked, so nothing is stored.
        create.performClick()
        assertEquals(screen.getString(R.string.please_enter_seminar_name), lastToast())
        screen.findViewById<EditText>(R.id.edit_seminar_name).setText("Compilers")
        create.performClick()
        assertEquals(screen.getString(R.string.please_select_date), lastToast())
        pickDate(screen, 2030, 2, 5)
        create.performClick()
        assertEquals(screen.getString(R.string.please_select_start_time), lastToast())
        pickTime(screen, R.id.edit_start_time, 14, 0)
        create.performClick()
        assertEquals(screen.getString(R.string.please_select_end_time), lastToast())
        assertTrue(seminars(me, "upcoming_seminar").isEmpty())
    }

    /** "Done" on the success view asks for storage, then shares the seminar's QR image and invite and returns. */
    @Test
    fun doneSharesTheQrImageAndTheInvite() {
        val me = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002")
        signIn(me)
        val screen = Robolectric.buildActivity(CreateSeminarActivity::class.java).setup().get()
        fillIn(screen)
        create(screen).findViewById<View>(R.id.done).performClick()
        // Done first requests a permission. Granting it and reporting the result lets the share go
        // ahead.
        val request = shadowOf(screen).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        val shared = nextShared(screen)
        val stored = seminars(me, "upcoming_seminar").single()
        val text = shared.getStringExtra(Intent.EXTRA_TEXT)!!
        // The invite text must contain the stored code and short link under their labels.
        assertTrue(text.contains("Seminar Code: ${stored.seminarSecuritycode}"))
        assertTrue(text.contains("Seminar URL: ${stored.seminarShortlink}"))
        assertSharedImage(screen, shared)
        // After sharing, the screen finishes with RESULT_OK.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
