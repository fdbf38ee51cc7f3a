/*
 * Drives the wallet tab of MainActivity, a fragment with four segments for personal cards,
 * business cards, groups and phone contacts, against the test backend. Each test creates users and
 * collected cards through Backend, signs in, opens the wallet from the bottom navigation and reads
 * the RecyclerView rows by the name view each row type carries. Lists load asynchronously, so
 * paging, sorting, search, deletion, sharing, saving to the phone and refreshing are checked by
 * clicking views and polling with waitFor. Phone contacts come from a ContentProvider registered
 * for the contacts authority. Permission results are delivered by calling
 * onRequestPermissionsResult directly.
 */
package com.weldaza.app.wallethistory

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentProviderResult
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.businessinfo.BusinessInfoActivity
import com.weldaza.app.joinuser.JoinUsersActivity
import com.weldaza.app.joinuser.manualGroup
import com.weldaza.app.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import java.io.File

class WalletHistoryActivityTest : AppTest() {

    /**
     * Set by openWallet; wallet and list both read through it, so neither works before openWallet.
     */
    private lateinit var main: MainActivity
    /**
     * A getter, not a stored value: each read finds whatever fragment fills the container now, and
     * the cast fails if that isn't the wallet.
     */
    private val wallet get() = main.supportFragmentManager.findFragmentById(R.id.main_contain) as WalletHistoryActivity
    private val list get() = main.findViewById<RecyclerView>(R.id.data_recycle)
    /**
     * Gives each created user its own phone number: the first gets 5550001, the second 5550002.
     */
    private var phones = 0

    private fun user(name: String): Int {
        val username = name.substringBefore(" ").lowercase()
        return Backend.createUser(name, username, "$username@mail.example", "555000${++phones}")
    }

    /**
     * Adds each user id to my wallet through the API in the order given, and the wallet lists the
     * newest first.
     */
    private fun collect(me: Int, vararg cards: Int) =
        cards.forEach { Backend.call(me, "POST", "add_to_personal_business_list", mapOf("ref_user_id" to it)) }

    private fun openWallet() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.im_wallet
        // The tab switch commits the fragment asynchronously, so the test polls until the wallet
        // fragment is attached and visible.
        waitFor("the wallet") { (main.supportFragmentManager.findFragmentById(R.id.main_contain) as? WalletHistoryActivity)?.isVisible == true }
    }

    /**
     * Only the rows the RecyclerView has laid out as children, not every item in the adapter.
     */
    private fun rows(): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** The name each row shows (person, business, group or phone contact). */
    private fun names(): List<String> = rows().mapNotNull { row ->
        listOf(R.id.txt_name, R.id.txt_business_name, R.id.txt_contact_name)
            .firstNotNullOfOrNull { row.findViewById<TextView>(it) }?.text?.toString()
    }

    /**
     * Finds a row by its shown name; a name that isn't shown gives index -1, and the lookup
     * throws.
     */
    private fun row(name: String): View = rows()[names().indexOf(name)]

    /**
     * Segment positions are 0 personal, 1 business, 2 groups and 3 phone, matching the labels
     * checked in the first test.
     */
    private fun segment(position: Int) =
        main.findViewById<SegmentedButtonGroup>(R.id.segmentedButtonGroup).getChildAt(position).performClick()

    /**
     * The personal segment's label carries the card count, as in "Contacts (11)".
     */
    private fun label(): String = main.findViewById<TextView>(R.id.segment_personal).text.toString()

    /**
     * null while the empty view is hidden, so a test can check both that the view appears with a
     * text and that it has gone.
     */
    private fun emptyMessage(): String? =
        if (main.findViewById<View>(R.id.no_data_layout).isShown) main.findViewById<TextView>(R.id.txt_no_data).text.toString() else null

    private fun scrollToEnd() {
        val scroll = main.findViewById<NestedScrollView>(R.id.nested_scroll)
        // Scrolls until the bottom of the content meets the bottom of the view, which is what
        // makes the wallet load its next page.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
    }

    /**
     * Grants both contact permissions and hands the activity a granted result for every permission
     * it asked for, as the system does after the user allows.
     */
    private fun allowContacts() {
        val request = shadowOf(main).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    /** Ten cards a page and the next on scrolling to the end, a local sort, the info dialog, pull to refresh. */
    @Test
    fun personalCardsComeTenAPageSortAndRefresh() {
        val me = user("Ada Lovelace")
        // Eleven cards, one more than a page of ten, so the second page holds exactly one card.
        collect(me, *listOf("Mia", "Ann", "Zoe", "Bob", "Kim", "Eve", "Tom", "Dan", "Lea", "Ivy", "Gus").map { user(it) }.toIntArray())
        signIn(me)
        openWallet()
        waitFor("the first page") { names().size == 10 }
        val firstPage = names()
        // Only the personal segment's label carries a count: 11, one for each collected card.
        assertEquals(listOf("Contacts (11)", "Business", "Groups", "Phone"), texts(main.findViewById(R.id.segmentedButtonGroup)))

        scrollToEnd()
        waitFor("the next page") { names().size == 11 }
        // the stand-in has no third page: the loading row goes and the cards stay
        scrollToEnd()
        // 12 is the 11 cards plus the loading row, and the count drops back to 11 once the empty
        // page arrives and the row is removed.
        waitFor("the loading row") { list.adapter!!.itemCount == 12 }
        waitFor("the empty third page") { list.adapter!!.itemCount == 11 }
        // An empty later page must not bring up the empty-wallet view while cards are listed.
        assertEquals(null, emptyMessage())

        main.findViewById<View>(R.id.sort_floating_button).performClick()
        // The first click sorts by name, ignoring case; the second brings back the first page in
        // the server's order.
        waitFor("the sorted cards") { names() == names().sortedBy { it.lowercase() } }
        main.findViewById<View>(R.id.sort_floating_button).performClick()
        waitFor("the unsorted first page") { names() == firstPage }

        rows()[0].findViewById<View>(R.id.img_info).performClick()
        val info = latestDialog().findViewById<TextView>(R.id.txt_title).text.toString()
        // The dialog shows the last exchange in the same form as TimeUtils.getServerToInfoAppDate,
        // as in "05 March 2024 at 07:30 PM".
        assertTrue(info, info.matches(Regex("Last exchanged: \\d\\d \\w+ \\d{4} at \\d\\d:\\d\\d [AP]M")))

        collect(me, user("Amy"))
        wallet.onRefresh()
        // The new card comes first, and a refresh reloads only the first page, so 12 cards still
        // show as 10 and the second page is dropped.
        waitFor("the refreshed first page") { names().firstOrNull() == "Amy" && names().size == 10 }
        assertEquals("Contacts (12)", label())
    }

    /** An empty wallet says so; offline, the page stored when last online shows. */
    @Test
    fun anEmptyWalletSaysSoAndOfflineTheStoredPageShows() {
        val me = user("Ada Lovelace")
        signIn(me)
        openWallet()
        waitFor("the empty view") { emptyMessage() == "No cards in your wallet yet" }
        assertEquals("Contacts (0)", label())
        collect(me, user("Bob Builder"))
        wallet.onRefresh()
        // A refresh after collecting shows the new card and hides the empty view.
        waitFor("the card") { names() == listOf("Bob Builder") && emptyMessage() == null }

        collect(me, user("Carol Shaw"))
        // With no active network the app is offline, so the wallet must show the page it stored
        // while online; Carol, collected after that, is absent.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        openWallet()
        waitFor("the stored page") { names() == listOf("Bob Builder") }
    }

    /** Each segment searches the stand-in, a search without hits says so, and clearing it brings all back. */
    @Test
    fun eachSegmentSearchesAndClearingRestores() {
        val me = user("Ada Lovelace")
        collect(me, user("Bob Builder"), user("Carol Shaw"),
            Backend.createBusinessUser("Cafe Aroma", "hospitality_business", "cafe@mail.example", "5559", "", "", ""),
            Backend.createBusinessUser("Gym Zone", "sport", "gym@mail.example", "5558", "", "", ""))
        manualGroup(me, "Friends")
        manualGroup(me, "Family")
        signIn(me)
        openWallet()
        val search = main.findViewById<EditText>(R.id.edt_search)
        // Each entry is segment position, search text, expected hits and expected full list; the
        // full lists show cards and groups newest first.
        for ((position, text, hits, all) in listOf(
            listOf(0, "carol", listOf("Carol Shaw"), listOf("Carol Shaw", "Bob Builder")),
            listOf(1, "cafe", listOf("Cafe Aroma"), listOf("Gym Zone", "Cafe Aroma")),
            listOf(2, "fri", listOf("Friends"), listOf("Family", "Friends")))) {
            segment(position as Int)
            waitFor("segment $position") { names() == all }
            search.setText(text as String)
            waitFor("the hits of $text") { names() == hits }
            search.setText("")
            waitFor("segment $position again") { names() == all }
        }
        search.setText("nobody")
        // The loop ends on the groups segment, so a search without hits shows the groups message.
        waitFor("no group found") { emptyMessage() == "No groups match your search" }
    }

    /** Collected business cards show their kind (sports too); a tap opens the business's profile. */
    @Test
    fun businessCardsShowTheirKindAndOpenTheProfile() {
        val me = user("Ada Lovelace")
        val cafe = Backend.createBusinessUser("Cafe Aroma", "hospitality_business", "cafe@mail.example", "5559", "", "", "")
        val gym = Backend.createBusinessUser("Gym Zone", "sport", "gym@mail.example", "5558", "", "", "")
        collect(me, cafe, gym)
        signIn(me)
        openWallet()
        segment(1)
        waitFor("the business cards") { names() == listOf("Gym Zone", "Cafe Aroma") }
        // The kind "sport" shows as a sports business and "hospitality_business" as a hospitality
        // one.
        assertEquals(listOf("I have a sports business", "I have a hospitality business"),
            rows().map { it.findViewById<TextView>(R.id.txt_business_type).text.toString() })
        row("Cafe Aroma").performClick()
        val started = nextStarted(main)
        assertEquals(BusinessInfoActivity::class.java.name, started.component?.className)
        // The business's user id travels in the "id" extra.
        assertEquals(cafe, started.getIntExtra("id", 0))
    }

    /** The delete icon asks first; No keeps the card, Yes removes it from the wallet and the list. */
    @Test
    fun removingACardAsksFirst() {
        val me = user("Ada Lovelace")
        val bob = user("Bob Builder")
        val carol = user("Carol Shaw")
        collect(me, bob, carol)
        signIn(me)
        openWallet()
        waitFor("the cards") { names().size == 2 }

        row("Bob Builder").findViewById<View>(R.id.img_delete).performClick()
        assertEquals("Do you want to delete this card?", latestDialog().findViewById<TextView>(R.id.txt_title).text.toString())
        latestDialog().findViewById<View>(R.id.no).performClick()
        // No leaves the wallet unchanged, still newest first.
        assertEquals(listOf(carol, bob), Backend.walletOf(me))

        row("Bob Builder").findViewById<View>(R.id.img_delete).performClick()
        latestDialog().findViewById<View>(R.id.yes).performClick()
        waitFor("the removed row") { names() == listOf("Carol Shaw") }
        assertEquals("The card has been removed from your wallet", lastToast())
        assertEquals(listOf(carol), Backend.walletOf(me))
    }

    /** A card's icons save it to the phone's contacts once access is given, and share its link. */
    @Test
    fun aCardIsSavedToThePhoneAndItsLinkShared() {
        val me = user("Ada Lovelace")
        collect(me, user("Bob Builder"))
        signIn(me)
        openWallet()
        waitFor("the card") { names() == listOf("Bob Builder") }

        row("Bob Builder").findViewById<View>(R.id.img_share).performClick()
        // The share text carries the card's link, built from the username bob.
        assertEquals("Url: https://cards.example/app/bob", nextShared(main).getStringExtra(Intent.EXTRA_TEXT))

        row("Bob Builder").findViewById<View>(R.id.img_wallet).performClick()
        allowContacts()
        waitFor("the saved contact") { lastToast() == "Contact saved" }
        // The contact is saved as a batch whose data rows refer back to the raw-contact insert.
        // Resolving them against a one-entry result array fills those references in, so the values
        // can be read.
        val rawContact = arrayOf(ContentProviderResult(Uri.parse("content://com.android.contacts/raw_contacts/1")))
        val values = shadowOf(app.contentResolver).getContentProviderOperations(ContactsContract.AUTHORITY)
            .map { it.resolveValueBackReferences(rawContact, 1) }
        assertTrue(values.any { it.getAsString(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME) == "Bob Builder" })
        // Bob was the second user created, so his number is 5550002.
        assertTrue(values.any { it.getAsString(Phone.NUMBER) == "5550002" })
        assertTrue(values.any { it.getAsString(Email.DATA) == "bob@mail.example" })
    }

    /** Manual, meeting and seminar groups, the finished one marked; a tap opens its members. */
    @Test
    fun groupsAreListedAndOpenTheirMembers() {
        val me = user("Ada Lovelace")
        manualGroup(me, "Friends")
        // A date after today keeps the meeting unfinished, while the seminar dated 2020-01-01 is
        // past and is the only group marked Finished.
        val tomorrow = java.time.LocalDate.now().plusDays(1).toString()
        val meeting = Backend.call(me, "POST", "createmeeting_hosting", mapOf("meetingName" to "Standup",
            "meeting_date" to tomorrow, "meeting_start_time" to "10:00:00", "meetingMinute" to 30))
        val meetingId = (((meeting["meeting"] as List<*>)[0] as Map<*, *>)["meeting_id"] as Double).toInt()
        Backend.call(me, "POST", "add_seminar", mapOf("seminar_name" to "Expo", "seminar_date" to "2020-01-01",
            "seminar_start_time" to "09:00:00", "seminar_end_time" to "10:00:00"))
        signIn(me)
        openWallet()
        segment(2)
        // Groups come newest first: the seminar, then the meeting, then the manual group.
        waitFor("the groups") { names() == listOf("Expo", "Standup", "Friends") }
        assertEquals(listOf("Finished"), rows().map { it.findViewById<TextView>(R.id.txt_status) }.filter { it.isShown }.map { it.text.toString() })
        assertTrue(row("Expo").findViewById<View>(R.id.txt_status).isShown)

        row("Standup").performClick()
        val started = nextStarted(main)
        assertEquals(JoinUsersActivity::class.java.name, started.component?.className)
        assertEquals(listOf(meetingId, "meeting", "Standup"),
            listOf(started.getIntExtra("id", 0), started.getStringExtra("data_type"), started.getStringExtra("name")))
    }

    /** A group list arriving after the wallet was left is dropped with it. */
    @Test
    fun groupsArrivingAfterTheWalletWasLeftAreDropped() {
        val me = user("Ada Lovelace")
        manualGroup(me, "Friends")
        signIn(me)
        openWallet()
        // The block asks for the groups and at once switches to the calendar tab, so the group
        // list arrives after the wallet is gone; any throwable raised meanwhile ends up in the
        // returned list.
        val crashes = crashesDuring {
            segment(2)
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.im_calendar
            // Commits the tab switch at once, so the wallet is removed before the group response
            // is handled.
            main.supportFragmentManager.executePendingTransactions()
            settle()
        }
        assertEquals(emptyList<Throwable>(), crashes)
        // Another fragment must fill the container, proving that the switch went through.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_contain) !is WalletHistoryActivity)
    }

    /** An empty address book ends the sync with an empty list. */
    @Test
    fun anEmptyAddressBookEndsTheSync() {
        // Called with no arguments, it registers a contacts provider whose queries return no rows.
        phoneContacts()
        signIn(user("Ada Lovelace"))
        openWallet()
        segment(3)
        allowContacts()
        // The sync counts as over once the progress view is hidden and the list is shown, even
        // with nothing to list.
        waitFor("the synced list") { !main.findViewById<View>(R.id.layout_progress).isShown && list.isShown }
    }

    /** Contacts added from the sheet keep their own photo: one added without a photo gets none. */
    @Test
    fun phoneContactsAreAddedEachWithItsOwnPhoto() {
        signIn(user("Ada Lovelace"))
        openWallet()
        segment(3)
        // Camera and storage are granted up front, so the photo picker opens the camera without
        // asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        for (withPhoto in listOf(true, false)) {
            // On the phone segment the floating button opens the add-contact sheet instead of
            // sorting.
            main.findViewById<View>(R.id.sort_floating_button).performClick()
            val sheet = latestDialog()
            if (withPhoto) {
                sheet.findViewById<View>(R.id.iv_user).performClick()
                latestDialog().findViewById<View>(R.id.ll_camera).performClick()
                val camera = shadowOf(main).nextStartedActivityForResult.intent
                // The camera intent names its output file in EXTRA_OUTPUT; the test writes an 8 by
                // 8 PNG there before returning RESULT_OK, as a camera app would.
                val photo = File(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!)
                photo.parentFile!!.mkdirs()
                photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
                shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null)
            }
            listOf(R.id.et_fname to "Grace", R.id.et_lname to "Hopper", R.id.et_email to "grace@mail.example",
                R.id.et_phone to "5550000002", R.id.et_company to "Navy", R.id.et_job to "Admiral")
                .forEach { (id, text) -> sheet.findViewById<EditText>(id).setText(text) }
            // Reset so the toast waited on is this round's.
            ShadowToast.reset()
            sheet.findViewById<View>(R.id.txt_save_contact).performClick()
            waitFor("the saved contact") { lastToast() == "Contact saved" }
            // The first round, with a photo, must save a photo row, and the second round must save
            // none.
            assertEquals(withPhoto, savedContactValues().any { it.getAsByteArray(ContactsContract.CommonDataKinds.Photo.PHOTO) != null })
        }
    }

    /** The phone's contacts as the contacts provider gives them: name, phone (or none), e-mail. */
    private fun phoneContacts(vararg contacts: Triple<String, String?, String>) {
        // Serves the contacts authority for the test, with rows built from the given triples.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                               args: Array<out String>?, sortOrder: String?): Cursor = when (uri) {
                // Each contact's _ID is its index among the arguments; the phone and e-mail
                // queries receive it back as their first selection argument.
                ContactsContract.Contacts.CONTENT_URI -> MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME))
                    .apply { contacts.forEachIndexed { i, c -> addRow(arrayOf("$i", c.first)) } }
                // A null phone gives an empty cursor, so that contact has no number.
                Phone.CONTENT_URI -> MatrixCursor(arrayOf(Phone.NUMBER)).apply { contacts[args!![0].toInt()].second?.let { addRow(arrayOf(it)) } }
                else -> MatrixCursor(arrayOf(Email.DATA)).apply { addRow(arrayOf(contacts[args!![0].toInt()].third)) }
            }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        })
    }

    /** The phone's contacts (with a phone number) show who uses the app and invite the others; search filters them. */
    @Test
    fun phoneContactsShowWhoJoinedAndInviteTheOthers() {
        val me = user("Ada Lovelace")
        user("Bob Builder")
        phoneContacts(Triple("Bob Builder", "5551", "bob@mail.example"), Triple("Zed Zimmer", "5552", "zed@mail.example"),
            Triple("No Phone", null, "nophone@mail.example"))
        signIn(me)
        openWallet()
        segment(3)
        allowContacts()
        val buttons = { rows().associate { it.findViewById<TextView>(R.id.txt_contact_name).text.toString() to it.findViewById<TextView>(R.id.btn_join).text.toString() } }
        // "No Phone" isn't listed because it has no number; Bob's e-mail belongs to a registered
        // user, so he shows Joined, while Zed shows Share.
        waitFor("the contacts") { buttons() == mapOf("Bob Builder" to "Joined", "Zed Zimmer" to "Share") }

        row("Zed Zimmer").findViewById<View>(R.id.btn_join).performClick()
        // The invite shares my own link, built from the username ada.
        assertEquals("This is my EverID link, let’s stay connected. \n\nUrl: https://cards.example/app/ada",
            nextShared(main).getStringExtra(Intent.EXTRA_TEXT))

        // a second sync sends each address once
        wallet.onRefresh()
        waitFor("the synced contacts") { buttons().size == 2 }
        // emailBuilder holds each address followed by a comma; after two syncs each appears once,
        // and the phone-less contact's address never appears.
        assertEquals("bob@mail.example,zed@mail.example,", wallet.emailBuilder.toString())

        main.findViewById<EditText>(R.id.edt_search).setText("zed")
        waitFor("the filtered contacts") { names() == listOf("Zed Zimmer") }
    }
}
