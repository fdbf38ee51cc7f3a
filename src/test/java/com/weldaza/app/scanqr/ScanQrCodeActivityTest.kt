/*
 * Tests scanning another user's QR code. Home's touch-to-scan asks for the camera and opens
 * ScanQrCodeActivity for a result, and the test hands text straight to the scanner's decoder view.
 * A known card link shows a toast, opens the card's swap page and returns RESULT_OK; feeding that
 * result back to Main then shows the wallet. An unknown code shows the server's message, and the
 * scanner keeps reading.
 */
package com.weldaza.app.scanqr

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import backend.Backend
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.main.MainActivity
import com.weldaza.app.wallethistory.WalletHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Scanning another user's QR from Home's "touch to scan". */
class ScanQrCodeActivityTest : AppTest() {

    /**
     * Passes an empty tag extra by default. The first test instead reuses the exact intent Main
     * sent.
     */
    private fun scanner(intent: Intent = Intent().putExtra("tag", "")) =
        Robolectric.buildActivity(ScanQrCodeActivity::class.java, intent).setup().get()

    /**
     * Feeds the text to the decoder view's readQRCode, as a scan would deliver it. The second test
     * asserts that this call returns true.
     */
    private fun read(scan: ScanQrCodeActivity, text: String) =
        scan.findViewById<QRCodeReaderView>(R.id.qrdecoderview).readQRCode(text)

    @Test
    fun aScannedCardOpensItsSwapPageAndHomeThenShowsTheWallet() {
        val ada = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        signIn(Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("Home") { main.findViewById<View>(R.id.txt_touch_to_scan) != null }

        main.findViewById<View>(R.id.txt_touch_to_scan).performClick()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0])
        // Every requested permission is reported denied.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals(app.getString(R.string.please_allow_camera_permission), lastToast())
        // After a denial, no started-for-result intent has a component, so the scanner never
        // opened.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivityForResult }.none { it.intent.component != null })

        // Once the permission is granted at app level, the same tap starts the scanner for a
        // result.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        main.findViewById<View>(R.id.txt_touch_to_scan).performClick()
        val forResult = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(ScanQrCodeActivity::class.java.name, forResult.component?.className)
        val scan = scanner(forResult)
        read(scan, Backend.cardLinkOf(ada))
        waitFor("the swap page") { scan.isFinishing }
        assertEquals("Card found", lastToast())
        // The swap page opens as a view intent that carries the card's page as its data.
        assertEquals("https://cards.example/profile/scanqr.php?code=ada", shadowOf(scan).nextStartedActivity.dataString)
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)

        // Feeding RESULT_OK back to Main with the original intent is what puts the
        // WalletHistoryActivity fragment into main_contain.
        shadowOf(main).receiveResult(forResult, Activity.RESULT_OK, null)
        waitFor("the wallet") { main.supportFragmentManager.findFragmentById(R.id.main_contain) is WalletHistoryActivity }
    }

    @Test
    fun anUnknownCodeShowsTheServersMessageAndStays() {
        signIn(Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002"))
        val scan = scanner()

        read(scan, "https://elsewhere.example/nobody")
        waitFor("the message") { lastToast() == "This code is not a card, meeting or seminar" }
        // A rejected code leaves the scanner open and starts nothing.
        assertFalse(scan.isFinishing)
        assertNull(shadowOf(scan).nextStartedActivity)
        // the scanner reads the next code
        ShadowToast.reset()
        assertTrue(read(scan, "https://elsewhere.example/nobody"))
        waitFor("the message again") { lastToast() == "This code is not a card, meeting or seminar" }
    }
}
