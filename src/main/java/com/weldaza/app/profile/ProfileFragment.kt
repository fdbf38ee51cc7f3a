/*
 * Shows the signed-in user's name, number and photo, and lets them open profile screens, view app
 * details, sign out, deactivate or delete the account. When the activity is created, the fragment
 * injects its dependencies, gives itself and the Retrofit instance to the presenter, then uses
 * itself as the single click listener for every icon. Profile data is read again from stored login
 * credentials on each resume. The presenter reports back through the contract callbacks, and a
 * successful result runs socialSignOut. That method ends the external session based on the stored
 * login type, clears preferences, closes open dialogs and restarts at sign-in.
 */
package com.weldaza.app.profile

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.weldaza.app.BuildConfig
import com.weldaza.app.R
import com.weldaza.app.addprofileInfo.AddProfileInfoActivity
import com.weldaza.app.app.BaseFragment
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.dialogs.AlertViewDialog
import com.weldaza.app.fullscreenimage.FullScreenImageActivity
import com.weldaza.app.mylinks.MyLinksActivity
import com.weldaza.app.notifcationprivacy.NotificationsPrivacyActivity
import com.weldaza.app.privacy.PrivacyActivity
import com.weldaza.app.profile.contract.ProfileContract
import com.weldaza.app.security.SecurityActivity
import com.weldaza.app.server.UserData
import com.weldaza.app.signin.SignInActivity
import com.weldaza.app.utils.ValidationUtils
import com.weldaza.app.web.WebActivity
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import kotlinx.android.synthetic.main.about_bottom_dialog.view.*
import kotlinx.android.synthetic.main.account_bottom_dialog.view.*
import kotlinx.android.synthetic.main.fragment_profile.view.*
import retrofit2.Retrofit

/**
 * @Description This fragment is used to interact with the user about their profile information
 */
class ProfileFragment : BaseFragment(), View.OnClickListener, ProfileContract.View {

    /**
     * Inflates without attaching; the container only supplies layout parameters.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before setClicks and any presenter use, because injection fills the lateinit
        // fields that the click handlers reach.
        initView()
        setClicks()
    }

    override fun onResume() {
        super.onResume()
        // Reading on every resume makes edits made in the opened profile screens appear when the
        // user returns.
        setProfileData()
    }

    /**
     * @Description set user profile data on view
     */
    fun setProfileData() {
        with(requireView()) {
            // With no stored credentials or result, the views keep their layout defaults.
            preferenceUtils.loginCredentials?.result?.let { data ->
                txt_name.text = data.userProfileName
                txt_number.text = data.userMobile
                data.userProfileImage!!.let {
                    // An empty image name keeps the placeholder; otherwise the stored file name is
                    // appended to a fixed base path.
                    if (!ValidationUtils.isEmptyFiled(it)) {
                        Glide.with(this@ProfileFragment)
                            .load("https://media.example/uploads/original/" + it)
                            .into(im_user)
                    }
                }
            }
        }
    }

    /**
     * Filled by the inject call in initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var signInPresenter: ProfileContract.Presenter

    private fun initView() {
        EverIdApp.appInstance.appComponent.inject(this)
        // The view is attached before the API so the presenter's callbacks can reach this
        // fragment.
        signInPresenter.attachView(this)
        signInPresenter.attachApiInterface(retrofit)
    }

    /**
     * @Description set click listener to the view components
     */
    private fun setClicks() {
        with(requireView()) {
            im_profile.setOnClickListener(this@ProfileFragment)
            im_my_links.setOnClickListener(this@ProfileFragment)
            im_privacy.setOnClickListener(this@ProfileFragment)
            im_notifications.setOnClickListener(this@ProfileFragment)
            im_security.setOnClickListener(this@ProfileFragment)
            im_signout.setOnClickListener(this@ProfileFragment)
            im_deactivate.setOnClickListener(this@ProfileFragment)
            im_delete.setOnClickListener(this@ProfileFragment)
            im_about.setOnClickListener(this@ProfileFragment)
            im_user.setOnClickListener(this@ProfileFragment)
        }
    }

    override fun onClick(view: View?) {
        // Each icon is matched by id; the five navigation targets all receive the same screen_tag
        // extra of 1.
        when (view?.id) {
            com.app.everid.R.id.im_profile -> startActivity(Intent(context, AddProfileInfoActivity::class.java).putExtra("screen_tag", 1))
            com.app.everid.R.id.im_my_links -> startActivity(Intent(context, MyLinksActivity::class.java).putExtra("screen_tag", 1))
            com.app.everid.R.id.im_privacy -> startActivity(Intent(context, PrivacyActivity::class.java).putExtra("screen_tag", 1))
            com.app.everid.R.id.im_security -> startActivity(Intent(context, SecurityActivity::class.java).putExtra("screen_tag", 1))
            com.app.everid.R.id.im_notifications -> startActivity(Intent(context, NotificationsPrivacyActivity::class.java).putExtra("screen_tag", 1))
            com.app.everid.R.id.im_about -> openAboutDialog()
            com.app.everid.R.id.im_signout -> openLogoutDialog()
            // The status strings "deactive" and "delete" go to the presenter unchanged and select
            // the account action.
            com.app.everid.R.id.im_deactivate -> {
                openAccountDialog(getString(R.string.deactivate_account), getString(R.string.if_you_deactivate_your_account_you_will_not_be_able_to_use_the_app_or_collect_or_share_any_everid_cards_you_can_automatically_restore_your_information_if_you_login_and_reactivate_your_account), "deactive")
            }
            com.app.everid.R.id.im_delete -> {
                openAccountDialog(getString(R.string.delete_account), getString(R.string.if_you_delete_your_account_your_everid_wallet_collection_and_history_will_be_deleted_from_our_server_however_your_interactions_with_other_users_personal_or_business_will_not_be_deleted_such_information_may_be_subject_to_disclosure_if_required_by_law), "delete")
            }
            com.app.everid.R.id.im_user -> {
                // Builds the image path the same way setProfileData does, so the full-screen view
                // shows the same file.
                startActivity(
                    Intent(context, FullScreenImageActivity::class.java).putExtra("image", "https://media.example/uploads/original/" + preferenceUtils.loginCredentials!!.result?.userProfileImage!!)
                )
            }
        }
    }

    /**
     * Kept in a field so socialSignOut can close it before the activity finishes.
     */
    private var alertDialog: AlertViewDialog? = null
    /**
     * @Description create dialog for logout
     */
    private fun openLogoutDialog() {
        alertDialog = AlertViewDialog(requireContext(), R.style.DialogThme).apply {
            setTitle(getString(R.string.logout_msg))
            setPositiveBtnTxt(getString(R.string.yes))
            setNegativeBtnTxt(getString(R.string.no))
            setOkListener { signInPresenter.logoutAccount() }
            show()
        }
    }

    /**
     * Held for socialSignOut to close; each opening replaces the previous reference.
     */
    private var bottomDialog: BottomSheetDialog? = null
    /**
     * @Description create dialog for deactivate or delete the account
     */
    private fun openAccountDialog(title: String, description: String, apiStatus: String) {
        // Inflated with a null root because the bottom sheet provides the parent when the view is
        // set as content.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.account_bottom_dialog, null)
        bottomDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        bottomDialog?.setContentView(view)
        with(view) {
            txt_title.text = title
            txt_description.text = description
            // Only "no" closes the sheet; "yes" leaves it open until socialSignOut dismisses it
            // after a successful response.
            btn_no.setOnClickListener { bottomDialog?.cancel() }
            btn_yes.setOnClickListener {
                signInPresenter.accountActivateDeactivate(apiStatus)
            }
        }
        bottomDialog?.show()
    }

    /**
     * @Description create dialog for about profile screen
     */
    private fun openAboutDialog() {
        // Kept local, since nothing else needs to dismiss the about sheet.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.about_bottom_dialog, null)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(view)
        view.txt_version.text = getString(R.string.version, BuildConfig.VERSION_NAME)
        // OR adds the underline bit while keeping the text's existing paint flags.
        view.txt_terms.paintFlags = view.txt_terms.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        view.txt_privacy_policy.paintFlags = view.txt_terms.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        view.txt_terms.setOnClickListener { startActivity(Intent(requireContext(), WebActivity::class.java).putExtra("web_url", "https://site.example/terms-conditions/").putExtra("tag", getString(R.string.terms_conditions))) }
        view.txt_privacy_policy.setOnClickListener { startActivity(Intent(requireContext(), WebActivity::class.java).putExtra("web_url", "https://site.example/legal/#privacypolicy").putExtra("tag", getString(R.string.privacy_policy))) }
        dialog.show()
    }

    /**
     * @Description social sign out from the app
     */
    private fun socialSignOut() {
        // A null or unrecognised login type falls to the else branch, which only clears local
        // data.
        when (preferenceUtils.loginCredentials?.result?.userLogintype) {
            "google" -> {
                // Options are built to match a default sign-in with email, so getClient targets
                // the client used for login.
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build()
                val googleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
                // Cleanup waits for the task's completion listener, which fires whether the
                // sign-out succeeded or failed.
                googleSignInClient.signOut()?.addOnCompleteListener {
                    // user sign out from google
                    // flush data in preferences and remove user from app
                    preferenceUtils.flushData()
                    alertDialog?.let { it1 -> run { it1.dismiss() } }
                    bottomDialog?.let { it1 -> run { it1.dismiss() } }
                    startActivity(Intent(context, SignInActivity::class.java))
                    activity?.finishAffinity()
                }
            }

            "facebook" -> {
                // user sign out from facebook
                val request = GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, GraphRequest.Callback {
                    // The callback ignores the response, so a failed permission revoke still logs
                    // out locally and clears data.
                    LoginManager.getInstance().logOut()
                    preferenceUtils.flushData()
                    alertDialog?.let { it1 -> run { it1.dismiss() } }
                    bottomDialog?.let { it1 -> run { it1.dismiss() } }
                    startActivity(Intent(context, SignInActivity::class.java))
                    activity?.finishAffinity()
                })
                // Asynchronous, so cleanup and navigation happen only once the request's callback
                // runs.
                request.executeAsync()
            }
            else -> {
                // flush data in preferences and remove user from app
                preferenceUtils.flushData()
                alertDialog?.let { it1 -> run { it1.dismiss() } }
                bottomDialog?.let { it1 -> run { it1.dismiss() } }
                startActivity(Intent(context, SignInActivity::class.java))
                // finishAffinity closes every activity in this task, so Back cannot return to
                // signed-in screens.
                activity?.finishAffinity()
            }
        }
    }

    /**
     * @Description the method called on profile get success
     */
    override fun onProfileGetSuccessful(response: UserData) {
        // A response that arrives after detaching, or while the fragment is hidden, is dropped,
        // and no sign-out happens.
        if (context != null && isVisible) {
            EverIdApp.appInstance.showToast(response.message!!)
            // Any successful response routed here ends the session, while a failed one only shows
            // its message.
            if (response.success!!)
                socialSignOut()
        }
    }

    /**
     * @Description the method called on failed profile get
     */
    override fun onProfileGetFailed(error: Int) {
        // The error is a string resource id and is resolved with getString before the toast is
        // shown.
        if (context != null && isVisible) EverIdApp.appInstance.showToast(getString(error))
    }
}
