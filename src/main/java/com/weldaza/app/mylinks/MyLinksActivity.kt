/*
 * Fills each link field from the stored login credentials, lets the user edit the links, and on
 * Continue sends all fields through the SignInContract presenter. The presenter's success reply,
 * handled in onUserLoggedInSuccessful, replaces the stored credentials. screen_tag decides both
 * whether the toolbar back arrow shows and where success and Skip lead. Injection and presenter
 * attachment in initView must finish before any click, because the presenter and retrofit are
 * lateinit.
 */
package com.weldaza.app.mylinks

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.weldaza.app.R
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.databinding.ActivityMyLinksBinding
import com.weldaza.app.privacy.PrivacyActivity
import com.weldaza.app.server.SocialLinkParams
import com.weldaza.app.server.UserData
import com.weldaza.app.signin.contract.SignInContract
import com.weldaza.app.utils.TextUtils
import com.weldaza.app.utils.ValidationUtils
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * The user's 19 profile links, sent through social_link_add. A link that was never set shows the
 * bare address of its site (the other screens count that as "not set"), with the cursor after it.
 * screen_tag 0 (onboarding) goes on to PrivacyActivity; screen_tag 1 (Profile) saves and finishes.
 */
class MyLinksActivity : BaseActivity(), View.OnClickListener, SignInContract.View {

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var signInPresenter: SignInContract.Presenter

    /**
     * Set in onCreate before any helper runs; setLinks and onClick read the fields through it.
     */
    private lateinit var binding: ActivityMyLinksBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyLinksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarLayout.txtToolbarTitle.text = getString(R.string.my_links)
        binding.toolbarLayout.imgToolbar.setImageResource(R.drawable.ic_world_wide_web)
        initView()
        setLinks()
        setClicks()
    }

    private fun initView() {
        // Injection must come first, because the presenter below is lateinit.
        EverIdApp.appInstance.appComponent.inject(this)
        // The view and the Retrofit instance must both be attached before addSocialLinks, which
        // runs from the Continue click.
        signInPresenter.attachView(this)
        signInPresenter.attachApiInterface(retrofit)
        // Only screen_tag 1 shows the back arrow. A missing extra reads as 0.
        if (intent.getIntExtra("screen_tag", 0) == 1) {
            // For onboarding the arrow stays hidden, although setClicks still gives it a listener.
            binding.toolbarLayout.imgToolbarBack.visibility = View.VISIBLE
        }
    }

    private fun setLinks() {
        // With no stored credentials, userData is null and every field falls back to its site's
        // base address.
        val userData = preferenceUtils.loginCredentials?.result
        setLink(binding.editInsta, userData?.userProfileInstagram, "https://www.instagram.com/")
        setLink(binding.editTiktok, userData?.userProfileTiktok, "https://www.tiktok.com/@")
        setLink(binding.editFacebook, userData?.userProfileFacebook, "https://www.facebook.com/")
        setLink(binding.editTwitter, userData?.userProfileTwitter, "https://twitter.com/")
        setLink(binding.editYoutube, userData?.userProfileYoutube, "https://www.youtube.com/")
        setLink(binding.editSnapchat, userData?.userProfileSnapchat, "https://www.snapchat.com/add/")
        setLink(binding.editLinkdin, userData?.userProfileLinkedin, "https://www.linkedin.com/in/")
        setLink(binding.editSoundcloud, userData?.userProfileSoundcloud, "https://soundcloud.com/")
        // The personal web field belongs to no single site, so its default is only the scheme.
        setLink(binding.editWeb, userData?.userProfileWeb, "https://")
        setLink(binding.editMoj, userData?.userProfileMoj, "https://mojapp.in/")
        setLink(binding.editSkype, userData?.userProfileSkype, "https://join.skype.com/invite/")
        setLink(binding.editPaypal, userData?.userProfilePaypal, "https://paypal.me/")
        setLink(binding.editCrypto, userData?.userProfileCrypto, "https://cryptopayment.link/")
        setLink(binding.editTelegram, userData?.userProfileTelegram, "https://t.me/")
        setLink(binding.editLibry, userData?.userProfileLbry, "https://lbry.com/")
        setLink(binding.editVimeo, userData?.userProfileVimeo, "https://vimeo.com/")
        setLink(binding.editOnlyFans, userData?.userProfileOnlyfans, "https://onlyfans.com/")
        setLink(binding.editPatreon, userData?.userProfilePatreon, "https://www.patreon.com/")
        setLink(binding.editCash, userData?.userProfileCash, "https://cash.app/")
    }

    private fun setLink(editText: EditText, link: String?, baseUrl: String) {
        // A null link is checked as an empty string, so a missing link and an empty one take the
        // same branch, and the !! below only sees a non-null value.
        if (ValidationUtils.isEmptyFiled(link ?: "")) {
            TextUtils.setEditTextDefaultSelection(editText, baseUrl)
        } else {
            TextUtils.setEditTextDefaultSelection(editText, link!!)
        }
    }

    private fun setClicks() {
        // The three listeners share onClick, which tells the views apart by id.
        binding.toolbarLayout.imgToolbarBack.setOnClickListener(this)
        binding.toolbarLayout.txtContinue.setOnClickListener(this)
        binding.txtSkip.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_toolbar_back -> finish()
            // All 19 fields are sent trimmed, untouched defaults included, so an unset link
            // reaches the server as its bare base address; for example, an untouched web field
            // sends just the scheme.
            R.id.txt_continue -> signInPresenter.addSocialLinks(
                SocialLinkParams(
                    instagram = binding.editInsta.text.toString().trim(),
                    tiktok = binding.editTiktok.text.toString().trim(),
                    facebook = binding.editFacebook.text.toString().trim(),
                    twitter = binding.editTwitter.text.toString().trim(),
                    youtube = binding.editYoutube.text.toString().trim(),
                    snapchat = binding.editSnapchat.text.toString().trim(),
                    linkedin = binding.editLinkdin.text.toString().trim(),
                    soundcloud = binding.editSoundcloud.text.toString().trim(),
                    web = binding.editWeb.text.toString().trim(),
                    moj = binding.editMoj.text.toString().trim(),
                    skype = binding.editSkype.text.toString().trim(),
                    paypal = binding.editPaypal.text.toString().trim(),
                    crypto = binding.editCrypto.text.toString().trim(),
                    telegram = binding.editTelegram.text.toString().trim(),
                    lbry = binding.editLibry.text.toString().trim(),
                    vimeo = binding.editVimeo.text.toString().trim(),
                    onlyfans = binding.editOnlyFans.text.toString().trim(),
                    patreon = binding.editPatreon.text.toString().trim(),
                    cash = binding.editCash.text.toString().trim()
                )
            )
            // Skipping sends nothing: onboarding moves on, the Profile route just closes.
            R.id.txt_skip -> {
                // Reads the same extra as initView; a missing extra counts as onboarding.
                if (intent.getIntExtra("screen_tag", 0) == 0) {
                    startActivity(Intent(this, PrivacyActivity::class.java).putExtra("screen_tag", 0))
                } else {
                    finish()
                }
            }
        }
    }

    override fun onUserLoggedInSuccessful(response: UserData) {
        EverIdApp.appInstance.showToast(response.message!!)
        // When success is false, only the server's message is shown as a toast, and the screen
        // stays open for another try.
        if (response.success!!) {
            if (intent.getIntExtra("screen_tag", 0) == 0) {
                // Onboarding continues on PrivacyActivity, so the profile is saved as incomplete.
                response.result?.complete = false
                // saveLoginCredential stores the whole reply, so the next read of
                // loginCredentials, including setLinks on a later visit, sees the new links.
                preferenceUtils.saveLoginCredential(response)
                startActivity(Intent(this, PrivacyActivity::class.java).putExtra("screen_tag", 0))
            } else {
                // Coming from Profile, the profile counts as complete again before it is stored.
                response.result?.complete = true
                preferenceUtils.saveLoginCredential(response)
                finish()
            }
        }
    }

    override fun onUserLoggedInFailed(error: Int) {
        // error is a string resource id, turned into text here.
        EverIdApp.appInstance.showToast(getString(error))
    }
}
