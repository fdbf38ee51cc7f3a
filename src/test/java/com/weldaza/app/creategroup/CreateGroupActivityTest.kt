/*
 * Creates a group from the wallet's groups segment: MainActivity starts CreateGroupActivity for a
 * result, and the test builds that screen from the captured intent. It passes through the image,
 * camera-permission and name checks, uploads a photo, and confirms both the stored group and the
 * wallet list. The two activities are never linked under Robolectric, so each hand-off (the start
 * intent, the camera's result and the final result) is passed across by hand through the shadows.
 */
package com.weldaza.app.creategroup

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.main.MainActivity
import com.weldaza.app.wallethistory.WalletHistoryActivity
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class CreateGroupActivityTest : AppTest() {

    /** From the wallet's groups, a group needs an image and a name (each told, as is a refused camera), then is listed. */
    @Test
    fun aGroupNeedsAnImageAndANameAndThenIsListed() {
        val me = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        signIn(me)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.im_wallet
        waitFor("the wallet") { (main.supportFragmentManager.findFragmentById(R.id.main_contain) as? WalletHistoryActivity)?.isVisible == true }
        // Child 2 is the third segment, the one whose empty state says there are no groups.
        main.findViewById<SegmentedButtonGroup>(R.id.segmentedButtonGroup).getChildAt(2).performClick()
        waitFor("no groups") { texts(main.findViewById(R.id.no_data_layout)) == listOf("No groups yet") }

        main.findViewById<View>(R.id.sort_floating_button).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(CreateGroupActivity::class.java.name, request.intent.component?.className)
        val screen = Robolectric.buildActivity(CreateGroupActivity::class.java, request.intent).setup().get()
        val name = screen.findViewById<EditText>(R.id.edit_group_name)
        name.setText("Friends")
        // With a name but no image the screen asks for the image.
        screen.findViewById<View>(R.id.txt_create).performClick()
        assertEquals("Please select a group image", lastToast())

        screen.findViewById<View>(R.id.group_image).performClick()
        latestDialog().findViewById<View>(R.id.ll_camera).performClick()
        val ask = shadowOf(screen).lastRequestedPermission
        // Three denials, one for each of the camera and the two storage permissions granted below.
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(3) { PackageManager.PERMISSION_DENIED })
        assertEquals("Please allow the camera permission", lastToast())

        // Granted up front, so the next camera tap opens the camera without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        screen.findViewById<View>(R.id.group_image).performClick()
        latestDialog().findViewById<View>(R.id.ll_camera).performClick()
        val camera = shadowOf(screen).nextStartedActivityForResult
        // The screen names the file the camera should write; the four bytes written there come
        // back unchanged from the uploaded file later.
        val photo = File(camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!)
        photo.parentFile!!.mkdirs()
        photo.writeBytes(byteArrayOf(1, 2, 3, 4))
        // RESULT_OK arrives with no data intent, so the photo can only be found in the file the
        // screen named.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null)
        waitFor("the image upload") { lastToast() == "The file has been uploaded" }

        // A single space counts as no name, so the check trims the text.
        name.setText(" ")
        screen.findViewById<View>(R.id.txt_create).performClick()
        assertEquals("Please enter a group name", lastToast())
        name.setText("Friends")
        screen.findViewById<View>(R.id.txt_create).performClick()
        waitFor("the group") { screen.isFinishing }
        assertEquals("Group Friends has been created", lastToast())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val group = (Backend.call(me, "GET", "group", mapOf<String, Any>())["Result"] as List<*>).single() as Map<*, *>
        assertEquals("Friends", group["groups_name"])
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), Backend.file(group["groups_image"].toString()))

        // Handing RESULT_OK back to the wallet's request is what makes it reload the groups that
        // had shown as empty.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        val list = main.findViewById<RecyclerView>(R.id.data_recycle)
        waitFor("the new group in the wallet") {
            list.childCount == 1 && list.getChildAt(0).findViewById<TextView>(R.id.txt_name).text.toString() == "Friends"
        }
    }
}
