/*
 * Drives BusinessInfoActivity under Robolectric against business accounts made in Backend,
 * covering the about pane, the opening hours, the second tab that follows the business type, its
 * paging, and the not-found state. Each test is signed in as an ordinary user, creates a business,
 * opens the screen on its id, and reads views through text() and listed(). Every listed() call
 * scrolls to the last row, and the paging checks lean on that scrolling.
 */
package com.weldaza.app.businessinfo

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.malinskiy.superrecyclerview.SuperRecyclerView
import com.weldaza.app.AppTest
import com.weldaza.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

class BusinessInfoActivityTest : AppTest() {

    @Before
    fun signedIn() {
        signIn(Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001"))
    }

    /**
     * Only the email varies, built from the type; the phone, street and website are shared by
     * every business, and the first test reads them back.
     */
    private fun business(name: String, type: String) =
        Backend.createBusinessUser(name, type, "${type}@mail.example", "5550000003", "1 Quay Street", "https://biz.example", "")

    /**
     * The id extra picks the business to load; setup() runs create, start and resume, so the views
     * exist when this returns.
     */
    private fun open(id: Int): BusinessInfoActivity =
        Robolectric.buildActivity(BusinessInfoActivity::class.java, Intent().putExtra("id", id)).setup().get()

    private fun text(screen: BusinessInfoActivity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    /** The list tab, scrolled to its end as the user does, with what it shows. */
    private fun listed(screen: BusinessInfoActivity): List<String> {
        val list = screen.findViewById<SuperRecyclerView>(R.id.data_recycle)
        // Without an adapter nothing is scrolled; otherwise the target is itemCount - 1, e.g.
        // position 9 when ten rows are bound.
        list.recyclerView.adapter?.let { list.recyclerView.scrollToPosition(it.itemCount - 1) }
        return texts(list)
    }

    /** The about pane (address, phone, website, opening hours), the menu tab, and back. */
    @Test
    fun aBusinessShowsItsDetailsHoursAndMenu() {
        val cafe = business("Blue Cafe", "hospitality_business")
        // One closed day with empty hours and one open day, so the list must show the closed label
        // for the first and the hours for the second.
        Backend.addBusinessTiming(cafe, "Sunday", false, "")
        Backend.addBusinessTiming(cafe, "Monday", true, "09:00 - 17:00")
        Backend.addMenuItem(cafe, "Drinks", "Tea", "Green tea", "", mapOf("Small" to 2.5))
        val screen = open(cafe)
        waitFor("the profile") { text(screen, R.id.txt_address) == "1 Quay Street" }
        assertEquals(listOf("5550000003", "https://biz.example", "Menu"),
            listOf(text(screen, R.id.txt_number), text(screen, R.id.txt_website), text(screen, R.id.txt_data)))
        val hours = screen.findViewById<RecyclerView>(R.id.timings_recycle)
        waitFor("the hours") { texts(hours) == listOf("Sunday", "Closed", "Monday", "09:00 - 17:00") }
        // Sunday's row taken again for Monday shows no red
        val sunday = hours.findViewHolderForAdapterPosition(0)!!
        // Binding position 1 into the holder bound at 0 is how RecyclerView reuses a row, so the
        // closed day's colour must be undone when the same view shows an open day.
        hours.adapter!!.onBindViewHolder(sunday, 1)
        assertNotEquals(screen.getColor(R.color.red), sunday.itemView.findViewById<TextView>(R.id.txt_time).currentTextColor)

        screen.findViewById<View>(R.id.second_layout).performClick()
        waitFor("the menu") { listed(screen).contains("Drinks") }
        screen.findViewById<View>(R.id.img_back).performClick()
        assertTrue(screen.isFinishing)
    }

    /** The list follows the business type, pages on scrolling, keeps its rows when no more come, or says it is empty. */
    @Test
    fun theListFollowsTheTypeAndPagesUntilNoMore() {
        // Eleven services need more than the first page, so Service 11 shows only after a second
        // load.
        val service = business("Fix It", "provide_service")
        (1..11).forEach { Backend.addService(service, "Service $it", "", 10.0) }
        val screen = open(service)
        waitFor("the tab") { text(screen, R.id.txt_data) == "Services" }
        screen.findViewById<View>(R.id.second_layout).performClick()
        val services = screen.findViewById<SuperRecyclerView>(R.id.data_recycle).recyclerView
        waitFor("both pages") { listed(screen).contains("Service 11") }
        // the stand-in has no third page: paging stops and the rows stay
        repeat(30) { listed(screen) }
        // After thirty more scrolls the count is still 11 and the list still shown: a page with
        // nothing new neither repeats rows nor swaps in the empty state.
        settle()
        assertEquals(11, services.adapter!!.itemCount)
        assertTrue(services.isShown)
        // back from the about pane the list starts again and pages on
        (12..21).forEach { Backend.addService(service, "Service $it", "", 10.0) }
        // The ten services added since show only if leaving for the about pane and coming back
        // restarts the list from its first page.
        screen.findViewById<View>(R.id.first_layout).performClick()
        screen.findViewById<View>(R.id.second_layout).performClick()
        waitFor("all three pages") { listed(screen).contains("Service 21") }

        val gym = business("Gym Zone", "sport")
        Backend.addSport(gym, "Tennis", "single", "", "", "Court 1", "2026-01-01 10:00:00", "2026-01-01 11:00:00")
        val sports = open(gym)
        waitFor("the tab") { text(sports, R.id.txt_data) == "Sports" }
        sports.findViewById<View>(R.id.second_layout).performClick()
        waitFor("the sports") { listed(sports).contains("Tennis") }

        val shop = open(business("Lamp Shop", "sell_product"))
        waitFor("the tab") { text(shop, R.id.txt_data) == "Products" }
        shop.findViewById<View>(R.id.second_layout).performClick()
        waitFor("the empty list") { listed(shop).contains("Nothing listed yet") }

        val missing = open(9999)
        waitFor("the missing business") { missing.findViewById<View>(R.id.no_data_layout).isShown }
        assertEquals(listOf("This business was not found"), texts(missing.findViewById(R.id.no_data_layout)))
    }
}
