/*
 * Tests AddUserActivity, which lists the signed-in user's wallet cards on Personal and Business
 * tabs so they can be added to a manual group. Groups come from manualGroup, and wallets are
 * filled through Backend's add_to_personal_business_list call before sign-in. The activity is
 * opened either from JoinUsersActivity's add button or directly with a group id. Rows are found by
 * their txt_name text and checked through user_check. Saving sends the checked cards, shows a
 * count toast and finishes with RESULT_OK, and JoinUsersActivity reloads once that result is
 * delivered. Further tests cover saving with nothing checked and loading the wallet page by page
 * while scrolling.
 */
package com.weldaza.app.adduserintogroup

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.joinuser.JoinUsersActivity
import com.weldaza.app.joinuser.manualGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AddUserActivityTest : AppTest() {

    /**
     * Reads only the rows currently attached as children, which are the laid-out rows rather than
     * the whole adapter. Rows without txt_name are skipped.
     */
    private fun names(list: RecyclerView): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.txt_name)?.text?.toString() }

    /**
     * first() throws when no attached row shows the name, which fails the test.
     */
    private fun check(list: RecyclerView, name: String) {
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txt_name).text.toString() == name }
        row.findViewById<CheckBox>(R.id.user_check).performClick()
    }

    /** Cards checked on both tabs join the group, and the group's list then shows them. */
    @Test
    fun checkedWalletCardsJoinTheGroup() {
        val me = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        val bob = Backend.createUser("Bob Builder", "bob", "bob@mail.example", "5550000002")
        val carol = Backend.createUser("Carol Shaw", "carol", "carol@mail.example", "5550000004")
        val cafe = Backend.createBusinessUser("Cafe Aroma", "hospitality_business", "cafe@mail.example",
            "5550000003", "1 Main St", "https://cafe.example", "")
        // The group starts with one member already in it.
        val group = manualGroup(me, "Friends", bob)
        // The remaining personal card and the business card go into the wallet but not into the
        // group.
        for (card in listOf(carol, cafe)) Backend.call(me, "POST", "add_to_personal_business_list", mapOf("ref_user_id" to card))
        signIn(me)

        // The extras match what the group's screen receives.
        val groupIntent = Intent().putExtra("id", group).putExtra("data_type", "manual").putExtra("name", "Friends")
        val joinUsers = Robolectric.buildActivity(JoinUsersActivity::class.java, groupIntent).setup().get()
        val members = joinUsers.findViewById<RecyclerView>(R.id.data_recycle)
        // One row: the member already in the group.
        waitFor("the group's list") { members.childCount == 1 }
        joinUsers.findViewById<View>(R.id.img_add).performClick()
        // Started for a result, because the group list must reload after the save.
        val started = shadowOf(joinUsers).nextStartedActivityForResult.intent
        assertEquals(AddUserActivity::class.java.name, started.component?.className)

        val addUser = Robolectric.buildActivity(AddUserActivity::class.java, started).setup().get()
        val list = addUser.findViewById<RecyclerView>(R.id.data_recycle)
        // Bob is in the group already; the personal tab offers the other personal card
        waitFor("the personal cards") { names(list) == listOf("Carol Shaw") }
        check(list, "Carol Shaw")

        val segments = addUser.findViewById<SegmentedButtonGroup>(R.id.segmentedButtonGroup)
        // The tab labels are read in order.
        assertEquals(listOf("Personal", "Business"), texts(segments))
        // The second segment switches the list to business cards. The check made on the first tab
        // survives, because the save adds both cards.
        segments.getChildAt(1).performClick()
        waitFor("the business cards") { names(list) == listOf("Cafe Aroma") }
        check(list, "Cafe Aroma")

        addUser.findViewById<View>(R.id.img_save).performClick()
        waitFor("the group to take them") { addUser.isFinishing }
        // The toast counts the cards added and names the group.
        assertEquals("2 added to Friends", lastToast())
        assertEquals(Activity.RESULT_OK, shadowOf(addUser).resultCode)
        // The new cards follow the existing member, in the order they were checked.
        assertEquals(listOf(bob, carol, cafe), Backend.groupMembersOf(group))

        shadowOf(joinUsers).receiveResult(started, Activity.RESULT_OK, null)
        // Delivering RESULT_OK makes the group screen reload: the old member plus the two added.
        waitFor("the reloaded list") { members.adapter?.itemCount == 3 }
    }

    /** Saving with nothing checked asks for a card and adds none. */
    @Test
    fun savingWithNothingCheckedAsksForAUser() {
        val me = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        val bob = Backend.createUser("Bob Builder", "bob", "bob@mail.example", "5550000002")
        val group = manualGroup(me, "Friends")
        Backend.call(me, "POST", "add_to_personal_business_list", mapOf("ref_user_id" to bob))
        signIn(me)

        // Opened with only the "id" extra; listing the cards and refusing the save need nothing
        // more.
        val addUser = Robolectric.buildActivity(AddUserActivity::class.java, Intent().putExtra("id", group)).setup().get()
        val list = addUser.findViewById<RecyclerView>(R.id.data_recycle)
        waitFor("the personal cards") { names(list) == listOf("Bob Builder") }
        addUser.findViewById<View>(R.id.img_save).performClick()

        // The empty selection is refused locally: no request is sent and the activity stays open.
        assertEquals("Please select at least one user", lastToast())
        assertFalse(addUser.isFinishing)
        assertTrue(Backend.groupMembersOf(group).isEmpty())
    }

    /** The wallet comes ten cards at a time; scrolling to the end brings the next page. */
    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val me = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        val group = manualGroup(me, "Friends")
        // Twelve cards, so a first page of ten leaves two for the second page.
        for (i in 1..12) {
            // %02d pads i to two digits, so every mobile differs: 1 gives "5550000101" and 12
            // gives "5550000112".
            val card = Backend.createUser("Friend $i", "friend$i", "friend$i@mail.example", "55500001%02d".format(i))
            Backend.call(me, "POST", "add_to_personal_business_list", mapOf("ref_user_id" to card))
        }
        signIn(me)

        val addUser = Robolectric.buildActivity(AddUserActivity::class.java, Intent().putExtra("id", group)).setup().get()
        val list = addUser.findViewById<RecyclerView>(R.id.data_recycle)
        waitFor("the first page") { list.adapter?.itemCount == 10 }
        val scroll = addUser.findViewById<NestedScrollView>(R.id.nested_scroll)
        // The content must be taller than the NestedScrollView, or there is nothing to scroll and
        // the next page is never requested.
        waitFor("the rows to be laid out") { scroll.getChildAt(0).measuredHeight > scroll.measuredHeight }
        // The content height minus the viewport height is the largest scroll offset, so this
        // scrolls to the very bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        // The second page appends the last two cards, for twelve in all.
        waitFor("the second page") { list.adapter?.itemCount == 12 }
    }
}
