/*
 * Checks where the splash screen sends the user for each mix of stored credentials and incoming
 * link. launch builds a VIEW intent with an optional URI, runs the splash through Robolectric and
 * returns the intent the splash starts next. The tests then assert the target activity, its
 * extras, and the groups and wallets in the backend. Dynamic links wrap the deep link in a "link"
 * parameter, plain links arrive unwrapped, and the two are routed differently. Routing state lives
 * in static fields on the app object, so the @After hook resets every one of them.
 */
package com.weldaza.app.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import backend.Backend
import com.weldaza.app.AppTest
import com.weldaza.app.LinkInfoActivity
import com.weldaza.app.R
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.home.HomeFragment
import com.weldaza.app.joinuser.JoinUsersActivity
import com.weldaza.app.lockscreen.LockScreenActivity
import com.weldaza.app.main.MainActivity
import com.weldaza.app.signin.SignInActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.LocalDate
import java.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SplashActivityTest : AppTest() {

    @After
    fun clearRouting() {
        EverIdApp.openWithPlayStore = false
        EverIdApp.groupId = 0
        EverIdApp.title = ""
        EverIdApp.groupType = ""
    }

    /**
     * Returns the started intent rather than the splash, because each route is judged by that
     * intent's component class and extras.
     */
    private fun launch(data: String? = null): Intent {
        val intent = Intent(Intent.ACTION_VIEW).also { if (data != null) it.data = Uri.parse(data) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        return nextStarted(splash)
    }

    /** A dynamic link as the app gets it: the deep link in the "link" parameter. */
    private fun dynamicLink(deepLink: String) = "https://links.example/?link=" + Uri.encode(deepLink)

    /**
     * Each helper creates a user with its own username, e-mail and phone, so one can host or own a
     * card while the other signs in.
     */
    private fun ada() = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")

    private fun grace() = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002")

    @Test
    fun storedCompleteCredentialsOpenMainOnItsHomeTab() {
        signIn(Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001"))

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val started = nextStarted(splash)
        assertEquals(MainActivity::class.java.name, started.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        // The home fragment is attached asynchronously, so the test polls until the container
        // holds HomeFragment.
        waitFor("the home tab") { main.supportFragmentManager.findFragmentById(R.id.main_contain) is HomeFragment }
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Home is the third bottom-menu item, index 2; checking both its checked state and its id
        // would catch a reordered menu.
        assertTrue(navigation.menu.getItem(2).isChecked)
        assertEquals(R.id.im_home, navigation.menu.getItem(2).itemId)
    }

    @Test
    fun aNewInstallAndAnUnfinishedOnboardingOpenSignIn() {
        assertEquals(SignInActivity::class.java.name, launch().component?.className)

        // complete = false stores the credentials of an unfinished onboarding, and the splash
        // sends these to sign-in just as it does when nothing is stored.
        signIn(ada(), complete = false)
        assertEquals(SignInActivity::class.java.name, launch().component?.className)
    }

    @Test
    fun storedCredentialsWithThePinOnOpenTheLockScreen() {
        val ada = ada()
        // Turns the PIN lock on before the credentials are stored, so the splash must ask for the
        // PIN before anything else.
        callApi(ada, "set_pin", "pin" to "4821", "status" to 1)
        signIn(ada)

        assertEquals(LockScreenActivity::class.java.name, launch().component?.className)
    }

    @Test
    fun aMeetingLinkJoinsTheMeetingAndOpensItsMembers() {
        val host = ada()
        // withNano(0) drops the fraction of a second, so the start time is sent in whole seconds.
        val created = callApi(host, "createmeeting_hosting", "meetingName" to "Standup", "meetingMinute" to 60,
            "meeting_date" to LocalDate.now(), "meeting_start_time" to LocalTime.now().withNano(0))
        // The response is parsed into generic maps and lists whose numbers arrive as Double, hence
        // the casts and toInt.
        val meeting = (created["meeting"] as List<*>)[0] as Map<*, *>
        val meetingId = (meeting["meeting_id"] as Double).toInt()
        val me = grace()
        signIn(me)

        // the link the host shares (MeetingFragment): the meeting URL with its meetingID
        val started = launch(dynamicLink("${meeting["meeting_url"]}&meetingID=$meetingId"))
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // The host owns exactly one group, the meeting's, and opening the link must have made the
        // signed-in user its only member.
        val group = Backend.groupsOf(host).keys.single()
        assertEquals(listOf(me), Backend.groupMembersOf(group))

        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        // MainActivity reads the routing the splash left behind and itself starts the members
        // screen with the meeting's id, type and name.
        val members = nextStarted(main)
        assertEquals(JoinUsersActivity::class.java.name, members.component?.className)
        assertEquals(meetingId, members.getIntExtra("id", 0))
        assertEquals("meeting", members.getStringExtra("data_type"))
        assertEquals("Standup", members.getStringExtra("name"))
    }

    @Test
    fun aMeetingLinkWithoutItsIdOpensMain() {
        signIn(grace())
        // Without a meetingID parameter nothing is joined, and the splash opens Main plainly.
        assertEquals(MainActivity::class.java.name, launch(dynamicLink("https://cards.example/meeting/abc12")).component?.className)
    }

    @Test
    fun aSeminarLinkJoinsTheSeminarAndOpensItsMembers() {
        val host = ada()
        val created = callApi(host, "add_seminar", "seminar_name" to "Kotlin Day",
            "seminar_date" to LocalDate.now().plusDays(1), "seminar_start_time" to "09:00", "seminar_end_time" to "17:00")
        // The seminar endpoint puts the created record under "Result", not "meeting".
        val seminar = (created["Result"] as List<*>)[0] as Map<*, *>
        val me = grace()
        signIn(me)

        val started = launch(dynamicLink(seminar["seminar_url"] as String))
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(listOf(me), Backend.groupMembersOf(Backend.groupsOf(host).keys.single()))

        val members = nextStarted(Robolectric.buildActivity(MainActivity::class.java, started).setup().get())
        assertEquals(JoinUsersActivity::class.java.name, members.component?.className)
        assertEquals((seminar["seminar_id"] as Double).toInt(), members.getIntExtra("id", 0))
        assertEquals("seminar", members.getStringExtra("data_type"))
    }

    @Test
    fun aCardLinkSwapsCardsAndOpensTheWallet() {
        val ada = ada()
        val me = grace()
        signIn(me)

        // The card code makes the swap run during the splash, so both wallets hold each other by
        // the time Main opens.
        val started = launch(dynamicLink("https://cards.example/profile?code=${Backend.codeOf(ada)}"))
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(listOf(ada), Backend.walletOf(me))
        assertEquals(listOf(me), Backend.walletOf(ada))
        // The card route sets the Play Store flag; the @After hook clears it again.
        assertTrue(EverIdApp.openWithPlayStore)
    }

    @Test
    fun aCardLinkWithATypeSavesTheCardAsAPhoneContact() {
        val ada = ada()
        // The business name and job title make the saved contact get an organization row.
        Backend.call(ada, "POST", "profile_add", mapOf("username" to "ada", "name" to "Ada Lovelace",
            "mobile" to "5550000001", "email" to "ada@mail.example", "business_name" to "Engines Ltd", "job_title" to "Analyst"))
        signIn(grace())
        // type=contact saves the card as a phone contact instead of swapping it, which is why the
        // wallet checked at the end stays empty.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(dynamicLink("https://cards.example/profile?code=${Backend.codeOf(ada)}&type=contact")))

        // the contacts are asked for first; a refusal goes on without saving, a grant saves
        for (granted in listOf(false, true)) {
            // A new splash on the same link in each round, so the refusal and the grant each
            // answer a fresh request.
            val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
            waitFor("the contacts request") { shadowOf(splash).lastRequestedPermission != null }
            val request = shadowOf(splash).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS), request.requestedPermissions.toList())
            if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
            // Robolectric doesn't deliver the permission result itself, so the test calls the
            // callback with one result per requested permission, both denied or both granted.
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(2) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
            assertEquals(MainActivity::class.java.name, nextStarted(splash).component?.className)
            // After the refusal nothing is saved; after the grant, contact rows are.
            assertEquals(granted, savedContactValues().isNotEmpty())
        }
        val values = savedContactValues()
        assertTrue(values.any { it.getAsString(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME) == "Ada Lovelace" })
        assertTrue(values.any { it.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER) == "5550000001" })
        assertTrue(values.any { it.getAsString(ContactsContract.CommonDataKinds.Email.DATA) == "ada@mail.example" })
        // single demands exactly one organization row, so a duplicated row fails here.
        val organization = values.single { it.getAsString(ContactsContract.Data.MIMETYPE) == ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE }
        assertEquals("Engines Ltd", organization.getAsString(ContactsContract.CommonDataKinds.Organization.COMPANY))
        assertEquals("Analyst", organization.getAsString(ContactsContract.CommonDataKinds.Organization.TITLE))
        assertTrue(Backend.walletOf(ada).isEmpty())
    }

    @Test
    fun aPlainAppLinkOpensTheCardItNames() {
        signIn(grace())

        // A link not wrapped as a dynamic link goes to LinkInfoActivity, which gets the code
        // value, here "ada", in the "bean" extra.
        val started = launch("https://cards.example/profile?code=ada")
        assertEquals(LinkInfoActivity::class.java.name, started.component?.className)
        assertEquals("ada", started.getStringExtra("bean"))
    }

    @Test
    fun linksWithoutALoginOpenSignInKeepingTheCardCode() {
        val ada = ada()

        // Without stored credentials the dynamic link opens sign-in but passes the card code on in
        // "data_type", so the swap can follow the login.
        val withCode = launch(dynamicLink("https://cards.example/profile?code=${Backend.codeOf(ada)}"))
        assertEquals(SignInActivity::class.java.name, withCode.component?.className)
        assertEquals(Backend.codeOf(ada), withCode.getStringExtra("data_type"))

        val plain = launch("https://cards.example/profile?code=${Backend.codeOf(ada)}")
        assertEquals(SignInActivity::class.java.name, plain.component?.className)
        // The plain link's code is not passed on.
        assertNull(plain.getStringExtra("data_type"))
    }
}
