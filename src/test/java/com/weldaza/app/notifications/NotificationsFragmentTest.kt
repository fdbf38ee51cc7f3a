/*
 * Exercises the notification list reached from Home's bell inside MainActivity, with one card swap
 * on the backend as the only notification. The first test follows the whole path: the badge count,
 * the list row, the sender's avatar opening full screen, the confirm dialog for clearing, and the
 * badge gone after the profile refresh back on Home. The second makes the clear request fail,
 * leaves the list before the reply, and checks for no crash, no server-error toast and the
 * notification still kept.
 */
package com.weldaza.app.notifications

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.fullscreenimage.FullScreenImageActivity
import com.weldaza.app.home.HomeFragment
import com.weldaza.app.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import q.rorbin.badgeview.QBadgeView

class NotificationsFragmentTest : AppTest() {

    /** The badge over Home's bell, or null while none was bound. */
    private fun badge(main: MainActivity): QBadgeView? {
        // The badge is looked for only among the children of the bell's parent, so it is found
        // only if it was attached into that same frame.
        val frame = main.findViewById<View>(R.id.img_notifications).parent as ViewGroup
        return (0 until frame.childCount).map { frame.getChildAt(it) }.filterIsInstance<QBadgeView>().firstOrNull()
    }

    private fun rows(main: MainActivity): List<String> {
        val list = main.findViewById<RecyclerView>(R.id.notification_recycle)
        // A hidden list yields no rows even if it still holds child views, so an emptied screen
        // reads as an empty list.
        return if (list.isShown) (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.txt_title).text.toString()
        } else emptyList()
    }

    /** Ada, signed in, with Grace's card swap to be told of. */
    private fun signedInWithASwap(): Int {
        val ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        val grace = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002")
        // The other user sends a card_swap with this user's code, so the notification belongs to
        // the user who signs in next.
        callAs(grace, "card_swap", "type" to "qr_scan", "code" to Backend.codeOf(ada))
        signIn(ada)
        return ada
    }

    @Test
    fun theBellListsTheSwapAndClearingAfterConfirmingEmptiesListAndBadge() {
        val ada = signedInWithASwap()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The badge is awaited rather than asserted right away, because it can appear after setup
        // returns.
        waitFor("the badge") { badge(main)?.isShown == true }
        assertEquals("1", badge(main)!!.text.toString())
        main.findViewById<View>(R.id.img_notifications).performClick()
        waitFor("the list") { rows(main).isNotEmpty() }
        assertEquals(listOf("Grace Hopper swapped cards with you"), rows(main))

        // the sender's avatar opens full screen
        val list = main.findViewById<RecyclerView>(R.id.notification_recycle)
        list.getChildAt(0).findViewById<View>(R.id.img_user).performClick()
        val image = nextStarted(main)
        assertEquals(FullScreenImageActivity::class.java.name, image.component?.className)
        // The extra is checked only for the original-uploads path segment, not as a whole address.
        assertTrue(image.getStringExtra("image")!!.contains("/uploads/original/"))

        // "No" keeps them
        main.findViewById<View>(R.id.clear_floating_button).performClick()
        var dialog = latestDialog()
        assertEquals(app.getString(R.string.clear_notification_msg), dialog.findViewById<TextView>(R.id.txt_title).text.toString())
        dialog.findViewById<View>(R.id.no).performClick()
        // Declining must leave the notification on the backend.
        assertEquals(1, Backend.notificationsOf(ada).size)

        main.findViewById<View>(R.id.clear_floating_button).performClick()
        dialog = latestDialog()
        dialog.findViewById<View>(R.id.yes).performClick()
        // The empty-state layout becoming visible is the sign that the clear call has come back.
        waitFor("the emptied list") { main.findViewById<View>(R.id.no_data_layout).isShown }
        assertFalse(dialog.isShowing)
        assertEquals(emptyList<String>(), rows(main))
        assertFalse(main.findViewById<View>(R.id.clear_floating_button).isShown)
        assertEquals(emptyList<String>(), Backend.notificationsOf(ada))

        // back on Home the bell has no badge
        main.onBackPressed()
        waitFor("the home tab") {
            (main.supportFragmentManager.findFragmentById(R.id.main_contain) as? HomeFragment)?.isVisible == true
        }
        // The badge is checked only after the saved credentials report a count of 0, so it
        // reflects the refreshed profile rather than the earlier count.
        waitFor("the profile refresh") { preferences.loginCredentials?.result?.notificationCount == 0 }
        assertFalse(badge(main)?.isShown == true)
    }

    /** A clear that fails after the list was left is dropped with the list: nothing is told, nothing breaks. */
    @Test
    fun aClearFailingAfterTheListWasLeftIsDropped() {
        val ada = signedInWithASwap()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("the badge") { badge(main)?.isShown == true }
        main.findViewById<View>(R.id.img_notifications).performClick()
        waitFor("the list") { rows(main).isNotEmpty() }

        // Only the next notification_clear call fails. Back is pressed right after confirming, so
        // the failure arrives after the list has been left.
        Backend.failNext("notification_clear")
        val crashes = crashesDuring {
            main.findViewById<View>(R.id.clear_floating_button).performClick()
            latestDialog().findViewById<View>(R.id.yes).performClick()
            main.onBackPressed()
            settle()
        }
        // Any throwable collected inside the block fails the test here.
        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_contain) is HomeFragment)
        // The dropped reply must not surface as the server-error toast.
        assertFalse(lastToast() == app.getString(R.string.error_server))
        // The failed clear removed nothing on the backend.
        assertEquals(1, Backend.notificationsOf(ada).size)
    }
}
