/*
 * Lets the user switch four contact-notification settings on or off and sends them to the server
 * through the sign-in presenter. The presenter's answer arrives in onUserLoggedInSuccessful or
 * onUserLoggedInFailed. initView fills the switches from the saved login credentials, and a
 * successful answer's UserData replaces those credentials. The integer extra "screen_tag" picks
 * the flow: 0, the default, leads on to QrImageActivity, while 1 shows a back arrow and closes the
 * screen after saving.
 */
package com.weldaza.app.notifcationprivacy

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.weldaza.app.R
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.qrimage.QrImageActivity
import com.weldaza.app.server.UserData
import com.weldaza.app.signin.contract.SignInContract
import com.google.android.material.switchmaterial.SwitchMaterial
import javax.inject.Inject
import retrofit2.Retrofit

class NotificationsPrivacyActivity : BaseActivity(), View.OnClickListener,
    SignInContract.View {


    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var signInPresenter: SignInContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications_privacy)
        (findViewById<TextView>(R.id.txt_toolbar_title)).text =
            getString(R.string.contacts_notifications)
        findViewById<ImageView>(R.id.img_toolbar).setImageResource(R.drawable.ic_notifcations_circle)
        initView()
        setClicks()
    }


    private fun initView() {
        // Injection must come first, because retrofit and signInPresenter are lateinit and would
        // throw if read before it.
        EverIdApp.appInstance.appComponent.inject(this)
        signInPresenter.attachView(this)
        signInPresenter.attachApiInterface(retrofit)
        // When the stored value is 1 the switch is set on, and a null or any other number sets it
        // off. With no saved credentials or result, the switches keep their layout state.
        if (preferenceUtils!!.loginCredentials != null) {
            if (preferenceUtils!!.loginCredentials!!.result != null) {
                findViewById<SwitchMaterial>(R.id.number_status_switch).isChecked =
                    preferenceUtils!!.loginCredentials!!.result?.userNotificationSettingContact == 1
                findViewById<SwitchMaterial>(R.id.email_status_switch).isChecked =
                    preferenceUtils!!.loginCredentials!!.result?.userNotificationSettingEmail == 1
                findViewById<SwitchMaterial>(R.id.social_status_switch).isChecked =
                    preferenceUtils!!.loginCredentials!!.result?.userNotificationSettingAllSocialMedia == 1
                findViewById<SwitchMaterial>(R.id.card_status_switch).isChecked =
                    preferenceUtils!!.loginCredentials!!.result?.userNotificationSettingContactSeen == 1
            }
        }

        if (intent.getIntExtra("screen_tag",0) == 1){
            findViewById<ImageView>(R.id.img_toolbar_back).visibility=View.VISIBLE
        }
    }

    private fun setClicks() {
        findViewById<ImageView>(R.id.img_toolbar_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.txt_continue).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.txt_continue -> {
                // Each switch becomes a 0/1 flag, passed in the same order initView reads them:
                // contact, email, all social media, contact seen. For example, only the email and
                // card switches on gives (0, 1, 0, 1).
                var numberStatus = 0
                var emailStatus = 0
                var socialStatus = 0
                var cardSeenStatus = 0
                if (findViewById<SwitchMaterial>(R.id.number_status_switch).isChecked) {
                    numberStatus = 1
                }
                if (findViewById<SwitchMaterial>(R.id.email_status_switch).isChecked) {
                    emailStatus = 1
                }
                if (findViewById<SwitchMaterial>(R.id.social_status_switch).isChecked) {
                    socialStatus = 1
                }
                if (findViewById<SwitchMaterial>(R.id.card_status_switch).isChecked) {
                    cardSeenStatus = 1
                }
                signInPresenter.changeNotifications(
                    numberStatus,
                    emailStatus,
                    socialStatus,
                    cardSeenStatus
                )
            }

            R.id.img_toolbar_back -> {
                finish()
            }
        }
    }

    override fun onUserLoggedInSuccessful(response: UserData) {
        EverIdApp.appInstance
            .showToast(response.message!!)
        // An unsuccessful answer only shows its message, and the saved credentials stay as they
        // were.
        if (response.success!!) {
            // The saved credentials carry complete = false after the screen_tag 0 path and
            // complete = true after the 1 path.
            if (intent.getIntExtra("screen_tag", 0) == 0) {
                response.result?.complete = false
                preferenceUtils!!.saveLoginCredential(response)
                startActivity(Intent(this, QrImageActivity::class.java))
            } else {
                response.result?.complete = true
                preferenceUtils!!.saveLoginCredential(response)
                finish()
            }
        }
    }

    /**
     * error is a string resource id shown as a toast, and the switches keep the user's choices for
     * another try.
     */
    override fun onUserLoggedInFailed(error: Int) {
        EverIdApp.appInstance
            .showToast(
                getString(error)
            )
    }
}
