/*
 * Loads a profile for the code passed in the launching intent, shows its photo, name and links,
 * and lets the user swap cards with that profile. onCreate injects dependencies, attaches this
 * view and Retrofit to the presenter, and requests the profile. The presenter answers through the
 * success and failure callbacks, which switch view_animator to child 1 for content or child 2 for
 * an error. Tapping a link routes by its dataType to email, SMS, Facebook, a generic viewer or a
 * phone call. A phone call first passes a CALL_PHONE permission check, and the number waits in
 * userMobileNumber until dialing.
 */
package com.weldaza.app

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.locationapp.server.CommonResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.home.AdapterLinkItem
import com.weldaza.app.main.MainActivity
import com.weldaza.app.scanqr.contract.CardSwapContract
import com.weldaza.app.server.GroupsBean
import com.weldaza.app.server.PrivacyBean
import com.weldaza.app.server.UserData
import com.weldaza.app.utils.ListUtils
import com.weldaza.app.utils.ValidationUtils

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_link_info.*

import retrofit2.Retrofit

/**
 * Acts both as the presenter's view and as the adapter's click listener; the meeting and seminar
 * callbacks the contract requires are left empty.
 */
class LinkInfoActivity : BaseActivity(), CardSwapContract.View,
    AdapterLinkItem.OnLinkItemClickListeners {

    @Inject
    lateinit var cardSwapPresenter: CardSwapContract.Presenter

    @Inject
    lateinit var retrofit: Retrofit
    /**
     * Holds the tapped number across the asynchronous permission request, because
     * onRequestPermissionsResult receives no link data of its own.
     */
    private var userMobileNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_info)
        // Injection has to run before the presenter is used, since reading an unset lateinit
        // property throws.
        EverIdApp.appInstance!!.appComponent.inject(this)
        cardSwapPresenter.attachView(this)
        cardSwapPresenter.attachApiInterface(retrofit)
        // The "bean" extra is the profile code; when it is absent no profile request is made and
        // the animator keeps its initial child.
        val id=intent.getStringExtra("bean")
        id?.let {
            cardSwapPresenter.getProfileInfoFromCode("contact",it)
        }
        txt_add_contact.setOnClickListener {
            // Sends a "qr_scan" card swap using the same code that loaded the profile.
            cardSwapPresenter.cardSwap("qr_scan",id.toString())
        }
        img_back.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onCardSwapSuccessfully(response: CommonResponse) {
        // A response with success false shows nothing; only success sets the flag, opens
        // MainActivity and finishes this screen.
        if (response.success) {
            EverIdApp.appInstance!!.showToast(response.message)
            EverIdApp.openWithPlayStore = true
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onCardSwapFailed(error: Int) {
        EverIdApp.appInstance!!.showToast(getString(error))
    }


    override fun onProfileInformationSuccessfully(response: UserData) {
        view_animator.displayedChild = 1
        // A profile without a photo or a name keeps the placeholder or an empty name.
        Glide.with(this).load("https://images.example/media/uploads/original/" + response.result?.userProfileImage)
            .apply(RequestOptions().placeholder(R.drawable.ic_user_black)).into(img_home_user)
        txt_user_name.text = response.result?.userProfileName
        // An empty privacy list leaves the recycler without a layout manager or adapter, so no
        // rows appear.
        if (ListUtils.getUserPrivacyList(response.result).size > 0) {
            links_recycle.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            val adapter = AdapterLinkItem(this, this)
            links_recycle.adapter = adapter
            adapter.addItemsList(ListUtils.getUserPrivacyList(response.result))
        }
    }


    override fun onProfileInformationFailed(error: Int) {
        view_animator.displayedChild = 2
    }

    override fun onLinkClick(privacyBean: PrivacyBean) {
        // Branches match exact dataType strings; any other type falls to the last branch, which
        // treats txtTitle as a URI to view.
        if (privacyBean.dataType == "mobile") {
            userMobileNumber = privacyBean.txtTitle
            callPermission()
        } else if (privacyBean.dataType == "privacy_email") {
            val intent = Intent(
                Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + privacyBean.txtTitle)
            )
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, "")
            // The chooser lets the user pick the mail app rather than relying on a default.
            startActivity(Intent.createChooser(intent, "Send Mail"))
        } else if (privacyBean.dataType == "sms") {
            val uri = Uri.parse("smsto:" + privacyBean.txtTitle)
            val i = Intent(Intent.ACTION_SENDTO, uri)
            i.putExtra("sms_body", "The SMS text")
            startActivity(i)
        } else if (privacyBean.dataType == "facebook") {
            openFacebookPage(this, privacyBean.txtTitle)
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(privacyBean.txtTitle)
            // Only this branch catches ActivityNotFoundException; the mail, SMS and
            // Facebook-fallback starts have no catch here.
            try {
                startActivity(intent)
            } catch (ignored: ActivityNotFoundException) {
                EverIdApp.appInstance.showToast(getString(R.string.no_app_found))
            }
        }
    }
    private fun openFacebookPage(context: Context, webUrl:String) {
        // Takes the text after the last slash, so "pages/x/somepage" gives "somepage"; with no
        // slash, lastIndexOf returns -1 and the whole string is kept.
        val id = webUrl.substring(webUrl.lastIndexOf("/") + 1)
        // getApplicationInfo throws when the package is missing, and a disabled app throws
        // explicitly, so both cases reach the catch and open webUrl itself.
        try {
            val packageManager: PackageManager = context.packageManager
            val applicationInfo: ApplicationInfo =
                packageManager.getApplicationInfo("com.facebook.katana", 0)
            if (applicationInfo.enabled) {
                val versionCode: Int =
                    packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
                // Newer Facebook app versions open pages through the faceweb modal
                val newUrl = if (versionCode >= 3002850) "fb://facewebmodal/f?href=$id" else "fb://page/$id"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)))
            } else{
                throw Exception("Facebook is disabled")
            }
        } catch (ignored: Exception) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
        }
    }

    private fun callPermission() {
        // Below Android M, CALL_PHONE is granted at install, so the call goes ahead without a
        // runtime request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CALL_PHONE
                ) == PackageManager.PERMISSION_DENIED
            ) {
                // The answer arrives asynchronously in onRequestPermissionsResult under request
                // code 11.
                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 11)
            } else {
                dialCallFunction()
            }
        } else {
            dialCallFunction()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 11 asked for CALL_PHONE for the number kept in userMobileNumber.
        if (requestCode == 11 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dialCallFunction()
        }
    }

    private fun dialCallFunction() {
        // An empty stored number skips the call entirely.
        if (!ValidationUtils.isEmptyFiled(userMobileNumber)) {
            // ACTION_CALL places the call directly instead of opening the dialer, which is why
            // CALL_PHONE is required.
            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.data = Uri.parse("tel:$userMobileNumber")
            startActivity(callIntent)
        }
    }

    /**
     * Joining meetings or seminars is not used by this screen, so these callbacks ignore their
     * arguments.
     */
    override fun onMeetingJoinSuccessfully(response: GroupsBean) {

    }

    override fun onMeetingJoinFailed(error: Int) {

    }

    override fun onSeminarJoinSuccessfully(response: GroupsBean) {

    }

    override fun onSeminarJoinFailed(error: Int) {

    }
}
