/*
 * Robolectric tests of JoinUsersActivity, the screen listing the members of a group or meeting.
 * Each test seeds users, groups and meetings through Backend calls, launches the activity with an
 * intent whose extras name what to list, and then clicks views and checks rows, dialogs, toasts,
 * started intents and the records Backend holds. manualGroup and friendsGroup seed the data, open
 * launches the activity, and rows waits for the member list to lay out before returning its row
 * views. The me, bob and cafe fields are filled by friendsGroup, so tests that read them must call
 * it first.
 */
package com.weldaza.app.joinuser

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.opencsv.CSVReader
import com.weldaza.app.AppTest
import com.weldaza.app.R
import java.io.File
import java.io.FileReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A manual group of the owner holding the given cards, made through the stand-in as the owner's app would. */
internal fun manualGroup(owner: Int, name: String, vararg members: Int): Int {
    // Each member first goes onto the owner's personal business list; the join further down then
    // refers to the members only by their ids.
    for (member in members) Backend.call(owner, "POST", "add_to_personal_business_list", mapOf("ref_user_id" to member))
    Backend.call(owner, "POST", "manual_group_create", mapOf("group_name" to name, "group_image" to ""))
    // The new group's id is found by the label "manual: <name>" among the owner's groups. single()
    // throws when no group or more than one group has that label, so one owner with two manual
    // groups of the same name fails here.
    val group = Backend.groupsOf(owner).filterValues { it == "manual: $name" }.keys.single()
    if (members.isNotEmpty()) {
        // The member ids go out as one bracketed, comma-separated string, so members 7 and 9 give
        // "[7,9]". With no members the join is skipped, which leaves an empty group such as
        // "Navy".
        Backend.call(owner, "POST", "manual_group_join", mapOf("group_id" to group, "user_id" to members.joinToString(",", "[", "]")))
    }
    return group
}

class JoinUsersActivityTest : AppTest() {

    /**
     * Ids from Backend. They stay 0 until friendsGroup runs, or for me until the wallet test sets
     * it.
     */
    private var me = 0
    private var bob = 0
    private var cafe = 0

    /** Me, with a group "Friends" holding Bob (a verified user with a profile and a link) and a café. */
    private fun friendsGroup(): Int {
        me = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        bob = Backend.createUser("Bob Builder", "bob", "bob@mail.example", "5550000002")
        Backend.call(bob, "POST", "profile_add", mapOf("username" to "bob", "name" to "Bob Builder",
            "mobile" to "5550000002", "email" to "bob@mail.example", "bio" to "Builds things",
            "business_name" to "Bob & Co", "job_title" to "Foreman"))
        Backend.call(bob, "POST", "social_link_add", mapOf("instagram" to "https://instagram.example/bob"))
        // The verified flag is what makes the img_verify badge appear on bob's row, while the cafe
        // row stays without one.
        Backend.setVerified(bob, true)
        cafe = Backend.createBusinessUser("Cafe Aroma", "hospitality_business", "cafe@mail.example",
            "5550000003", "1 Main St", "https://cafe.example", "")
        // The app acts as me from here on. me is also the owner passed to manualGroup, so bob and
        // then cafe become the members, in that order.
        signIn(me)
        return manualGroup(me, "Friends", bob, cafe)
    }

    private fun open(id: Int, type: String, name: String): JoinUsersActivity {
        // The activity reads these three extras: id is the group or meeting id, data_type is
        // "manual" or "meeting", and name becomes the txt_name title.
        val intent = Intent().putExtra("id", id).putExtra("data_type", type).putExtra("name", name)
        // setup() runs create, start and resume, so the views exist when the activity is returned;
        // the member rows still arrive later.
        return Robolectric.buildActivity(JoinUsersActivity::class.java, intent).setup().get()
    }

    private fun rows(activity: JoinUsersActivity, count: Int): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.data_recycle)
        // childCount counts only the rows already laid out, so waiting for an exact count also
        // waits for the member load. Index 0 is the first member, for example bob before cafe.
        waitFor("$count member rows") { list.childCount == count }
        return (0 until count).map { list.getChildAt(it) }
    }

    /**
     * Only VISIBLE counts as shown, so an icon that is INVISIBLE or GONE counts as hidden.
     */
    private fun shown(row: View, id: Int) = row.findViewById<View>(id).visibility == View.VISIBLE

    /** A group's members as user and business rows, with the badge, profile lines and link chips. */
    @Test
    fun membersShowAsUserAndBusinessRowsWithTheirLinks() {
        val group = friendsGroup()
        val activity = open(group, "manual", "Friends")
        // The two rows come in member order: bob's, then the cafe's.
        val (bobRow, cafeRow) = rows(activity, 2)

        assertEquals("Friends", activity.findViewById<TextView>(R.id.txt_name).text.toString())
        assertTrue(activity.findViewById<View>(R.id.img_add).visibility == View.VISIBLE)
        assertTrue(activity.findViewById<View>(R.id.img_share_email).visibility == View.VISIBLE)

        // Text views in bob's row, in layout order: bio, job title, name and business name, all
        // taken from his profile_add call.
        assertEquals(listOf("Builds things", "Foreman", "Bob Builder", "Bob & Co"), texts(bobRow))
        assertTrue(shown(bobRow, R.id.img_verify))
        assertTrue(shown(bobRow, R.id.img_delete))
        // In a manual group the wallet icon stays hidden and the delete icon shows; the meeting
        // test checks the reverse.
        assertFalse(shown(bobRow, R.id.img_wallet))
        // e-mail, call, SMS and Instagram, each switched on by Bob's privacy settings
        val chips = bobRow.findViewById<RecyclerView>(R.id.links_recycle)
        // Chip index 1 is the call chip and index 3 is the Instagram link.
        waitFor("Bob's link chips") { chips.childCount == 4 }
        chips.getChildAt(3).performClick()
        // A link chip opens its URL with ACTION_VIEW.
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://instagram.example/bob", link.dataString)
        // the call waits for its permission; a link no app opens is told so
        chips.getChildAt(1).performClick()
        // The call chip requests CALL_PHONE instead of dialling. Granting the permission and
        // passing back the same request code makes the activity dial bob's mobile as a tel: URI.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("tel:5550000002", shadowOf(activity).nextStartedActivity.dataString)
        // From now on startActivity throws when nothing resolves the intent, so clicking the link
        // again takes the no-app path and shows a toast instead.
        shadowOf(app).checkActivities(true)
        chips.getChildAt(3).performClick()
        assertEquals(app.getString(R.string.no_app_found), lastToast())

        // A business row shows its name and a line taken from the business type
        // "hospitality_business".
        assertEquals(listOf("Cafe Aroma", "I have a hospitality business"), texts(cafeRow))
        assertFalse(shown(cafeRow, R.id.img_verify))
        // Clicking a business row opens BusinessInfoActivity and passes the business user's id in
        // the "id" extra.
        cafeRow.performClick()
        val business = shadowOf(activity).nextStartedActivity
        assertEquals("com.weldaza.app.businessinfo.BusinessInfoActivity", business.component?.className)
        assertEquals(cafe, business.getIntExtra("id", 0))
    }

    /** A list the server refuses shows its message, and the export button goes. */
    @Test
    fun aListTheServerRefusesShowsItsMessageWithoutExport() {
        val other = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000009")
        // The group belongs to another user and has no members; the user signed in below has no
        // link to it.
        val group = manualGroup(other, "Navy")
        signIn(Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001"))
        val activity = open(group, "manual", "Navy")

        val message = activity.findViewById<TextView>(R.id.txt_no_data)
        // The server's refusal message is shown as it comes back.
        waitFor("the message") { message.text.toString() == "This group was not found" }
        assertTrue(activity.findViewById<View>(R.id.no_data_layout).visibility == View.VISIBLE)
        // With no list, the export icon is GONE rather than hidden, so it takes no space.
        assertTrue(activity.findViewById<View>(R.id.img_export_file).visibility == View.GONE)
    }

    /** Removing a member asks first; No keeps them, Yes removes them from the group and the list. */
    @Test
    fun removingAMemberAsksAndThenRemovesThem() {
        val group = friendsGroup()
        val activity = open(group, "manual", "Friends")
        val bobRow = rows(activity, 2)[0]

        bobRow.findViewById<View>(R.id.img_delete).performClick()
        var dialog = ShadowDialog.getLatestDialog()
        assertEquals("Do you want to remove this card from the group?",
            dialog.findViewById<TextView>(R.id.txt_title).text.toString())
        // No only closes the dialog; Backend still lists both members afterwards.
        dialog.findViewById<View>(R.id.no).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf(bob, cafe), Backend.groupMembersOf(group))

        bobRow.findViewById<View>(R.id.img_delete).performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.yes).performClick()
        // The toast names the group from the name extra, here "Friends".
        waitFor("the removal") { lastToast() == "The card has been removed from Friends" }
        assertEquals(listOf(cafe), Backend.groupMembersOf(group))
        assertFalse(dialog.isShowing)
        // The list is rebuilt with one row, and rows waits for exactly that count.
        val left = rows(activity, 1)[0]
        assertEquals("Cafe Aroma", left.findViewById<TextView>(R.id.txt_business_name).text.toString())
    }

    /** A meeting member who is not in my wallet gets added to it from their row. */
    @Test
    fun aMeetingMemberIsAddedToMyWallet() {
        val host = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000009")
        me = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        val meeting = Backend.call(host, "POST", "createmeeting_hosting", mapOf("meetingName" to "Standup",
            "meeting_date" to java.time.LocalDate.now().plusDays(1).toString(), "meeting_start_time" to "10:00:00",
            "meetingMinute" to 30))
        // The creation response holds a "meeting" list, and its first entry carries the id and the
        // join code.
        val row = (meeting["meeting"] as List<*>)[0] as Map<*, *>
        // The id comes back as a Double in the parsed response, so it is narrowed to Int for the
        // intent extra.
        val meetingId = (row["meeting_id"] as Double).toInt()
        Backend.call(me, "POST", "joining_meeting", mapOf("meeting_id" to meetingId, "meetingcode" to row["meeting_code"]))
        signIn(me)

        val activity = open(meetingId, "meeting", "Standup")
        // Only the host's row is listed.
        val hostRow = rows(activity, 1)[0]
        assertEquals("Grace Hopper", hostRow.findViewById<TextView>(R.id.txt_name).text.toString())
        // For a meeting the add button is GONE, rows have no delete icon, and the wallet icon
        // shows because the host is not yet in my wallet.
        assertTrue(activity.findViewById<View>(R.id.img_add).visibility == View.GONE)
        assertFalse(shown(hostRow, R.id.img_delete))
        assertTrue(shown(hostRow, R.id.img_wallet))

        hostRow.findViewById<View>(R.id.img_wallet).performClick()
        waitFor("the wallet add") { lastToast() == "Grace Hopper has been added to your wallet" }
        assertEquals(listOf(host), Backend.walletOf(me))
        val list = activity.findViewById<RecyclerView>(R.id.data_recycle)
        // After the add, the row is redrawn without the wallet icon; both the count and the icon
        // are checked inside one wait.
        waitFor("the wallet icon to go") { list.childCount == 1 && !shown(list.getChildAt(0), R.id.img_wallet) }
    }

    /** The export asks for storage first, then writes one CSV row per member. */
    @Test
    fun exportWritesARowPerMemberOnceStorageIsAllowed() {
        val group = friendsGroup()
        val activity = open(group, "manual", "Friends")
        rows(activity, 2)
        // The export target file is deleted first, so its absence after the first click shows that
        // nothing was written before storage was allowed.
        val file = File(Environment.getExternalStorageDirectory(), "CardBook/Download/CardIndex/CardIndex.csv")
        file.delete()

        activity.findViewById<View>(R.id.img_export_file).performClick()
        // Without storage permission the click only requests permission, with request code 33.
        assertEquals(33, shadowOf(activity).lastRequestedPermission.requestCode)
        assertFalse(file.exists())

        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // With both storage permissions granted, the same click writes the file straight away.
        activity.findViewById<View>(R.id.img_export_file).performClick()
        val lines = CSVReader(FileReader(file)).use { it.readAll() }
        // Columns in order: id, name, e-mail, mobile, profile image URL, the kind "User" or
        // "Business", and bio. The cafe has no bio, so its last field is empty.
        assertEquals(listOf(
            listOf(bob.toString(), "Bob Builder", "bob@mail.example", "5550000002",
                "https://cards.example/profile/uploads/original/", "User", "Builds things"),
            listOf(cafe.toString(), "Cafe Aroma", "cafe@mail.example", "5550000003",
                "https://cards.example/profile/uploads/original/", "Business", "")
        ), lines.map { it.toList() })
        // After writing, the activity starts a view intent of type "resource/folder".
        val folder = shadowOf(activity).nextStartedActivity
        assertEquals("resource/folder", folder.type)
    }

    /** E-mail and SMS to all members carry every address and number; with no SMS app the message shows. */
    @Test
    fun mailAndSmsGoToEveryMember() {
        val group = friendsGroup()
        val activity = open(group, "manual", "Friends")
        rows(activity, 2)

        activity.findViewById<View>(R.id.img_share_email).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // E-mail goes through a chooser that wraps the real ACTION_SENDTO intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // All members' addresses go into one mailto: URI, separated by commas.
        assertEquals("mailto:bob@mail.example,cafe@mail.example", mail.dataString)

        activity.findViewById<View>(R.id.img_sms).performClick()
        val sms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // SMS numbers are separated by semicolons in a single smsto: URI.
        assertEquals("smsto:5550000002;5550000003", sms.dataString)

        // no app on this device takes smsto:
        shadowOf(activity.application).checkActivities(true)
        activity.findViewById<View>(R.id.img_sms).performClick()
        assertEquals("No SMS app found", lastToast())
    }
}
