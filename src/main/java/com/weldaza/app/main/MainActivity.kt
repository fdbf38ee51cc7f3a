/*
 * Hosts the bottom-navigation screen. One container, main_contain, swaps between the home,
 * calendar, seminar, meeting and wallet fragments, and a floating button either returns to home or
 * shows and hides the code image, share and scan views. onCreate adds the home fragment and, on a
 * Play Store launch, may jump to a group join screen or the wallet. It then injects the presenter
 * in initView and schedules the phone number prompt. While the activity is resumed, a local
 * "notification_broadcast" triggers a profile reload whose success callback stores the credentials
 * and updates the home badge.
 */
package com.weldaza.app.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.weldaza.app.R
import com.weldaza.app.addprofileInfo.AddProfileInfoActivity
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.calendar.CalendarActivity
import com.weldaza.app.dialogs.AlertViewDialog
import com.weldaza.app.home.HomeFragment
import com.weldaza.app.joinuser.JoinUsersActivity
import com.weldaza.app.main.contract.MainContract
import com.weldaza.app.meeting.MeetingFragment
import com.weldaza.app.profile.ProfileFragment
import com.weldaza.app.seminar.SeminarFragment
import com.weldaza.app.server.UserData
import com.weldaza.app.utils.ValidationUtils.Companion.isEmptyFiled
import com.weldaza.app.wallethistory.WalletHistoryActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_main.*

import retrofit2.Retrofit

class MainActivity: BaseActivity(), View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener,
    MainContract.View {

    /**
     * Tracks whether the code image, share and scan views are shown. setClick flips it and every
     * navigation choice sets it to false; a null value falls into setClick's hide branch.
     */
    var isVisible:Boolean?=false
    private var alertDialog: AlertViewDialog? = null
    // Holds the delayed phone number offer so it can be dropped with the activity.
    private val phoneNumberHandler = Handler()
    /**
     * Filled by appComponent.inject in initView, so it must not be read before onCreate has called
     * initView.
     */
    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var signInPresenter: MainContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        bottom_navigation.setOnItemSelectedListener(this)
        // Uses add with no back stack entry, so this home instance is the base screen that back
        // presses return to.
        loadFragment(HomeFragment(),"Home")

        // The shared flag is cleared before acting on it, so only the first MainActivity created
        // after a Play Store open performs the redirect. A groupId of 0 means there is no group,
        // and the wallet is shown instead.
        if(EverIdApp.openWithPlayStore) {
            EverIdApp.openWithPlayStore=false
            if(EverIdApp.groupId!=0){
                val i = Intent(this@MainActivity, JoinUsersActivity::class.java)
                i.putExtra("id",EverIdApp.groupId)
                i.putExtra("data_type",EverIdApp.groupType)
                i.putExtra("name", EverIdApp.title)
                startActivity(i)
            }
            else {
                showFragment(WalletHistoryActivity(), "Wallet")
            }
        }
        // Checks the item at index 2, the same one the floating button checks when it goes back to
        // home. This runs even after the Play Store branch has shown the wallet.
        bottom_navigation.menu.getItem(2).isChecked = true
        initView()
        setClickListeners()

        openPhoneNumberDialog()

    }

    // Offers to add a phone number after a delay when none is stored
    private fun openPhoneNumberDialog() {
        // Calling toString on a null mobile number gives the text "null", so that text is what
        // isEmptyFiled receives when no number is stored.
        if (isEmptyFiled(preferenceUtils!!.loginCredentials?.result?.userMobile.toString())) {
            // Waits 10000 ms, which is ten seconds. onDestroy clears this handler so the dialog
            // cannot open after the activity is gone.
            phoneNumberHandler.postDelayed({
                openDialog()
            }, 10000)
        }
    }

    private fun openDialog() {
        // Each call builds a new dialog. Only the positive button gets a listener here; it closes
        // the dialog before moving on.
        alertDialog = AlertViewDialog(this, R.style.DialogThme)
        alertDialog!!.setTitle(getString(R.string.would_you_like_to_add_phone_number))
        alertDialog!!.setPositiveBtnTxt(getString(R.string.yes))
        alertDialog!!.setNegativeBtnTxt(getString(R.string.no))
        alertDialog!!.setOkListener {
            alertDialog?.dismiss()
            // Uses startActivity, not startActivityForResult, so unlike txt_ok this path never
            // reaches onActivityResult with request 12.
            startActivity(
                Intent(
                    this@MainActivity,
                    AddProfileInfoActivity::class.java
                ).putExtra("screen_tag", 1)
            )
        }
        alertDialog!!.show()
    }

    private fun initView() {
        val homeFragment = supportFragmentManager.findFragmentByTag("Home") as HomeFragment?
        val walletFragment = supportFragmentManager.findFragmentByTag("Wallet") as WalletHistoryActivity?
        val calendarFragment = supportFragmentManager.findFragmentByTag("Calendar") as CalendarActivity?
        val seminarFragment = supportFragmentManager.findFragmentByTag("Seminar") as SeminarFragment?

        EverIdApp.appInstance.appComponent.inject(this)

        // Both the view and the API interface are attached here, before onResume registers the
        // receiver that calls getProfileData.
        signInPresenter.attachView(this)
        signInPresenter.attachApiInterface(retrofit)



    }

    /**
     * Ignores intents without extras. The token fetch is asynchronous, so getProfileData runs only
     * when the task completes, and a failed task drops the reload silently.
     */
    private val notificationReceiver  = object :BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.extras != null){
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        return@addOnCompleteListener
                    }
                    val deviceToken = task.result
                    signInPresenter.getProfileData(deviceToken.toString())


                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Registration lasts only from onResume to onPause, so broadcasts sent while the activity
        // is paused are not received. The matching unregister keeps the receiver from being
        // registered twice.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, IntentFilter("notification_broadcast"))
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        phoneNumberHandler.removeCallbacksAndMessages(null)
    }

    private fun loadFragment(fragment: Fragment, tag: String) {

        supportFragmentManager
            .beginTransaction()
            .add(R.id.main_contain, fragment, tag)
            .commit()

    }

    /**
     * Replaces whatever is in the container and pushes the change on the back stack, so each tab
     * switch can be undone with back. Every call gets a fresh fragment instance.
     */
    fun showFragment(fragment: Fragment, toLoad: String) {

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.main_contain, fragment, toLoad)
            .addToBackStack(null)
            .commit()

    }

    private fun setClickListeners() {
        img_close.setOnClickListener(this)
        txt_ok.setOnClickListener(this)

        // If the home fragment is visible, the click only toggles the home overlay views.
        // Otherwise a new home is shown and its menu item is checked by hand, because this path
        // does not go through onNavigationItemSelected.
        floating_button.setOnClickListener {

            val fragment = supportFragmentManager.findFragmentByTag("Home") as HomeFragment?
            if(fragment!=null&&fragment.isVisible){

                setClick()
            }
            else{
                showFragment(HomeFragment(), "Home")
                bottom_navigation.menu.getItem(2).isChecked = true
            }
        }
    }

    private fun setClick() {
        Log.e("VISIBLITY","setClick: $isVisible")
        // Flips all three views together and keeps isVisible in step. For example, false shows
        // them and sets true, and the next click hides them again.
        if(isVisible==false){
            img_code_image.visibility=View.VISIBLE
            btn_share.visibility=View.VISIBLE
            img_scan.visibility=View.VISIBLE
            isVisible=true

        }
        else{

            img_code_image.visibility=View.GONE
            btn_share.visibility=View.GONE
            img_scan.visibility=View.GONE
            isVisible=false
        }
    }


    override fun onClick(p0: View?) {

        when (p0?.id) {
            // img_close only hides the banner. txt_ok opens the profile editor with request code
            // 12, which onActivityResult handles.
            com.app.everid.R.id.img_close -> {
                no_profile_layout.visibility = View.GONE
            }
            com.app.everid.R.id.txt_ok -> {
                startActivityForResult(Intent(this, AddProfileInfoActivity::class.java).putExtra("screen_tag",1), 12)
            }

        }
    }




    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.im_home -> {
                showFragment(HomeFragment(), "Home")
                isVisible=false
            }
            R.id.im_calendar -> {
                showFragment(CalendarActivity(), "Calendar")
                // Calendar, meeting and wallet hide the three home overlay views explicitly as
                // well as resetting the flag.
                img_code_image.visibility=View.GONE
                btn_share.visibility=View.GONE
                img_scan.visibility=View.GONE
                isVisible=false
                return true
            }

            R.id.im_seminar -> {
                showFragment(SeminarFragment(), "Seminar")
                isVisible=false

                return true
            }
            R.id.im_meeting -> {
                showFragment(MeetingFragment(), "Meeting")
                img_code_image.visibility=View.GONE
                btn_share.visibility=View.GONE
                img_scan.visibility=View.GONE
                isVisible=false
                return true
            }

            R.id.im_wallet -> {
                showFragment(WalletHistoryActivity(), "Wallet")
                img_code_image.visibility=View.GONE
                btn_share.visibility=View.GONE
                img_scan.visibility=View.GONE
                isVisible=false
                return true
            }

        }
        return false
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // The result goes first to the fragment currently in main_contain, then to super.
        val fragment = supportFragmentManager!!.findFragmentById(R.id.main_contain)
        fragment!!.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {

            // For request 12 with RESULT_OK, a HomeFragment or ProfileFragment reloads its profile
            // data. The banner is then shown if the stored profile image is empty and hidden
            // otherwise.
            if (requestCode == 12) {
                if (fragment is HomeFragment) {
                    fragment.setProfileData()
                } else if (fragment is ProfileFragment) {
                    fragment.setProfileData()
                }
                if(isEmptyFiled(preferenceUtils!!.loginCredentials!!.result?.userProfileImage!!)){
                    noProfileLayoutVisibility(View.VISIBLE)
                }

                else{
                    noProfileLayoutVisibility(View.GONE)
                }

            }
        }
    }

    fun noProfileLayoutVisibility(visibility: Int) {
        no_profile_layout.visibility = visibility
    }

    override fun onUserGetSuccessful(response: UserData) {

        if (response.success!!) {

            preferenceUtils!!.saveAuthToken(response.result?.userApi.toString())
            // Marks the result complete before saving, so the stored credential carries that flag.
            response.result?.complete=true
            preferenceUtils!!.saveLoginCredential(response)
            // The badge is updated only when home is the current fragment. A count of 0 removes
            // it; a count of 3 calls addBadgeAt(3).
            if(response.result?.notificationCount!=null){
                val frag=supportFragmentManager.findFragmentById(R.id.main_contain)
                if(frag is HomeFragment){
                    if(response.result?.notificationCount==0){
                    frag.removeBadgeAt()
                }
                else{
                    frag.addBadgeAt(response.result!!.notificationCount)
                }
                }
            }

        }

    }



    override fun onUserGetFailed(error: Int) {


    }
}
