/*
 * Checks, under Robolectric, that each link to the legal pages starts WebActivity with the right
 * page and toolbar title. The links covered are the sign-in terms link, both phone-check links,
 * and the about sheet's terms and privacy links. Each test clicks a view and passes the intent
 * that nextStarted gives for that screen to assertShows. assertShows builds WebActivity from that
 * same intent and reads back what it shows.
 */
package com.weldaza.app.web

import android.content.Intent
import android.view.View
import android.webkit.WebView
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.main.MainActivity
import com.weldaza.app.mobilecheck.MobileCheckActivity
import com.weldaza.app.profile.ProfileFragment
import com.weldaza.app.signin.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class WebActivityTest : AppTest() {

    /** Opens the page as the user sees it: the title in the toolbar, the page in the web view. */
    private fun assertShows(started: Intent, url: String, title: String) {
        // Checking the target class first makes a wrong destination fail with a plain class-name
        // mismatch, before any activity is built.
        assertEquals(WebActivity::class.java.name, started.component?.className)
        // setup() takes the activity through create, start and resume, so everything it does in
        // those steps has run before the checks below.
        val web = Robolectric.buildActivity(WebActivity::class.java, started).setup().get()
        assertTrue(texts(web.findViewById(R.id.toolbar)).contains(title))
        // lastLoadedUrl is the URL of the latest load on the shadowed WebView, so it must match
        // exactly, including the trailing slash or fragment.
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun signInOpensTheTermsPage() {
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        signIn.findViewById<View>(R.id.txt_terms).performClick()

        assertShows(nextStarted(signIn), "https://app.example/terms-conditions/", signIn.getString(R.string.terms_condition))
    }

    @Test
    fun thePhoneCheckOpensTheTermsPageFromBothLinks() {
        val check = Robolectric.buildActivity(MobileCheckActivity::class.java).setup().get()
        // Both links are expected to open the same terms page with the same title.
        for (link in listOf(R.id.txt_terms, R.id.txt_market_terms)) {
            check.findViewById<View>(link).performClick()
            assertShows(nextStarted(check), "https://site.example/terms-conditions/", check.getString(R.string.terms_condition))
        }
    }

    @Test
    fun theAboutSheetShowsTheVersionAndOpensTermsAndPrivacy() {
        signIn(Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.im_home
        // Waiting for img_profile keeps the click below from running against a view that is not
        // attached yet.
        waitFor("the home header") { main.findViewById<View>(R.id.img_profile) != null }
        main.findViewById<View>(R.id.img_profile).performClick()
        waitFor("the profile") { main.supportFragmentManager.findFragmentById(R.id.main_contain) is ProfileFragment }
        main.findViewById<View>(R.id.im_about).performClick()
        // The about sheet is a dialog, so its views are found through Robolectric's latest dialog
        // rather than through main.
        val sheet = ShadowDialog.getLatestDialog()
        // Any text containing 3.2 passes, so a version such as 3.2.1 also matches.
        assertTrue(texts(sheet.window!!.decorView).any { it.contains("3.2") })

        sheet.findViewById<View>(R.id.txt_terms).performClick()
        assertShows(nextStarted(main), "https://site.example/terms-conditions/", main.getString(R.string.terms_conditions))
        sheet.findViewById<View>(R.id.txt_privacy_policy).performClick()
        // The privacy page is the legal page plus its #privacypolicy fragment, so the fragment is
        // part of the exact match.
        assertShows(nextStarted(main), "https://site.example/legal/#privacypolicy", main.getString(R.string.privacy_policy))
    }
}
