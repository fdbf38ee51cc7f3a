/*
 * Shows the signed-in user's contact details and profile links as a list, each with its own
 * privacy setting, and submits the settings through the sign-in presenter. onCreate sets the
 * toolbar, then injects dependencies and reads the stored login result, then wires the clicks and
 * fills the adapter from that result. Tapping continue passes the adapter's item list to the
 * presenter, which reports back through onUserLoggedInSuccessful or onUserLoggedInFailed. The
 * integer extra screen_tag picks the flow: 0 leads on to SecurityActivity, while 1 shows a back
 * arrow and closes the screen after saving.
 */
package com.weldaza.app.privacy

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldaza.app.R
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.privacy.adapter.PrivacyAdapter
import com.weldaza.app.security.SecurityActivity
import com.weldaza.app.server.PrivacyBean
import com.weldaza.app.server.UserData
import com.weldaza.app.signin.contract.SignInContract
import com.weldaza.app.utils.ValidationUtils
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * Acts as its own click listener and as the presenter's view, so presenter results arrive on the
 * two callbacks at the end of this class.
 */
class PrivacyActivity : BaseActivity(), View.OnClickListener,SignInContract.View {
    /**
     * Filled by the app component in initView; reading it before that injection throws an
     * uninitialized-property error.
     */
    @Inject
    lateinit var signInPresenter: SignInContract.Presenter

    /**
     * Injected alongside the presenter and passed to it through attachApiInterface.
     */
    @Inject
    lateinit var retrofit: Retrofit
    /**
     * Created in setAdapter; its itemList is what the continue button submits.
     */
    private var privacyAdapter: PrivacyAdapter? = null
    /**
     * Snapshot of the stored login result, taken once in initView; getPrivacyList builds every row
     * from it.
     */
    private var userData: UserData.Result? = null

    /**
     * Order matters here: initView must run before setAdapter, because the list is built from
     * userData, which initView loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        findViewById<TextView>(R.id.txt_toolbar_title).text = getString(R.string.privacy)
        findViewById<ImageView>(R.id.img_toolbar).setImageResource(R.drawable.ic_privacy)
        // Also injects and attaches the presenter, so setClicks and setAdapter must come after it.
        initView()
        setClicks()
        setAdapter()
    }

    private fun initView() {
        // Fills both lateinit fields; the attach calls below rely on them.
        EverIdApp.appInstance.appComponent.inject(this)
        signInPresenter.attachView(this)
        signInPresenter.attachApiInterface(retrofit)
        // Requires saved login credentials with a non-null result; if either is missing, the !!
        // throws and the screen fails to open.
        userData = preferenceUtils.loginCredentials?.result!!
        // A missing extra reads as 0, the default flow with no back arrow; only the value 1
        // reveals it.
        if (intent.getIntExtra("screen_tag", 0) == 1) {
            findViewById<ImageView>(R.id.img_toolbar_back).visibility = View.VISIBLE
        }
    }

    /**
     * Uses a vertical linear layout and hands the adapter the full list in one call.
     */
    private fun setAdapter() {
        findViewById<RecyclerView>(R.id.privacy_recycle).layoutManager = LinearLayoutManager(this)

        privacyAdapter = PrivacyAdapter(this)
        findViewById<RecyclerView>(R.id.privacy_recycle).adapter = privacyAdapter
        privacyAdapter?.addItemsList(getPrivacyList())

    }

    // Profile links equal to the bare site prefix count as not set and are skipped.
    private fun getPrivacyList(): ArrayList<PrivacyBean> {
        // Rows come out in a fixed order: email, mobile, then each profile link in the sequence
        // below. Entries that fail their checks are simply absent, so the list can be empty.
        val list = ArrayList<PrivacyBean>()
        // Email and mobile only need to be non-empty per ValidationUtils and have no prefix check.
        // Each row pairs an icon, the shown value, the user's current setting for it and a fixed
        // tag string.
        if (!ValidationUtils.isEmptyFiled(userData?.userEmail.toString()))
            // The setting is read with !!, so any row that passes its checks must have a non-null
            // setting in the login result.
            list.add(
                PrivacyBean(R.drawable.ic_email,
                    userData?.userEmail.toString(),
                    userData?.userNotificationSettingPrivacyEmail!!, "privacy_email")
            )

        if (!ValidationUtils.isEmptyFiled(userData?.userMobile.toString()))
            list.add(
                PrivacyBean(R.drawable.ic_number_color_primary,
                    userData?.userMobile.toString(),
                    userData?.userNotificationSettingMobile!!, "mobile")
            )

        if (!ValidationUtils.isEmptyFiled(userData?.userProfileInstagram.toString()))
            // The comparison is exact string equality. A stored value that differs from the prefix
            // in any way, even by a missing trailing slash, counts as set and gets a row.
            if(userData?.userProfileInstagram.toString()!="https://www.instagram.com/")
            list.add(
                PrivacyBean(R.drawable.ic_instagram,
                    userData?.userProfileInstagram.toString(),
                    userData?.userNotificationSettingInstagram!!, "instagram")
            )

        if (!ValidationUtils.isEmptyFiled(userData?.userProfileTiktok.toString()))
            if(userData?.userProfileTiktok.toString()!="https://www.tiktok.com/@")
            list.add(
                PrivacyBean(R.drawable.ic_tiktok,
                    userData?.userProfileTiktok.toString(),
                    userData?.userNotificationSettingTiktok!!, "tiktok")
            )

        if (!ValidationUtils.isEmptyFiled(userData?.userProfileFacebook.toString()))
            if(userData?.userProfileFacebook.toString()!="https://www.facebook.com/")
            list.add(
                PrivacyBean(R.drawable.ic_facebook_link,
                    userData?.userProfileFacebook.toString(),
                    userData?.userNotificationSettingFacebook!!, "facebook")
            )

        if (!ValidationUtils.isEmptyFiled(userData?.userProfileTwitter.toString()))
            if(userData?.userProfileTwitter.toString()!="https://twitter.com/")
            list.add(
                PrivacyBean(R.drawable.ic_twitter,
                    userData?.userProfileTwitter.toString(),
                    userData?.userNotificationSettingTwitter!!, "twitter")
            )

        if (!ValidationUtils.isEmptyFiled(userData?.userProfileYoutube.toString()))
            if(userData?.userProfileYoutube.toString()!="https://www.youtube.com/")
            list.add(
                PrivacyBean(R.drawable.ic_youtube,
                    userData?.userProfileYoutube.toString(),
                    userData?.userNotificationSettingYoutube!!, "youtube")
            )

        if (!ValidationUtils.isEmptyFiled(userData?.userProfileSnapchat.toString()))
            if(userData?.userProfileSnapchat.toString()!="https://www.snapchat.com/add/")
            list.add(
                PrivacyBean(R.drawable.ic_snapchat,
                    userData?.userProfileSnapchat.toString(),
                    userData?.userNotificationSettingSnapchat!!, "snapchat")
            )

        if (!ValidationUtils.isEmptyFiled(userData?.userProfileLinkedin.toString()))
            if(userData?.userProfileLinkedin.toString()!="https://www.linkedin.com/in/")
            list.add(
                PrivacyBean(R.drawable.ic_linkedin,
                    userData?.userProfileLinkedin.toString(),
                    userData?.userNotificationSettingLinkedin!!, "linkedin")
            )

        if (!ValidationUtils.isEmptyFiled(userData?.userProfileSoundcloud.toString()))
            if(userData?.userProfileSoundcloud.toString()!="https://soundcloud.com/")
            list.add(
                PrivacyBean(R.drawable.ic_soundcloud,
                    userData?.userProfileSoundcloud.toString(),
                    userData?.userNotificationSettingSoundcloud!!, "soundcloud")
            )

        if (!ValidationUtils.isEmptyFiled(userData?.userProfileWeb.toString()))
            // The prefix for the web entry is only the scheme, so any link with something after
            // the scheme counts as set.
            if(userData?.userProfileWeb.toString()!="https://")
            list.add(
                PrivacyBean(R.drawable.ic_world_wide_web,
                    userData?.userProfileWeb.toString(),
                    userData?.userNotificationSettingWeb!!, "web")
            )

        if (!ValidationUtils.isEmptyFiled(userData?.userProfileMoj.toString()))
            if(userData?.userProfileMoj.toString()!="https://mojapp.in/")
            list.add(
                PrivacyBean(R.drawable.ic_moj,
                    userData?.userProfileMoj.toString(),
                    userData?.userNotificationSettingMoj!!, "moj")
            )

        if (!ValidationUtils.isEmptyFiled(userData?.userProfileSkype.toString()))
            if(userData?.userProfileSkype.toString()!="https://join.skype.com/invite/")
            list.add(
                PrivacyBean(R.drawable.ic_skype,
                    userData?.userProfileSkype.toString(),
                    userData?.userNotificationSettingSkype!!, "skype")
            )

        if (!ValidationUtils.isEmptyFiled(userData?.userProfilePaypal.toString()))
            if(userData?.userProfilePaypal.toString()!="https://paypal.me/")
            list.add(
                PrivacyBean(R.drawable.ic_paypal,
                    userData?.userProfilePaypal.toString(),
                    userData?.userNotificationSettingPaypal!!, "paypal")
            )

        if (!ValidationUtils.isEmptyFiled(userData?.userProfileCrypto.toString()))
            if(userData?.userProfileCrypto.toString()!="https://cryptopayment.link/")
            list.add(
                PrivacyBean(R.drawable.ic_cryptocurrency,
                    userData?.userProfileCrypto.toString(),
                    userData?.userNotificationSettingCrypto!!, "crypto")
            )

        if (!ValidationUtils.isEmptyFiled(userData?.userProfileTelegram.toString()))
            if(userData?.userProfileTelegram.toString()!="https://t.me/")
            list.add(
                PrivacyBean(R.drawable.ic_telegram,
                    userData?.userProfileTelegram.toString(),
                    userData?.userNotificationSettingTelegram!!, "telegram")
            )

        if (!ValidationUtils.isEmptyFiled(userData?.userProfileLbry.toString()))
            if(userData?.userProfileLbry.toString()!="https://lbry.com/")
            list.add(
                PrivacyBean(R.drawable.ic_lbry_credits_lbc,
                    userData?.userProfileLbry.toString(),
                    userData?.userNotificationSettingLbry!!, "lbry")
            )

        if (!ValidationUtils.isEmptyFiled(userData?.userProfileVimeo.toString()))
            if(userData?.userProfileVimeo.toString()!="https://vimeo.com/")
            list.add(
                PrivacyBean(R.drawable.ic_vimeo,
                    userData?.userProfileVimeo.toString(),
                    userData?.userNotificationSettingVimeo!!, "vimeo")
            )

        if (!ValidationUtils.isEmptyFiled(userData?.userProfileOnlyfans.toString()))
            if(userData?.userProfileOnlyfans.toString()!="https://onlyfans.com/")
            list.add(
                PrivacyBean(R.drawable.ic_onlyfans,
                    userData?.userProfileOnlyfans.toString(),
                    userData?.userNotificationSettingOnlyfans!!, "onlyfans")
            )

        if (!ValidationUtils.isEmptyFiled(userData?.userProfilePatreon.toString()))
            if(userData?.userProfilePatreon.toString()!="https://www.patreon.com/")
            list.add(
                PrivacyBean(R.drawable.ic_patreon,
                    userData?.userProfilePatreon.toString(),
                    userData?.userNotificationSettingPatreon!!, "patreon")
            )

        if (!ValidationUtils.isEmptyFiled(userData?.userProfileCash.toString()))
            if(userData?.userProfileCash.toString()!="https://cash.app/")
            list.add(
                PrivacyBean(R.drawable.ic_cash,
                    userData?.userProfileCash.toString(),
                    userData?.userNotificationSettingCash!!, "cash")
            )

        // A new list is built on each call; setAdapter calls this once.
        return list
    }

    /**
     * Both views share this activity as their listener, and onClick tells them apart by id.
     */
    private fun setClicks() {
        findViewById<ImageView>(R.id.img_toolbar_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.txt_continue).setOnClickListener(this)

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            com.app.everid.R.id.img_toolbar_back -> finish()
            com.app.everid.R.id.txt_continue -> {
                // Passes the adapter's whole itemList to the presenter; the outcome arrives later
                // on one of the two callbacks below. A null itemList makes the !! throw.
                signInPresenter.addSocialLinksPrivacy(privacyAdapter?.itemList!!)
            }
        }
    }

    /**
     * Shows the server message first, whatever the outcome; if success is false, nothing else
     * happens and the user stays on this screen.
     */
    override fun onUserLoggedInSuccessful(response: UserData) {
        EverIdApp.appInstance.showToast(response.message!!)
        if (response.success!!) {
            // Default flow: screen_tag is 0 or absent. Any other value, including 1, takes the
            // else branch.
            if (intent.getIntExtra(
                    "screen_tag",
                    0
                ) == 0
            ) {
                // isComplete is set to false before saving, and this screen is not finished, so it
                // stays on the back stack under SecurityActivity.
                response.result?.isComplete = false
                preferenceUtils.saveLoginCredential(response)
                startActivity(Intent(this, SecurityActivity::class.java))
            } else {
                // In the flow opened with a back arrow, the saved result is marked complete and
                // the screen closes, returning to whatever opened it.
                response.result?.isComplete = true
                preferenceUtils.saveLoginCredential(response)
                finish()
            }
        }
    }

    /**
     * error is a string resource id, resolved here and shown as a toast; the user stays on the
     * screen and can tap continue again.
     */
    override fun onUserLoggedInFailed(error: Int) {
        EverIdApp.appInstance.showToast(getString(error))
    }
}
