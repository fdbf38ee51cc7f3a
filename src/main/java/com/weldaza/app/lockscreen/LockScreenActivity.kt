/*
 * Shows a four-digit PIN pad and, once the entered PIN matches, sends the user onward. initView
 * builds the expected digits from the stored login credentials. It then sets up one PinView with
 * the authenticator, key and indicator styling, key labels, length and a listener. A correct PIN
 * opens the main screen when the stored profile is complete and the mobile check screen otherwise,
 * clearing the task's activities in both cases. A wrong PIN only shows a toast.
 */
package com.weldaza.app.lockscreen

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.weldaza.app.R
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.main.MainActivity
import com.weldaza.app.mobilecheck.MobileCheckActivity
import com.weldaza.app.utils.LogX
import com.telritro.passcodeview.PinView
import com.telritro.passcodeview.authenticator.PasscodeViewPinAuthenticator
import com.telritro.passcodeview.indicators.CircleIndicator
import com.telritro.passcodeview.interfaces.AuthenticationListener
import com.telritro.passcodeview.keys.KeyNamesBuilder
import com.telritro.passcodeview.keys.RoundKey

class LockScreenActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lock_screen)
        initView()
    }

    private fun initView() {
        var pinDigits: IntArray?
        pinDigits = intArrayOf(1, 2, 3, 4)
        LogX.E(pinDigits.toString())

        // The stored PIN replaces the initial digits only when the PIN switch is present and
        // equals 1 and a PIN is stored.
        if (preferenceUtils.loginCredentials?.result?.userProfilePinOnOff != null) {
            if (preferenceUtils.loginCredentials?.result?.userProfilePinOnOff == 1) {
                if (preferenceUtils.loginCredentials?.result?.userProfilePin != null) {
                    // Each character becomes one digit, so "5831" gives [5, 8, 3, 1]; a character
                    // that is not a digit makes toInt throw NumberFormatException.
                    pinDigits =
                        preferenceUtils.loginCredentials?.result?.userProfilePin?.map { it.toString().toInt() }
                            ?.toIntArray()!!
                }
            }
        }

        findViewById<PinView>(R.id.pin_view).setPinAuthenticator(PasscodeViewPinAuthenticator(pinDigits))
        findViewById<PinView>(R.id.pin_view).setKey(
            RoundKey.Builder(findViewById<PinView>(R.id.pin_view))
                .setKeyPadding(R.dimen._5dp)
                .setKeyTextColorResource(R.color.white)
                .setKeyTextSize(R.dimen._18sp)
        )

        findViewById<PinView>(R.id.pin_view).setIndicator(
            CircleIndicator.Builder(findViewById<PinView>(R.id.pin_view))
                .setIndicatorRadius(R.dimen._5dp)
                .setIndicatorFilledColorResource(R.color.white)
                .setIndicatorStrokeColorResource(R.color.white)
                .setIndicatorStrokeWidth(R.dimen._1dp)
        )

        // The pad collects four digits per attempt.
        findViewById<PinView>(R.id.pin_view).setPinLength(4)
        findViewById<PinView>(R.id.pin_view).setKeyNames(
            KeyNamesBuilder()
                .setKeyOne(this, R.string.key_1)
                .setKeyTwo(this, R.string.key_2)
                .setKeyThree(this, R.string.key_3)
                .setKeyFour(this, R.string.key_4)
                .setKeyFive(this, R.string.key_5)
                .setKeySix(this, R.string.key_6)
                .setKeySeven(this, R.string.key_7)
                .setKeyEight(this, R.string.key_8)
                .setKeyNine(this, R.string.key_9)
                .setKeyZero(this, R.string.key_0)
        )

        findViewById<PinView>(R.id.pin_view).setTitle("Enter the PIN")
        findViewById<PinView>(R.id.pin_view).setAuthenticationListener(object : AuthenticationListener {
            override fun onAuthenticationSuccessful() {
                // isComplete is force-unwrapped, so credentials with a null result or a null
                // isComplete throw here instead of reaching the else branch.
                if (preferenceUtils.loginCredentials != null && preferenceUtils.loginCredentials!!.result?.isComplete!!) {
                    startActivity(
                        Intent(
                            this@LockScreenActivity,
                            MainActivity::class.java
                        )
                    )
                    // finishAffinity closes this activity and the ones below it in the task, so
                    // Back does not return to the lock screen.
                    finishAffinity()
                } else {
                    startActivity(
                        Intent(
                            this@LockScreenActivity,
                            MobileCheckActivity::class.java
                        )
                    )
                    finishAffinity()
                }
            }

            override fun onAuthenticationFailed() {
                // Only a short toast is shown, and no navigation happens on failure.
                Toast.makeText(this@LockScreenActivity, "Failed", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
