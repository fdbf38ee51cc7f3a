/*
 * Drives the Home tab of MainActivity for a user whose card stored at sign-in is behind the
 * server. openHome signs in, updates the profile, links and link visibility through Backend before
 * the activity starts, and waits for the refreshed bio. The tests read the link list through
 * chips() and what each tap starts through nextIntent, nextStarted and nextShared. They grant
 * permissions on the application shadow either before a tap or between a request and its answer,
 * to cover both paths. The fields ada and main are set by openHome and used by every helper, so
 * each test calls it first.
 */
package com.weldaza.app.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.app.AppConstant
import com.weldaza.app.fullscreenimage.FullScreenImageActivity
import com.weldaza.app.main.MainActivity
import com.weldaza.app.qrimage.QrImageActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.app.WallpaperManager

class HomeFragmentTest : AppTest() {

    /**
     * Set by openHome; chips() and nextIntent() read main, and the tests read ada.
     */
    private var ada = 0
    private lateinit var main: MainActivity

    /** Ada's Home, opened with the card she stored at sign-in, which she has since filled in from another phone. */
    private fun openHome(photo: String = "") {
        ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        signIn(ada)
        // Sent after signIn, so the stored card lacks these values and only a refresh from the
        // server can show them.
        Backend.call(ada, "POST", "profile_add", mapOf("username" to "ada", "name" to "Ada Lovelace",
            "mobile" to "5550000001", "email" to "ada@mail.example", "bio" to "Counts things",
            "business_name" to "Engines Ltd", "job_title" to "Analyst", "photo" to photo))
        Backend.call(ada, "POST", "social_link_add", mapOf("facebook" to "https://www.facebook.com/ada.l",
            "instagram" to "https://www.instagram.com/ada", "web" to "https://ada.example"))
        // Turning instagram off keeps it out of the chips although a link was added for it.
        Backend.call(ada, "POST", "social_link_notification", mapOf("instagram" to 0))
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The bio is set only on the server, so its appearing marks the refresh as done.
        waitFor("the refreshed card") { main.findViewById<TextView>(R.id.txt_bio).text.toString() == "Counts things" }
    }

    /** The link chips, each scrolled into view as the user does. */
    private fun chips(): List<View> {
        val list = main.findViewById<RecyclerView>(R.id.links_recycle)
        return (0 until list.adapter!!.itemCount).map {
            list.scrollToPosition(it)
            // Right after the scroll the holder may not exist until layout runs, so each position
            // is awaited before it is read.
            waitFor("chip $it") { list.findViewHolderForAdapterPosition(it) != null }
            list.findViewHolderForAdapterPosition(it)!!.itemView
        }
    }

    /**
     * Both storage permissions are granted on the application, so later taps find them held.
     */
    private fun allowStorage() = shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** The next intent the screen started, of any app. */
    private fun nextIntent(): Intent = shadowOf(main).nextStartedActivity

    /** The stored card is refreshed from the server, with only the public links. */
    @Test
    fun homeShowsTheRefreshedCardWithItsPublicLinks() {
        openHome()

        assertEquals("Ada Lovelace", main.findViewById<TextView>(R.id.txt_name).text.toString())
        assertEquals("Engines Ltd", main.findViewById<TextView>(R.id.txt_user_business_name).text.toString())
        assertEquals("Analyst", main.findViewById<TextView>(R.id.txt_job_title).text.toString())
        assertFalse(main.findViewById<View>(R.id.img_verify).isShown)
        // The mobile number shows twice, for the call chip and the text chip; Facebook shows the
        // name taken from its link, and instagram is absent.
        assertEquals(listOf("ada@mail.example", "5550000001", "5550000001", "ada.l", "https://ada.example"),
            chips().map { it.findViewById<TextView>(R.id.txt_staus_link).text.toString() })
        // The refreshed card is also written to preferences in place of the one stored at sign-in.
        assertEquals("Counts things", preferences.loginCredentials!!.result!!.userProfileBio)
    }

    /** Each chip opens what its kind names; Facebook goes to the app when it is installed. */
    @Test
    fun linkChipsCallTextMailAndOpenLinks() {
        openHome()
        // Destructured in the chip order the first test asserts.
        val (email, mobile, sms, facebook, web) = chips()

        email.performClick()
        // Mail goes through a chooser whose EXTRA_INTENT carries the mailto intent.
        @Suppress("DEPRECATION")
        assertEquals("mailto:ada@mail.example", nextIntent().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
        mobile.performClick()
        // the call waits for its permission
        val request = shadowOf(main).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        nextIntent().let { assertEquals(Intent.ACTION_CALL, it.action); assertEquals("tel:5550000001", it.dataString) }
        sms.performClick()
        nextIntent().let { assertEquals("smsto:5550000001", it.dataString); assertEquals("The SMS text", it.getStringExtra("sms_body")) }
        web.performClick()
        assertEquals("https://ada.example", nextIntent().dataString)
        facebook.performClick()
        // Without the Facebook app the chip opens the web profile link.
        assertEquals("https://www.facebook.com/ada.l", nextIntent().dataString)

        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.facebook.katana"
            @Suppress("DEPRECATION")
            versionCode = 3002850
        })
        facebook.performClick()
        // Once the package is installed, the chip opens the app's facewebmodal link for the same
        // name instead.
        assertEquals("fb://facewebmodal/f?href=ada.l", nextIntent().dataString)

        // a link no app opens is told so
        shadowOf(app).checkActivities(true)
        web.performClick()
        assertEquals(app.getString(R.string.no_app_found), lastToast())
    }

    /** Without the QR image, sharing goes on with the link, while saving and the wallpaper say they failed. */
    @Test
    fun withoutTheQrImageSharingGoesOnAndSavingAndTheWallpaperFail() {
        openHome()
        allowStorage()
        // The user's record still names the QR file, but the file itself is gone.
        Backend.removeFile(Backend.user(ada)!!["user_profile_qr_code_image"] as String)

        main.findViewById<View>(R.id.img_share).performClick()
        // Sharing does not need the image: the text still ends with the card link.
        assertTrue(nextShared(main).getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Url: https://cards.example/card/ada"))
        val qrScreen = Robolectric.buildActivity(QrImageActivity::class.java).setup().get()
        qrScreen.findViewById<View>(R.id.share_layout).performClick()
        assertTrue(nextShared(qrScreen).getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Url: https://cardlink.example/card/ada"))

        main.findViewById<View>(R.id.floating_button).performClick()
        main.findViewById<View>(R.id.img_code_image).performClick()
        // Saving fails with the unknown-error toast and leaves the pictures folder empty.
        waitFor("the failed save") { lastToast() == app.getString(R.string.error_unknown) }
        assertNull(File(AppConstant.FOLDER_PATH).listFiles()?.firstOrNull())

        // Home's lock-screen button and the QR screen's both confirm through the same yes dialog;
        // toasts are reset each round so the wait sees that round's toast.
        for ((screen, button) in listOf(main to R.id.img_lock_screen, qrScreen to R.id.lock_screen_layout)) {
            ShadowToast.reset()
            screen.findViewById<View>(button).performClick()
            latestDialog().findViewById<View>(R.id.yes).performClick()
            waitFor("the failed wallpaper") { lastToast() == app.getString(R.string.error_unknown) }
        }
        // Neither attempt set a lock-screen bitmap.
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_LOCK))
    }

    /** Home's share, Main's share button and the QR screen offer the card link. */
    @Test
    fun sharingOffersTheCardLink() {
        openHome()
        allowStorage()

        main.findViewById<View>(R.id.img_share).performClick()
        // This text is the reference that Main's share button must match exactly.
        val text = nextShared(main).getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("Url: https://cards.example/card/ada"))

        main.findViewById<View>(R.id.floating_button).performClick()
        main.findViewById<View>(R.id.btn_share).performClick()
        assertEquals(text, nextShared(main).getStringExtra(Intent.EXTRA_TEXT))

        val qrScreen = Robolectric.buildActivity(QrImageActivity::class.java).setup().get()
        qrScreen.findViewById<View>(R.id.share_layout).performClick()
        assertTrue(nextShared(qrScreen).getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Url: https://cardlink.example/card/ada"))
    }

    /** The QR is saved as a PNG in the app's pictures folder, once storage access is given. */
    @Test
    fun savingTheQrWritesItsPng() {
        openHome()
        main.findViewById<View>(R.id.floating_button).performClick()

        main.findViewById<View>(R.id.img_code_image).performClick()
        // Without storage access the first tap only asks for WRITE_EXTERNAL_STORAGE and saves
        // nothing.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).lastRequestedPermission.requestedPermissions[0])
        assertNull(File(AppConstant.FOLDER_PATH).listFiles()?.firstOrNull())

        // The request's answer is never delivered; with access granted the next tap saves at once.
        allowStorage()
        main.findViewById<View>(R.id.img_code_image).performClick()
        waitFor("the saved toast") { lastToast() == "Your QR code has been saved to your photo gallery!" }
        val saved = File(AppConstant.FOLDER_PATH).listFiles()!!.single()
        assertTrue(saved.name.startsWith("TEMP") && saved.name.endsWith(".png"))
        assertNotNull(BitmapFactory.decodeFile(saved.path))
    }

    /** The QR on Home, Main's QR button and the avatar open full screen. */
    @Test
    fun theQrAndTheAvatarOpenFullScreen() {
        openHome(photo = "ada.png")
        // The full-size QR lives under uploads/original, named by the QR file the backend stored
        // for the user.
        val qr = "https://cards.example/card/uploads/original/" + Backend.user(ada)!!["user_profile_qr_code_image"]

        main.findViewById<View>(R.id.qr_image).performClick()
        val started = nextStarted(main)
        assertEquals(FullScreenImageActivity::class.java.name, started.component?.className)
        assertEquals(qr, started.getStringExtra("image"))
        val image = Robolectric.buildActivity(FullScreenImageActivity::class.java, started).setup().get()
        // The full-screen activity must load the image, not just receive its address.
        waitFor("the image") { image.findViewById<ImageView>(R.id.full_image).drawable != null }

        main.findViewById<View>(R.id.floating_button).performClick()
        main.findViewById<View>(R.id.img_scan).performClick()
        assertEquals(qr, nextStarted(main).getStringExtra("image"))
        main.findViewById<View>(R.id.img_home_user).performClick()
        // The avatar uses the same path with the photo name given to openHome.
        assertEquals("https://cards.example/card/uploads/original/ada.png", nextStarted(main).getStringExtra("image"))
    }

    /** After storage access and the warning, the QR becomes the lock-screen wallpaper; Cancel leaves it. */
    @Test
    fun theQrBecomesTheLockScreenWallpaperAfterTheWarning() {
        openHome()
        val wallpaper = shadowOf(WallpaperManager.getInstance(app))

        main.findViewById<View>(R.id.img_lock_screen).performClick()
        val request = shadowOf(main).lastRequestedPermission
        allowStorage()
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        var dialog = latestDialog()
        assertEquals(app.getString(R.string.lock_screen_warning_message), dialog.findViewById<TextView>(R.id.txt_title).text.toString())
        // generateSequence stops at the first null, so this drains every started activity and
        // shows that no chooser opened before the warning was answered.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.action == Intent.ACTION_CHOOSER })
        dialog.findViewById<View>(R.id.no).performClick()
        assertNull(wallpaper.getBitmap(WallpaperManager.FLAG_LOCK))

        // Storage is granted now, so this tap goes straight to the warning.
        main.findViewById<View>(R.id.img_lock_screen).performClick()
        dialog = latestDialog()
        dialog.findViewById<View>(R.id.yes).performClick()
        waitFor("the wallpaper") { lastToast() == "Set successfully" }
        assertNotNull(wallpaper.getBitmap(WallpaperManager.FLAG_LOCK))
    }

    /** The contact sheet checks its fields in order, then writes the contact; its camera asks and opens the camera. */
    @Test
    fun aContactIsAddedOnceEveryFieldIsFilled() {
        openHome()
        main.findViewById<View>(R.id.txt_save_contact).performClick()
        val sheet = latestDialog()
        val save = sheet.findViewById<View>(R.id.txt_save_contact)
        fun field(id: Int, text: String) = sheet.findViewById<EditText>(id).setText(text)

        // Each step fills one field and expects the message for the next missing one, so the list
        // order is the check order: last name, email, email format, phone, company, job title.
        val steps = listOf(
            { field(R.id.et_fname, "Grace") } to R.string.add_last_name,
            { field(R.id.et_lname, "Hopper") } to R.string.add_email,
            { field(R.id.et_email, "grace@") } to R.string.venter_valid_email,
            { field(R.id.et_email, "grace@mail.example") } to R.string.add_phone_number,
            { field(R.id.et_phone, "5550000002") } to R.string.add_company_name,
            { field(R.id.et_company, "Navy") } to R.string.add_job_title)
        save.performClick()
        // With every field empty, the first name is asked for first.
        assertEquals(app.getString(R.string.add_first_name), lastToast())
        for ((fill, message) in steps) {
            fill()
            save.performClick()
            assertEquals(app.getString(message), lastToast())
        }

        sheet.findViewById<View>(R.id.iv_user).performClick()
        latestDialog().findViewById<View>(R.id.ll_camera).performClick()
        val request = shadowOf(main).lastRequestedPermission
        // Grants whatever the sheet's camera asked for and answers with one grant per requested
        // permission.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val camera = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // the camera writes its photo where it was asked to
        val photo = File(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!)
        photo.parentFile!!.mkdirs()
        photo.outputStream().use {
            // A small decodable PNG is enough for the contact to carry a photo.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null)

        field(R.id.et_job, "Rear Admiral")
        save.performClick()
        waitFor("the saved contact") { lastToast() == app.getString(R.string.contact_saved) }
        val values = savedContactValues()
        // Photo, name, phone and company each land as their own data row of the saved contact.
        assertTrue(values.any { it.getAsByteArray(ContactsContract.CommonDataKinds.Photo.PHOTO) != null })
        assertTrue(values.any { it.getAsString(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME) == "Grace Hopper" })
        assertTrue(values.any { it.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER) == "5550000002" })
        assertTrue(values.any { it.getAsString(ContactsContract.CommonDataKinds.Organization.COMPANY) == "Navy" })

        // the next contact, without a photo, gets none (not the last one's)
        main.findViewById<View>(R.id.txt_save_contact).performClick()
        val next = latestDialog()
        listOf(R.id.et_fname to "Ada", R.id.et_lname to "Lovelace", R.id.et_email to "ada@mail.example",
            R.id.et_phone to "5550000001", R.id.et_company to "Engines", R.id.et_job to "Analyst")
            .forEach { (id, text) -> next.findViewById<EditText>(id).setText(text) }
        // Cleared because the first save left the same saved toast behind.
        ShadowToast.reset()
        next.findViewById<View>(R.id.txt_save_contact).performClick()
        waitFor("the next contact") { lastToast() == app.getString(R.string.contact_saved) }
        assertTrue(savedContactValues().none { it.getAsByteArray(ContactsContract.CommonDataKinds.Photo.PHOTO) != null })
    }
}
