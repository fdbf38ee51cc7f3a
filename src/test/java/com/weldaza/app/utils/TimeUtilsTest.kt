/*
 * Checks TimeUtils' conversions between the server's date and time formats and what the app shows
 * or lets the user pick, with the device zone fixed away from UTC. The picker test opens the date
 * and time dialogs on EditTexts, confirms a choice and converts the filled text into the server
 * format. The display test converts server strings into the device zone.
 */
package com.weldaza.app.utils

import android.app.Application
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeUtilsTest {
    private val defaultZone = TimeZone.getDefault()

    @Before
    fun setZone() {
        // A zone away from UTC, so server times visibly move into the device's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
    }

    @After
    fun restoreZone() {
        TimeZone.setDefault(defaultZone)
    }

    /** What the meeting and seminar forms send: the picked date and time in the server's formats. */
    @Test
    fun pickedDateAndTimeBecomeServerValues() {
        val context = RuntimeEnvironment.getApplication()
        val dateText = EditText(context)
        TimeUtils.showDatePickerDialogForText(context, dateText)
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        datePicker.updateDate(2024, Calendar.MARCH, 5)
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's button handler posts its work, and idling the main looper lets it fill the
        // EditText before the text is read.
        shadowOf(Looper.getMainLooper()).idle()

        val timeText = EditText(context)
        TimeUtils.showTimePickerDialogForText(context, timeText)
        val timePicker = ShadowDialog.getLatestDialog() as TimePickerDialog
        timePicker.updateTime(14, 30)
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The date field holds dd/MM/yyyy text; with the zone flag false the day is only
        // reformatted, giving 2024-03-05.
        assertEquals("2024-03-05", TimeUtils.convertDate(dateText.text.toString(), "dd/MM/yyyy", "yyyy-MM-dd", false))
        // The time field holds 12-hour text, which converts to 14:30:00 in 24-hour form.
        assertEquals("14:30:00", TimeUtils.convert12to24Time(timeText.text.toString()))
    }

    /** What the lists and the calendar show of the server's values, and what the calendar sends. */
    @Test
    fun serverValuesShowInTheDeviceZone() {
        assertEquals("05 Mar, 2024", TimeUtils.convertDate("2024-03-05", "yyyy-MM-dd", "dd MMM, yyyy", false))
        // With the flag true the time is moved by the device zone's +5:30, so 14:00 becomes 19:30,
        // shown as 07:30 PM.
        assertEquals("07:30 PM", TimeUtils.convertDate("2024-03-05 14:00:00", "yyyy-MM-dd HH:mm:ss", "hh:mm a", true))
        // 19:45 plus 5:30 passes midnight, so the date rolls over to 06 Mar at 01:15 AM.
        assertEquals("06 Mar 2024, 01:15 AM", TimeUtils.getServerToAppDate("2024-03-05 19:45:00"))
        assertEquals("05 March 2024 at 07:30 PM", TimeUtils.getServerToInfoAppDate("2024-03-05 14:00:00"))
        // The literal text "null" gives an empty string instead of a parse error.
        assertEquals("", TimeUtils.convertDate("null", "yyyy-MM-dd", "dd MMM, yyyy", false))

        val day = Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, 5) }
        // The time of day is dropped without a zone shift: 23:10 on 5 March becomes local midnight
        // of 5 March, where a +5:30 shift would have reached the 6th.
        assertEquals(day.timeInMillis, TimeUtils.convertDateObject("2024-03-05 23:10:00", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd").time)
        assertEquals("2024-03-05", TimeUtils.convertDateToString(day.time))
    }
}
