/*
 * Tests OnBoardProfileInfoActivity, the sign-up step that sets a username and an optional photo
 * before the links step. A newly signed-up user opens it, and a photo picked from the gallery is
 * uploaded as soon as the result arrives. Continuing with a free username stores it, keeps the
 * photo and name, updates the saved login credentials and starts MyLinksActivity, while the
 * profile stays marked incomplete. Blank and taken usernames are refused: nothing is started and
 * the stored data tag does not change.
 */
package com.weldaza.app.addprofileInfo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import backend.Backend
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.mylinks.MyLinksActivity
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class OnBoardProfileInfoActivityTest : AppTest() {

    /**
     * Types the username and taps continue; each caller checks the outcome itself.
     */
    private fun OnBoardProfileInfoActivity.continueWith(username: String) {
        findViewById<EditText>(R.id.edit_user_name).setText(username)
        findViewById<View>(R.id.txt_continue).performClick()
    }

    @Test
    fun theUsernameAndAPickedPhotoAreSavedAndTheLinksStepOpens() {
        val grace = signUp("Grace Hopper", "grace@mail.example")
        // Permissions are granted before the activity is created, so the gallery flow is not
        // stopped by a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(OnBoardProfileInfoActivity::class.java).setup().get()

        // the photo: the sheet's gallery entry, then the picked image
        activity.findViewById<View>(R.id.user_image_layout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_gallery).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Five arbitrary bytes passed as a file Uri; the upload is compared byte for byte, so the
        // content need not be a valid image.
        val photo = File(app.filesDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor("the upload") { lastToast() == "The file has been uploaded" }

        activity.continueWith("grace")
        // A free username moves straight on to the links step.
        assertEquals(MyLinksActivity::class.java.name, nextStarted(activity).component?.className)
        val stored = Backend.user(grace)!!
        assertEquals("grace", stored["user_profile_username"])
        assertArrayEquals(photo.readBytes(), Backend.file(stored["user_profile_image"] as String))
        assertEquals("Grace Hopper", stored["user_profile_name"])
        val saved = preferences.loginCredentials?.result
        assertEquals("grace", saved?.userProfileUsername)
        assertEquals(stored["user_profile_image"], saved?.userProfileImage)
        // complete stays false, because onboarding continues with the links step.
        assertEquals(false, saved?.complete)
    }

    @Test
    fun anEmptyOrTakenUsernameIsRefused() {
        Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        val grace = signUp("Grace Hopper", "grace@mail.example")
        val activity = Robolectric.buildActivity(OnBoardProfileInfoActivity::class.java).setup().get()
        // The field starts as "user" followed by the new user's id.
        assertEquals("user$grace", activity.findViewById<EditText>(R.id.edit_user_name).text.toString())

        // A blank username is refused locally with a toast.
        activity.continueWith(" ")
        assertEquals(activity.getString(R.string.please_enter_user_name), lastToast())
        // This username belongs to the user created first, so the server refuses it.
        activity.continueWith("ada")
        waitFor("the answer") { lastToast() == "This username is already taken" }
        assertNull(shadowOf(activity).nextStartedActivity)
        // After both refusals, nothing has started and user_profile_data_tag is still 0.
        assertEquals(0, Backend.user(grace)!!["user_profile_data_tag"])
    }
}
