/*
 * Checks only the address validation of the forgot-password screen: an empty field and a malformed
 * address each raise their toast, and a valid one raises none and leaves the screen open.
 */
package com.weldaza.app.forgotpassword

import android.view.View
import android.widget.EditText
import com.weldaza.app.AppTest
import com.weldaza.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** Nothing in the app starts this screen, and the API has no endpoint for it: only the address is checked. */
class ForgotPasswordActivityTest : AppTest() {

    @Test
    fun theEmailIsCheckedAndNothingIsSent() {
        val screen = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        val email = screen.findViewById<EditText>(R.id.edt_email)
        val send = screen.findViewById<View>(R.id.txt_send)

        send.performClick()
        assertEquals(app.getString(R.string.add_email), lastToast())
        email.setText("ada@mail")
        send.performClick()
        assertEquals(app.getString(R.string.venter_valid_email), lastToast())

        // Cleared so that a null lastToast proves the valid address raised nothing, rather than
        // the earlier toast still being read.
        ShadowToast.reset()
        email.setText("ada@mail.example")
        send.performClick()
        assertNull(lastToast())
        assertFalse(screen.isFinishing)
    }
}
