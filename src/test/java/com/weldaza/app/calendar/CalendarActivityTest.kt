/*
 * Tests the calendar tab inside MainActivity: today's list of card exchanges, the day marks on
 * CompactCalendarView, tapping another day, the filter that swaps people for groups, and the month
 * arrows. Around each test the JVM's default zone is moved to one whose date differs from the
 * server's and then put back, so a day computed in the wrong zone lands on the wrong date.
 * Exchanges are made with callAs before signing in; rows() and row() walk the list position by
 * position, and tapDay() turns a day of the month into a touch on the drawn grid.
 */
package com.weldaza.app.calendar

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.github.sundeepk.compactcalendarview.CompactCalendarView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.businessinfo.BusinessInfoActivity
import com.weldaza.app.fullscreenimage.FullScreenImageActivity
import com.weldaza.app.main.MainActivity
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class CalendarActivityTest : AppTest() {

    /**
     * TimeZone.setDefault is JVM-wide, so the zone saved here is put back in restoreZone before
     * later tests run.
     */
    private lateinit var serverZone: TimeZone

    /** A device zone whose date differs from the server's now, so a day read in the wrong zone shows. */
    @Before
    fun deviceInAnotherDay() {
        serverZone = TimeZone.getDefault()
        val serverDay = LocalDate.now(ZoneId.systemDefault())
        // Kiritimati is UTC+14 and Pago Pago UTC-11, so their dates always differ (at 12:00 UTC
        // one is at 02:00 the next day, the other at 01:00 the same day) and at least one differs
        // from serverDay.
        val device = listOf("Pacific/Kiritimati", "Pacific/Pago_Pago")
            .firstOrNull { LocalDate.now(ZoneId.of(it)) != serverDay } ?: "Pacific/Kiritimati"
        // Calendar.getInstance() and Date() in the app and in the assertions below now follow the
        // device zone.
        TimeZone.setDefault(TimeZone.getTimeZone(device))
    }

    @After
    fun restoreZone() {
        TimeZone.setDefault(serverZone)
    }

    private fun openCalendar(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.im_calendar
        waitFor("the calendar") {
            (main.supportFragmentManager.findFragmentById(R.id.main_contain) as? CalendarActivity)?.isVisible == true
        }
        return main
    }

    /** The day's list row by row, scrolled into view as the user does. */
    private fun rows(main: MainActivity): List<View> {
        val list = main.findViewById<RecyclerView>(R.id.data_recycle)
        // Returning an empty list while the list is hidden or has no adapter keeps size-based
        // waits polling instead of failing.
        if (!list.isShown || list.adapter == null) return emptyList()
        return (0 until list.adapter!!.itemCount).mapNotNull { position ->
            list.scrollToPosition(position)
            // Idling about one frame lets the scroll lay out the holder; a position still unbound
            // is dropped by mapNotNull, so the size can lag until the next poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            list.findViewHolderForAdapterPosition(position)?.itemView
        }
    }

    /**
     * Same walk as rows(), stopping at the first row whose texts include the given text and
     * failing the test when none does.
     */
    private fun row(main: MainActivity, text: String): View {
        val list = main.findViewById<RecyclerView>(R.id.data_recycle)
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            val view = list.findViewHolderForAdapterPosition(position)?.itemView
            if (view != null && texts(view).contains(text)) return view
        }
        throw AssertionError("no row shows $text")
    }

    /**
     * Midnight of that day in the default zone, the time every day mark is expected to carry.
     */
    private fun startOfDay(calendar: Calendar): Date = (calendar.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    /** A finger tap on the day's cell, as drawn (the header row, then weeks from Monday). */
    private fun tapDay(view: CompactCalendarView, dayOfMonth: Int) {
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        val first = Calendar.getInstance().apply { time = view.firstDayOfCurrentMonth }
        // Days are counted from the Monday column: if the 1st is a Wednesday, DAY_OF_WEEK 4 minus
        // MONDAY 2 gives offset 2, and the 10th has index 2 + 9 = 11; the + 7 keeps a Sunday first
        // (1 - 2) at 6, not -1.
        val index = (first.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7 + dayOfMonth - 1
        val width = view.width / 7
        val height = view.heightPerDay
        val x = width / 2f + width * (index % 7)
        // Each point is a cell centre, one row below the header: index 11 falls in column 4 of the
        // second week, so x is 4.5 cell widths across and y 2.5 cell heights down.
        val y = height / 2f + height * (1 + index / 7)
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun todaysExchangesAreMarkedAndListedAndTheirRowsOpenTheirScreens() {
        val ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        val grace = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002")
        val cafe = Backend.createBusinessUser("Blue Cafe", "hospitality_business", "cafe@mail.example",
            "5550000003", "1 Quay Street", "https://cafe.example", "")
        // Grace scanning ada's code and ada scanning the cafe's both count as ada's exchanges
        // today, giving two rows.
        callAs(grace, "card_swap", "type" to "qr_scan", "code" to Backend.codeOf(ada))
        callAs(ada, "card_swap", "type" to "qr_scan", "code" to Backend.codeOf(cafe))
        signIn(ada)

        val main = openCalendar()
        waitFor("today's list") { rows(main).size == 2 }

        // Grace's call chip asks for the call permission first and calls once it is granted
        val chips = row(main, "Grace Hopper").findViewById<RecyclerView>(R.id.links_recycle)
        chips.getChildAt(1).performClick()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // The grant is set on the shadow and the result handed to the activity directly, since no
        // system dialog answers under Robolectric.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val call = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:5550000002", call.dataString)

        val view = main.findViewById<CompactCalendarView>(R.id.calendar_view)
        val today = startOfDay(Calendar.getInstance())
        // There is one mark per exchange, both at today's midnight in the device zone; a date
        // taken in the server's zone would fail the second check.
        waitFor("the day marks") { view.getEventsForMonth(today).size == 2 }
        assertTrue(view.getEventsForMonth(today).all { it.timeInMillis == today.time })

        row(main, "Grace Hopper").findViewById<View>(R.id.img_info).performClick()
        assertTrue(latestDialog().findViewById<TextView>(R.id.txt_title).text.startsWith("Last exchanged: "))
        row(main, "Grace Hopper").findViewById<View>(R.id.img_user).performClick()
        assertEquals(FullScreenImageActivity::class.java.name, nextStarted(main).component?.className)
        row(main, "Blue Cafe").performClick()
        val business = nextStarted(main)
        assertEquals(BusinessInfoActivity::class.java.name, business.component?.className)
        // A business row carries the business id in the id extra, the same extra
        // BusinessInfoActivity is opened with.
        assertEquals(cafe, business.getIntExtra("id", 0))
    }

    @Test
    fun otherDaysMonthsAndTheGroupFilter() {
        val ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        val grace = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002")
        callAs(grace, "card_swap", "type" to "qr_scan", "code" to Backend.codeOf(ada))
        callAs(ada, "manual_group_create", "group_name" to "Friends", "group_image" to "")
        signIn(ada)

        val main = openCalendar()
        waitFor("today's list") { rows(main).size == 1 }
        val view = main.findViewById<CompactCalendarView>(R.id.calendar_view)
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

        // a day without exchanges says so; today lists them again
        tapDay(view, if (today == 1) 2 else 1)
        // Day 1, or day 2 when today is the 1st, is another day of this month with no exchanges.
        waitFor("the empty day") { main.findViewById<View>(R.id.no_data_layout).isShown }
        assertEquals("No data found", main.findViewById<TextView>(R.id.txt_no_data).text.toString())
        tapDay(view, today)
        waitFor("today's list") { rows(main).size == 1 }
        assertTrue(texts(rows(main)[0]).contains("Grace Hopper"))

        // the filter shows the day's groups instead
        main.findViewById<View>(R.id.img_filter).performClick()
        val filter = latestDialog() as AlertDialog
        filter.findViewById<RadioGroup>(R.id.radio_group)!!.check(R.id.btn_groups)
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Checking btn_groups and confirming swaps the same list over to the day's groups.
        waitFor("today's groups") { rows(main).size == 1 && texts(rows(main)[0]).contains("Friends") }
        assertEquals(1, view.getEventsForMonth(Date()).size)

        // the month arrows
        val month = SimpleDateFormat("MMMM yyyy", Locale.US)
        // Next month is taken from the 1st of this one and formatted in US English, like the
        // header it is compared with.
        val next = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, 1) }
        main.findViewById<View>(R.id.img_right).performClick()
        assertEquals(month.format(next.time), main.findViewById<TextView>(R.id.txt_month_year).text.toString())
        main.findViewById<View>(R.id.img_left).performClick()
        assertEquals(month.format(Date()), main.findViewById<TextView>(R.id.txt_month_year).text.toString())
    }
}
