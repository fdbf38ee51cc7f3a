/*
 * Checks three ways a second user joins a seminar that another user hosts: the short invite link
 * opened through SplashActivity, a hand-built link with a wrong security code, and a QR image
 * decoded with ZXing and handed to the scanner view. Each test creates a host and a joiner in
 * Backend, hosts one seminar through hostSeminar, signs the joiner in, then drives the launched
 * activities with Robolectric and follows the intents they start with nextStarted. Each result is
 * judged by the toast, the next activity started and the members of the host's single group.
 */
package com.weldaza.app.seminar

import android.content.Intent
import android.net.Uri
import backend.Backend
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.weldaza.app.R
import com.weldaza.app.joinuser.JoinUsersActivity
import com.weldaza.app.main.MainActivity
import com.weldaza.app.scanqr.ScanQrCodeActivity
import com.weldaza.app.server.SeminarBean
import com.weldaza.app.splash.SplashActivity
import java.io.ByteArrayInputStream
import java.net.URLEncoder
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class JoinSeminarTest : SeminarTest() {

    /** The stand-in's members of the seminar's group. */
    private fun membersOf(host: Int): List<Int> = Backend.groupMembersOf(Backend.groupsOf(host).keys.single())

    /** The text of the seminar's QR image, as a camera reads it. */
    private fun qrText(seminar: SeminarBean.Result): String {
        // The file name is the last path segment of qrCodeImage, so a value ending in "/abc.png"
        // reads "abc.png" from Backend; the !! fails the test if the seminar has no QR image.
        val image = ImageIO.read(ByteArrayInputStream(Backend.file(seminar.qrCodeImage!!.substringAfterLast('/'))))
        // getRGB fills an array of width × height packed ARGB ints, row after row with a scan
        // width equal to the image width, which is the layout RGBLuminanceSource takes.
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        val source = RGBLuminanceSource(image.width, image.height, pixels)
        // HybridBinarizer turns the luminance into black and white; decode throws if it finds no
        // QR code, which fails the test.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    /**
     * The name is checked as a fixed string because every test here hosts a seminar with that same
     * name.
     */
    private fun assertOpensPeopleOf(seminar: SeminarBean.Result, people: Intent) {
        assertEquals(JoinUsersActivity::class.java.name, people.component?.className)
        assertEquals(seminar.seminarId, people.getIntExtra("id", 0))
        assertEquals("seminar", people.getStringExtra("data_type"))
        assertEquals("Compilers", people.getStringExtra("name"))
    }

    /** The seminar's invite link joins it, and the app opens on its people. */
    @Test
    fun anInviteLinkJoinsTheSeminarAndOpensItsPeople() {
        val host = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        val me = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002")
        val seminar = hostSeminar(host, "Compilers", "2030-04-01")
        signIn(me)

        // The short link arrives as a VIEW intent on SplashActivity, the way a link handler would
        // deliver it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(seminar.seminarShortlink))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        // The toast and member checks just below have no wait, so the join must be complete by the
        // time Splash has started MainActivity.
        val started = nextStarted(splash)
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals("You have joined Compilers", lastToast())
        // Only the joiner is listed; the host is not a member of its own seminar's group.
        assertEquals(listOf(me), membersOf(host))

        // MainActivity is built from the very intent Splash started, so whatever Splash put in it
        // reaches the main screen, which must then start the people screen.
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        assertOpensPeopleOf(seminar, nextStarted(main))
    }

    /** A link with a wrong security code shows the server's message and joins nothing. */
    @Test
    fun aWrongSecurityCodeShowsTheServersMessage() {
        val host = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        val me = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002")
        val seminar = hostSeminar(host, "Compilers", "2030-04-01")
        signIn(me)

        // The deep link carries the real seminar id but "wrong" where the security code goes, so
        // only the code check can fail.
        val deepLink = "https://cards.example/seminar/wrong?id=${seminar.seminarId}"
        // The deep link is URL-encoded into the outer URL's "link" parameter, so the app must
        // decode that parameter before it can read the id and the code.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/?link=" + URLEncoder.encode(deepLink, "UTF-8")))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        // Even when the join is refused, Splash still goes on to MainActivity; the toast text is
        // Backend's own message.
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component?.className)
        assertEquals("This security code is not valid", lastToast())
        assertTrue(membersOf(host).isEmpty())
    }

    /** Scanning the seminar's QR image joins it and opens its people. */
    @Test
    fun scanningTheSeminarsQrJoinsIt() {
        val host = Backend.createUser("Ada Lovelace", "ada", "ada@mail.example", "5550000001")
        val me = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002")
        val seminar = hostSeminar(host, "Compilers", "2030-04-01")
        signIn(me)

        // started as the home tab's "touch to scan" starts it
        val scan = Robolectric.buildActivity(ScanQrCodeActivity::class.java,
            Intent(app, ScanQrCodeActivity::class.java).putExtra("tag", "")).setup().get()
        // The decoded QR text is handed to the scanner view in place of a camera frame, and
        // readQRCode must return true.
        assertTrue(scan.findViewById<QRCodeReaderView>(R.id.qrdecoderview).readQRCode(qrText(seminar)))
        // Unlike the link path, the scanner starts the people screen directly, with no
        // MainActivity in between.
        assertOpensPeopleOf(seminar, nextStarted(scan))
        assertEquals("You have joined Compilers", lastToast())
        assertEquals(listOf(me), membersOf(host))
    }
}
