/*
 * Exercises AddProfileInfoActivity, the profile editor, from each place that opens it: the home
 * screen's no-photo banner and avatar, the add-phone-number dialog, and the profile tab. Each test
 * creates and signs in a Backend user, opens MainActivity until HomeFragment fills main_contain,
 * and builds the editor from the intent that the tap started, with screen_tag 1. Photos arrive
 * through the camera's EXTRA_OUTPUT file or through a registered media provider, and each upload
 * is awaited through its toast. Saves are checked in Backend, in the stored login credentials, and
 * on the home card once the result is delivered back to MainActivity. Failed validation must leave
 * the editor open and the stored user unchanged.
 */
package com.weldaza.app.addprofileInfo

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.home.HomeFragment
import com.weldaza.app.main.MainActivity
import com.weldaza.app.profile.ProfileFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowSystemClock

class AddProfileInfoActivityTest : AppTest() {

    /**
     * Fragment transactions commit asynchronously, so this waits until HomeFragment is the
     * fragment in main_contain before any view is looked up.
     */
    private fun openMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("the home tab") { main.supportFragmentManager.findFragmentById(R.id.main_contain) is HomeFragment }
        return main
    }

    /** The editor the given screen started, running. */
    private fun editorStartedBy(activity: Activity, forResult: Boolean): Pair<Intent, AddProfileInfoActivity> {
        val intent = if (forResult) shadowOf(activity).nextStartedActivityForResult.intent else nextStarted(activity)
        assertEquals(AddProfileInfoActivity::class.java.name, intent.component?.className)
        assertEquals(1, intent.getIntExtra("screen_tag", 0))
        return intent to Robolectric.buildActivity(AddProfileInfoActivity::class.java, intent).setup().get()
    }

    /**
     * An 8x8 bitmap filled with one ARGB colour and encoded as PNG. Each test uses its own colour,
     * so the byte comparison after upload shows which image was stored.
     */
    private fun photoBytes(color: Int): ByteArray {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    /**
     * Grants on the application shadow, so the editor's runtime permission checks pass without a
     * prompt.
     */
    private fun grant(vararg permissions: String) {
        shadowOf(app).grantPermissions(*permissions)
    }

    /**
     * Clicking continue sends the profile. The editor finishes only once the save has answered,
     * and it must return RESULT_OK so the caller refreshes.
     */
    private fun saveAndWait(editor: AddProfileInfoActivity) {
        editor.findViewById<View>(R.id.txt_continue).performClick()
        waitFor("the profile to be saved") { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
    }

    @Test
    fun editFromTheNoPhotoBannerWithACameraPhotoReachesTheBackendAndTheHomeCard() {
        val ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        signIn(ada)
        val main = openMain()
        // Before any edit, the home card shows the no-photo banner and hides the job title.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.no_profile_layout).visibility)
        assertFalse(main.findViewById<View>(R.id.txt_job_title).isShown)

        main.findViewById<View>(R.id.txt_ok).performClick()
        // The banner's button starts the editor for a result, which is why the returned intent is
        // kept.
        val (intent, editor) = editorStartedBy(main, forResult = true)
        // The editor is prefilled with the signed-in user's name and username.
        assertEquals("Ada Lovelace", editor.findViewById<EditText>(R.id.edit_name).text.toString())
        assertEquals("ada", editor.findViewById<EditText>(R.id.edit_user_name).text.toString())
        editor.findViewById<EditText>(R.id.edit_name).setText("Ada King")
        editor.findViewById<EditText>(R.id.edit_job_title).setText("Analyst")

        // the camera writes its photo where the editor asked
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Tapping the photo area opens a chooser dialog; its camera entry starts
        // ACTION_IMAGE_CAPTURE for a result.
        editor.findViewById<View>(R.id.user_image_layout).performClick()
        latestDialog().findViewById<View>(R.id.ll_camera).performClick()
        val camera = shadowOf(editor).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The editor's output Uri is read as a file path. The test writes the photo there itself,
        // creating the parent folders, just as a camera would.
        val photo = File(camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!)
        val bytes = photoBytes(0xFF3366CC.toInt())
        photo.parentFile!!.mkdirs()
        photo.writeBytes(bytes)
        // RESULT_OK comes with null data, so the editor must rely on the Uri it chose, not on the
        // result intent.
        shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // The upload starts as soon as the result arrives, before saving, and its toast marks the
        // end.
        waitFor("the photo upload") { lastToast() == "The file has been uploaded" }

        saveAndWait(editor)
        val stored = Backend.user(ada)!!
        assertEquals("Ada King", stored["user_profile_name"])
        assertEquals("Analyst", stored["user_profile_job_title"])
        // The stored image name must map to exactly the bytes written to the camera file.
        assertArrayEquals(bytes, Backend.file(stored["user_profile_image"].toString()))
        // The saved login credentials carry the same image name, so the cached profile matches the
        // server.
        assertEquals(stored["user_profile_image"], preferences.loginCredentials?.result?.userProfileImage)

        // Robolectric does not pass one built activity's result to another, so the editor's result
        // is delivered by hand. Idling the main looper lets the refresh it triggers run before the
        // views are read.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null)
        shadowOf(main.mainLooper).idle()
        assertEquals(View.GONE, main.findViewById<View>(R.id.no_profile_layout).visibility)
        assertEquals("Ada King", main.findViewById<TextView>(R.id.txt_user_name).text.toString())
        assertTrue(main.findViewById<View>(R.id.txt_job_title).isShown)
        assertEquals("Analyst", main.findViewById<TextView>(R.id.txt_job_title).text.toString())
    }

    @Test
    fun theHomeAvatarWithoutAPhotoOpensTheEditorAndAGalleryPhotoReachesTheHomeCard() {
        val ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        signIn(ada)
        val main = openMain()
        main.findViewById<View>(R.id.img_home_user).performClick()
        val (intent, editor) = editorStartedBy(main, forResult = true)

        // the gallery gives a media item whose DATA column is empty, as the system photo picker does
        val picked = File(app.filesDir, "picked.png")
        val bytes = photoBytes(0xFF22AA44.toInt())
        picked.writeBytes(bytes)
        // A MediaStore provider whose query returns one row with a null DATA column, so the editor
        // gets no file path and must read the content stream. Its other operations do nothing.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                               selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
                MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(null)) }
            override fun getType(uri: Uri): String = "image/png"
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
        })
        val item = Uri.parse("content://media/external/images/media/7")
        // The shadow resolver serves picked.png's bytes for this media Uri.
        shadowOf(app.contentResolver).registerInputStream(item, picked.inputStream())
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        editor.findViewById<View>(R.id.user_image_layout).performClick()
        latestDialog().findViewById<View>(R.id.ll_gallery).performClick()
        val gallery = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        // The result's data carries the content Uri, unlike the camera case.
        shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(item))
        waitFor("the photo upload") { lastToast() == "The file has been uploaded" }

        saveAndWait(editor)
        // Identical bytes show that the editor copied the stream's content.
        assertArrayEquals(bytes, Backend.file(Backend.user(ada)!!["user_profile_image"].toString()))
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null)
        shadowOf(main.mainLooper).idle()
        assertEquals(View.GONE, main.findViewById<View>(R.id.no_profile_layout).visibility)

        // with a photo the avatar shows it full screen instead
        main.findViewById<View>(R.id.img_home_user).performClick()
        // The started intent's "image" extra ends with "/" followed by the stored image name.
        assertTrue(nextStarted(main).getStringExtra("image")!!.endsWith("/" + Backend.user(ada)!!["user_profile_image"]))
    }

    @Test
    fun theAddPhoneNumberDialogAndProfileOpenTheEditorAndTheNumberIsSaved() {
        // An empty mobile number is what makes MainActivity prompt for one.
        val ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "")
        signIn(ada)
        val main = openMain()

        // ten seconds after Main opens without a number
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        // Advancing the system clock schedules the delayed prompt, and idling the looper runs it;
        // without the idle, nothing posted would execute.
        shadowOf(main.mainLooper).idle()
        val dialog = latestDialog()
        assertEquals(app.getString(R.string.would_you_like_to_add_phone_number),
            dialog.findViewById<TextView>(R.id.txt_title).text.toString())
        dialog.findViewById<View>(R.id.yes).performClick()
        // Tapping yes dismisses the dialog and starts the editor with a plain startActivity rather
        // than for a result.
        assertFalse(dialog.isShowing)
        val (_, editor) = editorStartedBy(main, forResult = false)
        editor.findViewById<EditText>(R.id.edit_phone_number).setText("5550000009")
        saveAndWait(editor)
        assertEquals("5550000009", Backend.user(ada)!!["user_mobile"])

        // Profile's edit entry, and Profile shows the saved number on return
        main.findViewById<View>(R.id.img_profile).performClick()
        // The profile tab is swapped into main_contain asynchronously, so this waits until
        // ProfileFragment is visible before reading its number.
        waitFor("the profile") {
            (main.supportFragmentManager.findFragmentById(R.id.main_contain) as? ProfileFragment)?.isVisible == true
        }
        assertEquals("5550000009", main.findViewById<TextView>(R.id.txt_number).text.toString())
        main.findViewById<View>(R.id.im_profile).performClick()
        // Profile's edit icon opens the editor again, prefilled with the number just saved.
        val (_, again) = editorStartedBy(main, forResult = false)
        assertEquals("5550000009", again.findViewById<EditText>(R.id.edit_phone_number).text.toString())
    }

    @Test
    fun aMissingNameOrUsernameOrATakenUsernameKeepsTheEditorOpen() {
        // This user holds a username that the signed-in user tries to take later.
        Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002")
        val ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        signIn(ada)
        // Built directly with screen_tag 1, since validation needs no calling screen.
        val editor = Robolectric.buildActivity(AddProfileInfoActivity::class.java,
            Intent().putExtra("screen_tag", 1)).setup().get()

        // A name of only a space counts as missing and is refused with a toast.
        editor.findViewById<EditText>(R.id.edit_name).setText(" ")
        editor.findViewById<View>(R.id.txt_continue).performClick()
        assertEquals(app.getString(R.string.please_enter_name), lastToast())
        editor.findViewById<EditText>(R.id.edit_name).setText("Ada King")
        editor.findViewById<EditText>(R.id.edit_user_name).setText("")
        editor.findViewById<View>(R.id.txt_continue).performClick()
        assertEquals(app.getString(R.string.please_enter_user_name), lastToast())
        // Neither refusal stored anything: the name is still the original.
        assertEquals("Ada Lovelace", Backend.user(ada)!!["user_profile_name"])

        editor.findViewById<EditText>(R.id.edit_user_name).setText("grace")
        editor.findViewById<View>(R.id.txt_continue).performClick()
        // A taken username is refused only after a round trip, so the test waits for the server's
        // toast.
        waitFor("the answer") { lastToast() == "This username is already taken" }
        assertFalse(editor.isFinishing)
        assertEquals("ada", Backend.user(ada)!!["user_profile_username"])
        // When the save is refused, neither the username nor the new name is stored.
        assertEquals("Ada Lovelace", Backend.user(ada)!!["user_profile_name"])
    }
}
