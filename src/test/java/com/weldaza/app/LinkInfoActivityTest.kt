/*
 * Drives LinkInfoActivity under Robolectric, passing a card code as the "bean" extra and using
 * users created in Backend for each test. Each test signs a viewer in and opens the preview, then
 * waits for the ViewAnimator to show child 1 (the card) or child 2 (not found). It then taps the
 * add button or a link chip and checks the toasts, the next started activity, the
 * openWithPlayStore flag and the wallets Backend stores. The add path sets
 * EverIdApp.openWithPlayStore, which outlives the activity, so it is reset after every test.
 */
package com.weldaza.app

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A card shared as a plain app link is previewed, then added to both wallets. */
class LinkInfoActivityTest : AppTest() {

    /**
     * Runs after every test so that a flag set by a successful add cannot leak into the next
     * test's assertions.
     */
    @After
    fun clearRouting() {
        EverIdApp.openWithPlayStore = false
    }

    /**
     * Builds and sets up the activity with the code as the "bean" extra, then blocks until the
     * animator shows child 1. A code the backend does not know never reaches that child, so that
     * case builds the activity itself.
     */
    private fun open(code: String): LinkInfoActivity {
        val link = Robolectric.buildActivity(LinkInfoActivity::class.java, Intent().putExtra("bean", code)).setup().get()
        waitFor("the preview") { link.findViewById<ViewAnimator>(R.id.view_animator).displayedChild == 1 }
        return link
    }

    @Test
    fun theSharedCardIsPreviewedAndAddedToBothWallets() {
        val ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        val grace = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002")
        signIn(grace)

        val link = open(Backend.codeOf(ada))
        assertEquals("Ada Lovelace", link.findViewById<TextView>(R.id.txt_user_name).text.toString())
        // A card with no social links added still shows three chips; the second test adds one link
        // and expects a fourth.
        assertEquals(3, link.findViewById<RecyclerView>(R.id.links_recycle).adapter!!.itemCount)
        // The empty wallet here proves that the add button, not the preview, writes the wallet
        // checked below.
        assertTrue(Backend.walletOf(grace).isEmpty())

        link.findViewById<View>(R.id.txt_add_contact).performClick()
        val started = nextStarted(link)
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals("Ada Lovelace has been added to your wallet", lastToast())
        assertTrue(EverIdApp.openWithPlayStore)
        // The add works both ways: each user ends up in the other's wallet.
        assertEquals(listOf(ada), Backend.walletOf(grace))
        assertEquals(listOf(grace), Backend.walletOf(ada))
    }

    @Test
    fun aLinkNoAppOpensIsToldSo() {
        val ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        // This social link becomes the fourth chip, at index 3, after the three every card shows.
        Backend.call(ada, "POST", "social_link_add", mapOf("instagram" to "instagram.example/ada"))
        signIn(Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002"))
        val link = open(Backend.codeOf(ada))

        // With checkActivities(true), Robolectric's startActivity throws when no activity resolves
        // the intent, so tapping the chip takes the app's no-app path.
        shadowOf(app).checkActivities(true)
        val chips = link.findViewById<RecyclerView>(R.id.links_recycle)
        // Chips are bound asynchronously, so the test waits for all four children before clicking.
        waitFor("the link chips") { chips.childCount == 4 }
        chips.getChildAt(3).performClick()
        assertEquals(app.getString(R.string.no_app_found), lastToast())
        // The failure only shows a toast; the preview stays open.
        assertFalse(link.isFinishing)
    }

    @Test
    fun anUnknownCodeShowsTheNotFoundView() {
        signIn(Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002"))
        // The unknown code never reaches child 1, so open() would time out; the test builds the
        // activity directly and waits for child 2 instead.
        val link = Robolectric.buildActivity(LinkInfoActivity::class.java, Intent().putExtra("bean", "ghost-card")).setup().get()
        waitFor("the not-found view") { link.findViewById<ViewAnimator>(R.id.view_animator).displayedChild == 2 }
    }

    @Test
    fun addingMyOwnCardIsRefusedAndTheScreenStays() {
        val grace = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002")
        signIn(grace)
        // Clearing the flag explicitly lets the final assert show that the refused add did not set
        // it.
        EverIdApp.openWithPlayStore = false

        val link = open(Backend.codeOf(grace))
        link.findViewById<View>(R.id.txt_add_contact).performClick()
        // Waits until the latest dialog is gone, meaning the request has answered; only after that
        // do the missing start and the unchanged flag prove anything.
        waitFor("the answer") { !latestDialog().isShowing }
        assertNull(shadowOf(link).nextStartedActivity)
        assertFalse(link.isFinishing)
        assertFalse(EverIdApp.openWithPlayStore)
    }
}
