/*
 * Tests the guest edit screen. The screen shows a guest's name and number, takes a table number
 * and a children count, and writes the guest into the list stored in preferences. open starts the
 * screen with the "tag" extra and, when given, the guest in the "bean" extra. enter types both
 * fields and clicks save. The tests then read preferences.guestList to see whether the guest was
 * appended or its entry changed in place.
 */
package com.weldaza.app.userqrscan

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.server.GuestQrBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Nothing in the app starts this screen; it is started here with the extras its code reads. */
class UserQrScanActivityTest : AppTest() {

    /**
     * The guest is optional, so the test can also open the screen without one; in that case the
     * screen finishes at once.
     */
    private fun open(guest: GuestQrBean?, tag: String): UserQrScanActivity {
        val intent = Intent().putExtra("tag", tag)
        if (guest != null) intent.putExtra("bean", guest)
        return Robolectric.buildActivity(UserQrScanActivity::class.java, intent).setup().get()
    }

    private fun enter(screen: UserQrScanActivity, table: String, children: String) {
        screen.findViewById<EditText>(R.id.edt_table_number).setText(table)
        screen.findViewById<EditText>(R.id.edt_children).setText(children)
        // Saving writes the list and finishes the screen, so the tests can assert right after the
        // click.
        screen.findViewById<View>(R.id.txt_save).performClick()
    }

    @Test
    fun aManualGuestIsAddedWithTableAndChildren() {
        val screen = open(GuestQrBean("Ada Lovelace", "5550000001", "", "", "", "", "Manual"), "Manual")
        assertEquals("Ada Lovelace", screen.findViewById<TextView>(R.id.txt_name).text.toString())
        assertEquals("5550000001", screen.findViewById<TextView>(R.id.txt_number).text.toString())
        enter(screen, "12", "2")

        assertTrue(screen.isFinishing)
        val guests = preferences.guestList!!
        assertEquals(1, guests.size)
        // The new guest is appended with the typed table and children and a data_type of Manual.
        assertEquals(listOf("Ada Lovelace", "5550000001", "12", "2", "Manual"),
            guests[0].let { listOf(it.user_name, it.user_mobile, it.table_number, it.children, it.data_type) })

        // without a guest the screen closes
        assertTrue(open(null, "Manual").isFinishing)
    }

    @Test
    fun anExistingGuestIsUpdatedInPlace() {
        // Two QR guests are stored first, and the second one is edited, so the first must come
        // through untouched.
        val grace = GuestQrBean("Grace Hopper", "5550000002", "3", "0", "09:00:00", "09:00:00", "QR")
        val ada = GuestQrBean("Ada Lovelace", "5550000001", "4", "1", "09:30:00", "09:30:00", "QR")
        preferences.saveGuestList(arrayListOf(grace, ada))

        val screen = open(ada, "QR")
        enter(screen, "7", "3")

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
        val guests = preferences.guestList!!
        // Order is kept: only the second entry changes, to table 7, children 3 and data_type
        // Manual.
        assertEquals(listOf("3", "7"), guests.map { it.table_number })
        assertEquals(listOf("0", "3"), guests.map { it.children })
        assertEquals(listOf("QR", "Manual"), guests.map { it.data_type })
    }
}
