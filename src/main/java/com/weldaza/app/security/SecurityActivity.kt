/*
 * Lets the user switch a profile PIN on or off and set it by typing it twice on a passcode pad,
 * then sends the switch state and PIN to the sign-in presenter. Stored login credentials set the
 * starting switch and visibility. firstPin and confirmPin are shared by the pad listener, the
 * switch listener and the click handler. Continue is validated against them, and the presenter's
 * success callback saves the returned credentials, then either opens the notifications screen or
 * closes, depending on the screen_tag extra.
 */
package com.weldaza.app.security

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.weldaza.app.R
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.notifcationprivacy.NotificationsPrivacyActivity
import com.weldaza.app.server.UserData
import com.weldaza.app.signin.contract.SignInContract
import com.weldaza.app.utils.ValidationUtils
import com.telritro.passcodeview.authenticator.PasscodeViewPinAuthenticator
import com.telritro.passcodeview.indicators.CircleIndicator
import com.telritro.passcodeview.interfaces.AuthenticationListener
import com.telritro.passcodeview.keys.KeyNamesBuilder
import com.telritro.passcodeview.keys.RoundKey
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_security.*
import kotlinx.android.synthetic.main.layout_toolbar.*
import retrofit2.Retrofit

public class SecurityActivity : BaseActivity(), View.OnClickListener, SignInContract.View {
    @Inject
    lateinit var retrofit: Retrofit;

    @Inject
    lateinit var signInPresenter: SignInContract.Presenter;

    /**
     * Holds the first entry; while empty, the next pad entry is taken as the first one, otherwise
     * it is compared against this.
     */
    private var firstPin: String = ""
    /**
     * Set only when a second entry matches firstPin, so a mismatch leaves it unchanged and
     * Continue then rejects the pair.
     */
    private var confirmPin: String = ""
    private var userData: UserData.Result? = null
    /**
     * Only selects the wording of the status prompts; once the change-PIN link is tapped it stays
     * true for the rest of this activity.
     */
    private var isChangePin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security)
        txt_toolbar_title.text = getString(R.string.security)
        img_toolbar.setImageResource(R.drawable.ic_lock)
        initView()
        setClicks()
    }

    private fun setClicks() {
        txt_continue.setOnClickListener(this)
        img_toolbar_back.setOnClickListener(this)
        txt_change_pin.setOnClickListener(this)
    }

    private fun initView() {
        EverIdApp.appInstance.appComponent.inject(this)
        signInPresenter.attachView(this)
        signInPresenter.attachApiInterface(retrofit)
        // A missing extra reads as 0, so the back arrow appears only when the caller passes 1.
        if (intent.getIntExtra("screen_tag", 0) == 1) {
            img_toolbar_back.visibility = View.VISIBLE
        }
        // Without stored credentials the switch and PIN pad keep their layout defaults.
        if (preferenceUtils.loginCredentials?.result != null) {
            userData = preferenceUtils.loginCredentials?.result!!
            // A value of 1 means the PIN is turned on; any other value takes the off branch.
            if (userData?.userProfilePinOnOff == 1) {
                pin_status_switch.isChecked = true
                txt_pin_status.visibility = View.VISIBLE
                pin_view.visibility = View.VISIBLE
                // The change-PIN link is offered only when a PIN already exists on the profile.
                if (userData?.userProfilePin != null)
                    txt_change_pin.visibility = View.VISIBLE
            } else {
                pin_status_switch.isChecked = false
                txt_pin_status.visibility = View.INVISIBLE
                pin_view.visibility = View.INVISIBLE
                firstPin = ""
                confirmPin = ""
            }
        }
        // Turning the switch off also clears both entries, so Continue then sends status 0 with an
        // empty PIN.
        pin_status_switch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                txt_pin_status.visibility = View.VISIBLE
                pin_view.visibility = View.VISIBLE
                if (userData?.userProfilePin != null)
                    txt_change_pin.visibility = View.VISIBLE
            } else {
                txt_pin_status.visibility = View.INVISIBLE
                pin_view.visibility = View.INVISIBLE
                txt_change_pin.visibility = View.INVISIBLE
                firstPin = ""
                confirmPin = ""
            }
        }
        // A PIN that cannot be typed, so every entry is reported through onAuthenticationFailed
        pin_view.setPinAuthenticator(PasscodeViewPinAuthenticator(intArrayOf(-1, -2, -3, -4)))
        pin_view.setKey(
            RoundKey.Builder(pin_view)
                .setKeyPadding(R.dimen._5dp)
                .setKeyTextColorResource(R.color.white)
                .setKeyTextSize(R.dimen._18sp)
        )

        pin_view.setIndicator(
            CircleIndicator.Builder(pin_view)
                .setIndicatorRadius(R.dimen._4dp)
                .setIndicatorFilledColorResource(R.color.white)
                .setIndicatorStrokeColorResource(R.color.white)
                .setIndicatorStrokeWidth(R.dimen._1dp)
        )
        pin_view.setPinLength(0)
        pin_view.setKeyNames(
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
        pin_view.setTitle(getString(R.string.enter_pin))
        pin_view.setAuthenticationListener(object : AuthenticationListener {
            override fun onAuthenticationSuccessful() {}

            override fun onAuthenticationFailed() {
                // First entry: the typed digits are joined in order into a string, for example 1,
                // 2, 3, 4 becomes "1234", and stored as firstPin.
                if (ValidationUtils.isEmptyFiled(firstPin)) {
                    var typedPin = StringBuilder()
                    pin_view
                        .currentTypedPin
                        .forEach {
                            typedPin.append(it)
                        }
                    firstPin = typedPin.toString()
                    if (isChangePin) {
                        txt_pin_status.text = (getString(R.string.re_enter_new_pin))
                    } else {
                        txt_pin_status.text = (getString(R.string.re_enter_pin))
                    }
                } else {
                    // Second entry: it is joined the same way and compared with firstPin; on a
                    // mismatch firstPin is kept, so only the confirmation needs retyping.
                    var typedPin = StringBuilder()
                    pin_view
                        .currentTypedPin
                        .forEach {
                            typedPin.append(it)
                        }
                    if (typedPin.toString() != firstPin) {
                        if (isChangePin) {
                            txt_pin_status.text =
                                (getString(R.string.please_re_enter_new_pin_new_pin_not_match))
                        } else {
                            txt_pin_status.text =
                                (getString(R.string.please_re_enter_pin_pin_not_match))
                        }
                    } else {
                        confirmPin = typedPin.toString()
                        txt_pin_status.visibility = View.VISIBLE
                        pin_view.visibility = View.VISIBLE
                        // After a match the next entry still goes through this branch and is
                        // compared with the same firstPin.
                        txt_pin_status.text = (getString(R.string.pin_set_successfully))
                    }
                }
            }
        })
    }


    override fun onUserLoggedInSuccessful(response: UserData) {
        EverIdApp.appInstance.showToast(response.message!!)
        if (response.success!!) {
            // Screen tag 0 saves the result with complete set to false and moves on to the
            // notifications and privacy screen; any other tag saves it with complete set to true
            // and just closes.
            if (intent.getIntExtra("screen_tag", 0) == 0) {
                response.result?.complete = false
                preferenceUtils.saveLoginCredential(response)
                startActivity(
                    Intent(
                        this,
                        NotificationsPrivacyActivity::class.java
                    )
                )
            } else {
                response.result?.complete = true
                preferenceUtils.saveLoginCredential(response)
                finish()
            }
        }
    }

    override fun onUserLoggedInFailed(error: Int) {
        EverIdApp.appInstance.showToast(getString(error))
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.img_toolbar_back -> finish()
            // Clearing both entries makes the next pad entry count as the first one of a new PIN.
            R.id.txt_change_pin -> {
                isChangePin = true
                firstPin = ""
                confirmPin = ""
                txt_pin_status.text = (getString(R.string.enter_new_pin))
            }
            R.id.txt_continue -> {
                // The checks apply only while the switch is on; with it off the request goes
                // straight through.
                if (pin_status_switch.isChecked) {
                    // Catches the case where nothing has been entered yet.
                    if (ValidationUtils.isEmptyFiled(firstPin) && ValidationUtils.isEmptyFiled(
                            confirmPin
                        )
                    ) {
                        EverIdApp.appInstance.showToast("Please set pin")
                        return
                    }
                    // Catches a first entry whose confirmation never matched, for example firstPin
                    // "1234" with confirmPin still empty.
                    if (firstPin != confirmPin) {
                        EverIdApp.appInstance.showToast(getString(R.string.please_re_enter_new_pin_new_pin_not_match))
                        return
                    }
                }
                // The switch maps to 1 for on and 0 for off, and is sent together with firstPin,
                // which is empty when the switch is off.
                var sendPinStatus = 0
                if (pin_status_switch.isChecked)
                    sendPinStatus = 1
                signInPresenter.addPin(sendPinStatus, firstPin)
            }
        }
    }
}
