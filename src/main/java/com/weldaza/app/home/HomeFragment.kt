/*
 * Shows the signed-in user's home screen from the login credentials in preferenceUtils: name,
 * photo, QR image, bio, business name, job title and a list of links. On creation it injects the
 * presenter, gets the device token from Firebase Messaging and passes it to getProfileData. The
 * presenter answers through onUserLoggedInSuccessful, which saves the response and redraws through
 * setProfileData. Taps go through onClick and onLinkClick to calls, mail, SMS, the browser, the QR
 * scanner, contact creation, sharing and the lock-screen wallpaper. Actions that need runtime
 * permissions request them under numeric codes, and onRequestPermissionsResult matches each code
 * to resume the same action.
 */
package com.weldaza.app.home

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ContentProviderOperation
import android.content.Context
import android.content.Intent
import android.content.OperationApplicationException
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.ContactsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.weldaza.app.R
import com.weldaza.app.addprofileInfo.AddProfileInfoActivity
import com.weldaza.app.app.AppConstant
import com.weldaza.app.app.BaseFragment
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.dialogs.AlertViewDialog
import com.weldaza.app.fullscreenimage.FullScreenImageActivity
import com.weldaza.app.main.MainActivity
import com.weldaza.app.notifications.NotificationsFragment
import com.weldaza.app.profile.ProfileFragment
import com.weldaza.app.scanqr.ScanQrCodeActivity
import com.weldaza.app.server.PrivacyBean
import com.weldaza.app.server.UserData
import com.weldaza.app.signin.contract.SignInContract
import com.weldaza.app.utils.AspectImageView
import com.weldaza.app.utils.DownloadImage
import com.weldaza.app.utils.ListUtils
import com.weldaza.app.utils.LogX
import com.weldaza.app.utils.ValidationUtils
import com.weldaza.app.wallethistory.WalletHistoryActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.FirebaseMessaging

import de.hdodenhof.circleimageview.CircleImageView

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import q.rorbin.badgeview.QBadgeView

import retrofit2.Retrofit

/**
 * One instance serves three roles: click listener for its own views, listener for the link
 * adapter's rows, and view for the sign-in presenter. Taps, link selections and profile responses
 * all arrive as calls on this object and share its fields.
 */
class HomeFragment : BaseFragment(), View.OnClickListener, AdapterLinkItem.OnLinkItemClickListeners,
        SignInContract.View {
    /**
     * Filled by the app component's inject call in initView. Because it is lateinit, reading it
     * before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var retrofit: Retrofit
    /**
     * Injected together with retrofit in initView, then given this view and the Retrofit instance
     * before getProfileData is called.
     */
    @Inject
    lateinit var signInPresenter: SignInContract.Presenter
    /**
     * Created in onActivityCreated before initView starts the token request, so addBadgeAt and
     * removeBadgeAt find it when the profile response arrives. The safe calls make both a no-op
     * while it is null.
     */
    private var notificationBadgeView: QBadgeView? = null
    /**
     * Replaced by a fresh AlertViewDialog each time openLockScreenWarningDialog runs. The OK
     * listener reads the field to dismiss whichever dialog is current.
     */
    private var lockScreenDialog: AlertViewDialog? = null
    /**
     * Screen size in pixels from getScreenWidthHeight. setWallPaper uses it as the bitmap size for
     * wallpaper_layout. It stays 0 if the activity is missing when the metrics are read.
     */
    private var width = 0
    private var height = 0
    /**
     * Holds the tapped link's number across the CALL_PHONE prompt. When code 11 is granted,
     * dialCallFunction still knows which number to dial.
     */
    private var userMobileNumber: String = ""
    /**
     * Null until addContact first runs. The camera and gallery callbacks load the picked photo
     * into this dialog's iv_user, so it must be the contact sheet that is currently open.
     */
    var dialog: BottomSheetDialog? = null
    /**
     * Registered as a property initializer because the Activity Result API needs launchers
     * registered before the fragment is started. The camera writes to the EXTRA_OUTPUT file chosen
     * in cameraIntent() and returns no image data, so on RESULT_OK the photo is read from
     * picturePath.
     */
    private val cameraIntent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // addContact later loads this path with Glide to build the contact photo.
            image = picturePath?.absolutePath
            try {
                // Shows a preview in the sheet's iv_user. If the sheet or view is missing, the !!
                // throws, and the catch below only logs it.
                Glide.with(requireContext()).load(picturePath?.absolutePath).into(dialog!!.findViewById<CircleImageView>(R.id.iv_user)!!)
            } catch (e: Exception) {
                Log.e("HomeFragment", "onActivityResult: ", e)
                e.printStackTrace()
            }
        }
    }
    /**
     * Path of the photo chosen for the contact being added. The camera or gallery callback sets
     * it, and addContact clears it. When it is null, Glide reports a failed load, so the contact
     * is saved without a photo.
     */
    private var image: String? = null
    /**
     * Turns the picked content Uri into a file path by reading the MediaStore DATA column. Glide
     * then loads that path, just as it does for a camera capture.
     */
    private val galleryIntent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                val selectedImage: Uri? = result.data!!.data
                val filePath = arrayOf(MediaStore.Images.Media.DATA)
                var c: Cursor? = null
                // Queried only while the fragment is attached. Otherwise the cursor stays null,
                // picturePath becomes null, and the !! on it throws inside the try, so image keeps
                // its earlier value.
                if (activity != null && activity!!.contentResolver != null) {
                    c = activity!!.contentResolver.query(selectedImage!!, filePath,
                            null, null, null)
                }
                // A single pick gives one row, so the first row holds the path.
                c?.moveToFirst()
                val columnIndex = c?.getColumnIndex(filePath[0])
                val picturePath = c?.getString(columnIndex!!)
                c?.close()
                // This local picturePath hides the File field of the same name, so the camera's
                // path is left unchanged.
                image = picturePath!!
                Glide.with(requireContext()).load(picturePath).into(dialog!!.findViewById<CircleImageView>(R.id.iv_user)!!)
            } catch (e: Exception) {
                Log.e("HomeFragment", "onActivityResult: ", e)
                e.printStackTrace()
            }
        }
    }
    /**
     * Set in cameraIntent() just before the camera launches and read in the camera callback. The
     * value has to survive between those two calls, so it is a field.
     */
    private var picturePath: File? = null
    /**
     * Set by setProfileData to the full QR image URL and downloaded by the img_code_image button.
     * Before it is set, qr_url.toString() gives the text "null".
     */
    private var qr_url: String? = null
    lateinit var mainActivity: MainActivity
    /**
     * Later lookups use requireView(), which needs the view returned here, so every findViewById
     * call in this class depends on this inflation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    /**
     * Order matters here. setClicks calls requireView(), which works only after onCreateView. The
     * badge view is created before initView so the presenter's response can update it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getScreenWidthHeight()
        setClicks()
        notificationBadgeView = QBadgeView(requireContext())
        initView()
    }

    private fun initView() {
        // The device's default time zone id is only logged; nothing else here uses it.
        val timeZone = TimeZone.getDefault().id
        LogX.E(timeZone)
        // Injection has to come first because both lines below read lateinit fields that it fills.
        EverIdApp.appInstance.appComponent.inject(this)
        signInPresenter.attachView(this)
        signInPresenter.attachApiInterface(retrofit)

        // The token arrives asynchronously. A failed task returns without asking for profile data,
        // so the screen keeps whatever setProfileData drew from stored credentials.
        FirebaseMessaging.getInstance().token
                .addOnCompleteListener(OnCompleteListener { task: Task<String> ->
                    if (task.isSuccessful.not()) {
                        return@OnCompleteListener
                    }
                    val token = task.result
                    signInPresenter.getProfileData(token.toString())
                })
        // Runs at once with the saved credentials, before the token callback, so cached data shows
        // first and is redrawn when the presenter responds.
        setProfileData()
    }

    /**
     * Does nothing if there are no stored credentials or no result. Each getter read below is
     * asserted non-null with !!, so the stored result must carry every field used here.
     */
    fun setProfileData() {
        if (preferenceUtils.loginCredentials != null) {
            if (preferenceUtils.loginCredentials!!.result != null) {
                requireView().findViewById<LinearLayout>(R.id.button_layout).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.login_layout).visibility = View.VISIBLE
                // An empty profile image asks MainActivity to show its no-profile layout; a
                // present one hides it.
                if (ValidationUtils.isEmptyFiled(preferenceUtils.loginCredentials!!.result!!.getUserProfileImage()!!)) {
                    (activity as MainActivity).noProfileLayoutVisibility(View.VISIBLE)
                } else {
                    (activity as MainActivity).noProfileLayoutVisibility(View.GONE)
                }

                // Only an explicit userIsVerify of 0 hides the verified mark. For example, 1 or
                // null both leave img_verify visible.
                val isNotVerified = preferenceUtils.loginCredentials!!.result != null
                        && preferenceUtils.loginCredentials!!.result!!.userIsVerify != null
                        && preferenceUtils.loginCredentials!!.result!!.userIsVerify == 0

                if (isNotVerified) {
                    requireView().findViewById<ImageView>(R.id.img_verify).visibility = View.GONE
                } else {
                    requireView().findViewById<ImageView>(R.id.img_verify).visibility = View.VISIBLE
                }
                // The QR URL is the fixed upload base joined to the stored QR image name. The
                // placeholder shows until the load finishes.
                Glide.with(this)
                        .load("https://cards.example/card/uploads/original/" + preferenceUtils.loginCredentials!!.result!!.getUserProfileQrCodeImage()!!)
                        .apply(RequestOptions().placeholder(R.drawable.ic_ever_id))
                        .into(requireView().findViewById<AspectImageView>(R.id.qr_image))
                // Kept so the img_code_image button can download the same image without reading
                // the credentials again.
                qr_url = "https://cards.example/card/uploads/original/" + preferenceUtils.loginCredentials!!.result!!.getUserProfileQrCodeImage()!!
                // wallpaper_qr_image sits inside wallpaper_layout, which setWallPaper renders to a
                // bitmap, so this load is what ends up on the lock screen.
                Glide.with(this)
                        .load("https://cards.example/card/uploads/original/" + preferenceUtils.loginCredentials!!.result!!.getUserProfileQrCodeImage()!!)
                        .into(requireView().findViewById<AspectImageView>(R.id.wallpaper_qr_image))

                // The profile photo uses the same base URL, with a black user icon until it loads.
                Glide.with(this)
                        .load("https://cards.example/card/uploads/original/" + preferenceUtils.loginCredentials!!.result!!.getUserProfileImage()!!)
                        .apply(RequestOptions().placeholder(R.drawable.ic_user_black))
                        .into(requireView().findViewById<CircleImageView>(R.id.img_home_user))
                requireView().findViewById<TextView>(R.id.txt_user_name).text = preferenceUtils.loginCredentials!!.result!!.getUserProfileName()!!
                requireView().findViewById<TextView>(R.id.txt_name).text = preferenceUtils.loginCredentials!!.result!!.getUserProfileName()!!

                // An empty field hides its view; a filled one shows it again.
                if (!ValidationUtils.isEmptyFiled(preferenceUtils.loginCredentials!!.result!!.getUserProfileBio()!!)) {
                    requireView().findViewById<TextView>(R.id.txt_bio).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.txt_bio).text = preferenceUtils.loginCredentials!!.result!!.getUserProfileBio()!!
                } else {
                    requireView().findViewById<TextView>(R.id.txt_bio).visibility = View.GONE
                }

                if (!ValidationUtils.isEmptyFiled(preferenceUtils.loginCredentials!!.result!!.getUser_profile_business_name()!!)) {
                    requireView().findViewById<TextView>(R.id.txt_user_business_name).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.txt_user_business_name).text = preferenceUtils.loginCredentials!!.result!!.getUser_profile_business_name()
                } else {
                    requireView().findViewById<TextView>(R.id.txt_user_business_name).visibility = View.GONE
                }

                if (!ValidationUtils.isEmptyFiled(preferenceUtils.loginCredentials!!.result!!.getUser_profile_job_title()!!)) {
                    requireView().findViewById<TextView>(R.id.txt_job_title).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.txt_job_title).text = preferenceUtils.loginCredentials!!.result!!.getUser_profile_job_title()
                } else {
                    requireView().findViewById<TextView>(R.id.txt_job_title).visibility = View.GONE
                }
                // The links list is built only when ListUtils returns at least one entry. With an
                // empty list the recycler keeps any adapter set by an earlier call.
                if (ListUtils.getUserPrivacyList(preferenceUtils.loginCredentials!!.result!!).size > 0) {
                    requireView().findViewById<RecyclerView>(R.id.links_recycle).layoutManager = LinearLayoutManager(context,
                            LinearLayoutManager.VERTICAL, false)
                    val adapter = AdapterLinkItem(requireContext(), this)
                    requireView().findViewById<RecyclerView>(R.id.links_recycle).adapter = adapter
                    adapter.addItemsList(ListUtils.getUserPrivacyList(preferenceUtils.loginCredentials!!.result!!))

                }
            }
        }
    }

    /**
     * Called with the profile response from the presenter; stores the user data, refreshes the profile
     * views and updates the notification badge.
     *
     * @param response logged in user info for data manipulation.
     */
    override fun onUserLoggedInSuccessful(response: UserData) {
        // The response can arrive after the fragment is detached or hidden. Returning here avoids
        // the requireView() and requireContext() calls below.
        if (context == null || !isVisible) {
            return
        }
        // Only a successful response changes anything. A null success flag throws because of the
        // !!.
        if (response.success!!) {
            preferenceUtils.saveAuthToken(response.result?.userApi.toString())
            // The complete flag is set before saving, so the stored credentials keep it.
            response.result?.setComplete(true)
            preferenceUtils.saveLoginCredential(response)
            setProfileData()
            // A null count leaves the badge as it is, 0 hides it, and any other value is shown.
            // For example, 3 shows a badge with 3 on img_notifications.
            if (response.result?.notificationCount != null) {
                if (response.result?.notificationCount == 0) {
                    removeBadgeAt();
                } else {
                    addBadgeAt(response.result!!.notificationCount!!);
                }
            }
        }
    }

    /**
     * Failures are ignored, and the screen keeps the data drawn from stored credentials.
     */
    override fun onUserLoggedInFailed(error: Int) {}

    /**
     * Binds the shared badge view to the notifications icon each time, then sets the number.
     * QBadgeView's builder calls return the badge, so they chain.
     */
    fun addBadgeAt(number: Int) {
        notificationBadgeView?.setBadgeNumber(number)
                ?.setGravityOffset(1f, 5f, true)
                ?.bindTarget(requireView().findViewById(R.id.img_notifications))
                ?.setExactMode(false);
    }

    /**
     * Sets the count to 0 and hides the badge on the same target, so a later addBadgeAt call can
     * show it again.
     */
    fun removeBadgeAt() {
        notificationBadgeView?.setBadgeNumber(0)?.
        setGravityOffset(1f, 5f, true)?.
        bindTarget(requireView().findViewById(R.id.img_notifications))?.
        hide(true);
    }

    /**
     * Chooses the action from dataType. txtTitle holds the value: a number, an address, a page
     * link or a URL. Types not matched here, such as a website, open with ACTION_VIEW.
     */
    override fun onLinkClick(privacyBean: PrivacyBean) {
        if (privacyBean.dataType == "mobile") {
            userMobileNumber = privacyBean.txtTitle.toString()
            callPermission()
        } else if (privacyBean.dataType == "privacy_email") {
            // ACTION_SENDTO with a mailto Uri limits the chooser to apps that handle mail. Subject
            // and body start empty.
            val intent = Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + privacyBean.txtTitle))
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, "")
            startActivity(Intent.createChooser(intent, "Send Mail"))
        } else if (privacyBean.dataType == "sms") {
            // The smsto Uri targets the link's number, and sms_body prefills the message text.
            val uri = Uri.parse("smsto:" + privacyBean.txtTitle)
            val smsIntent = Intent(Intent.ACTION_SENDTO, uri)
            smsIntent.putExtra("sms_body", "The SMS text")
            startActivity(smsIntent)
        } else if (privacyBean.dataType == "facebook") {
            openFacebookPage(requireContext(), privacyBean.txtTitle)
        } else {
            // Only this branch catches ActivityNotFoundException. A URL that no app can open shows
            // the no_app_found toast instead of crashing.
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(privacyBean.txtTitle)
            try {
                startActivity(browserIntent)
            } catch (ignored: ActivityNotFoundException) {
                EverIdApp.appInstance.showToast(getString(R.string.no_app_found))
            }
        }
    }

    /**
     * page_id is the text after the last slash: "a/b/mypage" gives "mypage", and a value with no
     * slash gives the whole string, since -1 + 1 is 0. If the app package it names is missing or
     * disabled, the thrown exception falls to the catch, which opens id itself as a URL. The
     * version-code comparison chooses between two deep-link forms.
     */
    private fun openFacebookPage(context: Context, id: String?) {
        val page_id: String = id?.substring(id.lastIndexOf("/") + 1).toString()
        try {
            context.packageManager.getApplicationInfo("com.facebook.katana", 0)
                    .takeIf { it.enabled } ?: throw Exception("Facebook is disabled")
            val versionCode = context.packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
            val FACEBOOK_URL = if (versionCode >= 3002850) "fb://facewebmodal/f?href=" + page_id else "fb://page/" + page_id
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_URL)))
        } catch (ignored: Exception) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(id)))
        }
    }

    /**
     * Below API 23 permissions are granted at install, so the call is placed directly. Otherwise a
     * denied CALL_PHONE is requested under code 11, and onRequestPermissionsResult resumes with
     * dialCallFunction.
     */
    private fun callPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val hasCallPhonePermission: Int = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE)
            if (hasCallPhonePermission == PackageManager.PERMISSION_DENIED) {
                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 11)
            } else dialCallFunction()
        } else dialCallFunction()
    }

    /**
     * ACTION_CALL places the call without the dialer's confirmation, which is why CALL_PHONE is
     * checked first. An empty number does nothing.
     */
    private fun dialCallFunction() {
        if (ValidationUtils.isEmptyFiled(userMobileNumber.toString()).not()) {
            val callIntent = Intent(Intent.ACTION_CALL).also {
                it.data = Uri.parse("tel:$userMobileNumber")
            }
            startActivity(callIntent)
        }
    }

    /**
     * This method provide happening of all views click events on this screen.
     */
    private fun setClicks() {
        // The eight views of this fragment go through onClick. The three views below are looked up
        // in MainActivity's layout and get their own lambdas, so the host must be a MainActivity
        // that contains them.
        requireView().findViewById<TextView>(R.id.img_share).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.img_lock_screen).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.txt_touch_to_scan).setOnClickListener(this)
        requireView().findViewById<AspectImageView>(R.id.qr_image).setOnClickListener(this)
        requireView().findViewById<CircleImageView>(R.id.img_home_user).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.img_notifications).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.img_profile).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.txt_save_contact).setOnClickListener(this)
        (activity as MainActivity).findViewById<ImageView>(R.id.img_code_image).setOnClickListener {
            downloadImage(qr_url.toString())
        }
        (activity as MainActivity).findViewById<ImageView>(R.id.btn_share).setOnClickListener {
            shareImage("https://barcodesegypt.com/wp-content/uploads/sites/123/2019/05/qr_code_5cdd30e269752.jpg")
        }
        (activity as MainActivity).findViewById<ImageView>(R.id.img_scan).setOnClickListener {
            startActivity(Intent(context, FullScreenImageActivity::class.java)
                    .putExtra("image",
                            "https://cards.example/card/uploads/original/" + preferenceUtils.loginCredentials!!.result?.getUserProfileQrCodeImage()!!)
            )
        }
    }

    /**
     * On API 23 and later, both storage permissions must be held before DownloadImage runs with
     * the URL. If either is missing, both are requested under code 20.
     */
    private fun downloadImage(imageUrl: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 20)
            } else {
                DownloadImage(requireContext()).execute(imageUrl)
            }
        } else {
            DownloadImage(requireContext()).execute(imageUrl)
        }
    }

    /**
     * This mehtod provide storage permission and saving image into external storage.
     */
    private fun saveImage() {
        // Holds the same storage check as downloadImage, with request code 20, before download()
        // writes the file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 20)
            } else {
                download()
            }
        } else {
            download()
        }
    }

    /**
     * Saves the QR image view as a PNG file into the app folder.
     */
    private fun download() {
        // mkdirs also creates missing parent folders, which mkdir alone does not.
        val folder = File(AppConstant.FOLDER_PATH)
        if (!folder.exists()) {
            folder.mkdir()
            folder.mkdirs()
        }
        // The millisecond timestamp gives each save its own name, for example TEMP followed by the
        // current millis and .png.
        val imageFromStorage = File(AppConstant.FOLDER_PATH + "TEMP" + System.currentTimeMillis() + ".png")
        val fr = FileOutputStream(imageFromStorage)
        // Captures qr_image as it is drawn now, so a placeholder still showing is what gets saved.
        // PNG is lossless, so the quality of 100 does not change the output.
        requireView().findViewById<AspectImageView>(R.id.qr_image).let { v ->
            val b = viewToBitmap(v)
            if (b != null) {
                b.compress(Bitmap.CompressFormat.PNG, 100, fr)
            }
        }
        fr.close()
        Toast.makeText(requireContext(), "Your QR code has been saved to your photo gallery!", Toast.LENGTH_SHORT).show()
    }

    /**
     * The bitmap takes the view's laid-out size, so the view must already be measured:
     * Bitmap.createBitmap rejects a width or height of 0. In ARGB_8888 a 600 by 600 view takes 600
     * × 600 × 4 = 1,440,000 bytes.
     */
    fun viewToBitmap(view: View): Bitmap {
        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888);
        val canvas = Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * This custom callback method is happen when view will click of the screen. Handled All views click event from here.
     */
    override fun onClick(view: View?) {
        // Matches the clicked view's id. Ids without a branch, including a null view, do nothing.
        when (view?.id) {
            R.id.img_share -> {
                shareImage("https://barcodesegypt.com/wp-content/uploads/sites/123/2019/05/qr_code_5cdd30e269752.jpg")
            }
            R.id.qr_image -> {
                startActivity(Intent(context, FullScreenImageActivity::class.java)
                        .putExtra("image",
                                "https://cards.example/card/uploads/original/" + preferenceUtils.loginCredentials!!.result?.getUserProfileQrCodeImage()!!)
                )
            }
            // With a stored profile photo, the photo opens full screen and the transition
            // animation is turned off. Without one, AddProfileInfoActivity opens under code 13,
            // and onActivityResult redraws the profile when it returns RESULT_OK.
            R.id.img_home_user -> {
                if (preferenceUtils.loginCredentials != null) {
                    if (preferenceUtils.loginCredentials!!.result != null) {
                        if (!ValidationUtils.isEmptyFiled(preferenceUtils.loginCredentials!!.result?.getUserProfileImage()!!)) {
                            startActivity(Intent(context, FullScreenImageActivity::class.java)
                                    .putExtra("image",
                                            "https://cards.example/card/uploads/original/" + preferenceUtils.loginCredentials!!.result?.getUserProfileImage()!!)
                            )
                            activity?.overridePendingTransition(0, 0)
                        } else {
                            startActivityForResult(Intent(context, AddProfileInfoActivity::class.java).putExtra("screen_tag", 1), 13)
                        }
                    }
                }
            }
            // The permission check comes before the warning dialog; the QR image name is asserted
            // non-null here.
            R.id.img_lock_screen -> {
                setLockScreenImage("https://cards.example/card/uploads/original/" + preferenceUtils.loginCredentials?.result?.userProfileQrCodeImage!!)
            }
            // The scanner is opened with an empty tag, which passQrIntent passes on as the "tag"
            // extra.
            R.id.txt_touch_to_scan -> {
                cameraPermission("")
            }
            // Both destinations are shown by MainActivity's showFragment, not by starting new
            // activities.
            R.id.img_notifications -> (activity as MainActivity).showFragment(
                    fragment = NotificationsFragment(), toLoad = "Notification")
            R.id.img_profile -> (activity as MainActivity).showFragment(
                    fragment = ProfileFragment(), toLoad = "Profile")
            R.id.txt_save_contact -> addContact()
        }
    }

    private fun addContact() {
        // A new dialog is built on each tap and kept in the field, because the camera and gallery
        // result callbacks load the chosen picture into this dialog's iv_user. It starts without a
        // photo, so one picked for an earlier contact is not reused.
        image = null
        dialog = BottomSheetDialog(requireContext(), R.style.ContactBottomSheetDialogTheme)
        dialog?.setContentView(R.layout.add_contact_dialog)
        dialog!!.findViewById<ImageView>(R.id.img_cancel)!!.setOnClickListener {
            dialog!!.dismiss()
        }

        dialog!!.findViewById<CircleImageView>(R.id.iv_user)!!.setOnClickListener {
            openGalleryDialog()
        }

        dialog!!.findViewById<TextView>(R.id.txt_save_contact)!!.setOnClickListener {
            val fname = dialog!!.findViewById<EditText>(R.id.et_fname)!!.text.toString()
            val lname = dialog!!.findViewById<EditText>(R.id.et_lname)!!.text.toString()
            val email = dialog!!.findViewById<EditText>(R.id.et_email)!!.text.toString()
            val phone = dialog!!.findViewById<EditText>(R.id.et_phone)!!.text.toString()
            val company = dialog!!.findViewById<EditText>(R.id.et_company)!!.text.toString()
            val job = dialog!!.findViewById<EditText>(R.id.et_job)!!.text.toString()
            // Only the first failing check shows a toast, and the sheet stays open so the user can
            // correct it. For example, fname "Ann" with an empty lname shows only add_last_name.
            when {
                TextUtils.isEmpty(fname) -> {
                    Toast.makeText(requireContext(), getString(R.string.add_first_name), Toast.LENGTH_SHORT).show()
                }
                TextUtils.isEmpty(lname) -> {
                    Toast.makeText(requireContext(), getString(R.string.add_last_name), Toast.LENGTH_SHORT).show()
                }
                TextUtils.isEmpty(email) -> {
                    Toast.makeText(requireContext(), getString(R.string.add_email), Toast.LENGTH_SHORT).show()
                }
                // After the empty check, the address must also match the platform's EMAIL_ADDRESS
                // pattern.
                isValidEmail(email).not() -> {
                    Toast.makeText(requireContext(), getString(R.string.venter_valid_email), Toast.LENGTH_SHORT).show()
                }
                TextUtils.isEmpty(phone) -> {
                    Toast.makeText(requireContext(), getString(R.string.add_phone_number), Toast.LENGTH_SHORT).show()
                }
                TextUtils.isEmpty(company) -> {
                    Toast.makeText(requireContext(), getString(R.string.add_company_name), Toast.LENGTH_SHORT).show()
                }
                TextUtils.isEmpty(job) -> {
                    Toast.makeText(requireContext(), getString(R.string.add_job_title), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    // submit() runs the load off the main thread, so saveContact runs inside the
                    // listener callbacks. Returning false on failure lets Glide finish its failure
                    // handling. Returning true on success means the bitmap is used here and
                    // nowhere else.
                    Glide.with(requireContext())
                            .asBitmap()
                            .load(image)
                            .listener(object : RequestListener<Bitmap> {
                                var array: ByteArray? = null
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                                    saveContact("$fname $lname", phone, email, job, company, null)
                                    return false
                                }

                                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                    array = convertBitmapToByteArray(resource!!)
                                    saveContact("$fname $lname", phone, email, job, company, array!!)
                                    return true
                                }
                            }).submit()
                    // The sheet closes right after the load is submitted, before the contact is
                    // written. The confirmation toast comes later from saveContact.
                    dialog!!.dismiss()
                }

            }
        }
        dialog?.show()
    }

    /**
     * A null or empty target is rejected before the pattern runs.
     */
    fun isValidEmail(target: CharSequence?): Boolean {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    /**
     * PNG ignores the quality value, so the byte count depends only on the bitmap's size and
     * content.
     */
    fun convertBitmapToByteArray(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    /**
     * Inserts one raw contact with a null account type and name, then adds rows that use
     * withValueBackReference(RAW_CONTACT_ID, 0) to take their id from the result of operation 0.
     * The raw contact insert must therefore stay first in ops. Without a photo the batch holds 5
     * operations; with one it holds 6.
     */
    fun saveContact(name: String, phone: String, email: String, job: String, company: String, image: ByteArray?) {
        val ops = ArrayList<ContentProviderOperation>()
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build())
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.Data.RAW_CONTACT_ID,
                        0
                )
                .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                ).withValue(
                        ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                        name
                ).build())
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.Data.RAW_CONTACT_ID,
                        0
                )
                .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                )
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                .withValue(
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_WORK
                ).build())
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.Data.RAW_CONTACT_ID,
                        0
                )
                .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
                )
                .withValue(ContactsContract.CommonDataKinds.Email.DATA, email)
                .withValue(
                        ContactsContract.CommonDataKinds.Email.TYPE,
                        ContactsContract.CommonDataKinds.Email.TYPE_WORK
                ).build())
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.Data.RAW_CONTACT_ID,
                        0
                )
                .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
                )
                .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, company)
                .withValue(
                        ContactsContract.CommonDataKinds.Organization.TITLE,
                        job
                ).build())
        // The photo row is added only when bytes were produced, which is when Glide loaded the
        // picked image.
        if (image != null) {
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(
                            ContactsContract.Data.RAW_CONTACT_ID,
                            0
                    ).withValue(
                            ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
                    ).withValue(
                            ContactsContract.CommonDataKinds.Photo.PHOTO,
                            image
                    ).build())
        }
        try {
            // applyBatch sends all operations in one call. Only OperationApplicationException is
            // caught, and it is just printed.
            activity?.contentResolver?.applyBatch(ContactsContract.AUTHORITY, ops)
            // With a photo this runs on Glide's thread, so the toast goes to the main thread.
            activity?.runOnUiThread { Toast.makeText(requireContext(), getString(R.string.contact_saved), Toast.LENGTH_SHORT).show() }
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        }
    }

    /**
     * The camera needs CAMERA plus storage (code 44), and the gallery needs only storage (code
     * 33). Each sheet closes before the permission prompt or picker appears.
     */
    private fun openGalleryDialog() {
        // The layout is inflated without a parent because the bottom sheet provides its own
        // container.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.profile_bottom_dialog, null)
        val pictureDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        pictureDialog.setContentView(view)
        val llCamera = view.findViewById<LinearLayout>(R.id.ll_camera)
        val llGallery = view.findViewById<LinearLayout>(R.id.ll_gallery)
        // The sheet closes before anything else, so the permission prompt or camera is not covered
        // by it.
        llCamera.setOnClickListener {
            pictureDialog.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 44)
                } else {
                    cameraIntent()
                }
            } else {
                cameraIntent()
            }
        }
        llGallery.setOnClickListener {
            pictureDialog.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 33)
                } else {
                    galleryIntent()
                }
            } else {
                galleryIntent()
            }
        }
        pictureDialog.show()

    }

    /**
     * The timestamp goes down to seconds, so two captures in the same second get the same file
     * name. The Parcelable cast picks the putExtra overload that stores the Uri as EXTRA_OUTPUT,
     * which is where the camera writes the photo.
     */
    private fun cameraIntent() {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        picturePath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/photo_" + timeStamp + ".jpg")
        val outputUri = Uri.fromFile(picturePath)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri as Parcelable)
        cameraIntent.launch(intent)
    }

    /**
     * ACTION_PICK on the external images collection returns a content Uri, which the gallery
     * callback resolves to a path.
     */
    private fun galleryIntent() {
        galleryIntent.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
    }

    /**
     * Exposes the launcher so code outside this class can start the camera flow with the same
     * result callback.
     */
    fun getCameraIntent(): ActivityResultLauncher<Intent> {
        return cameraIntent
    }

    /**
     * Exposes the gallery launcher in the same way as getCameraIntent.
     */
    fun getGalleryIntent(): ActivityResultLauncher<Intent> {
        return galleryIntent
    }

    /**
     * Storage permissions are requested under code 77. When granted, onRequestPermissionsResult
     * opens the warning dialog, just as the direct path does.
     */
    private fun setLockScreenImage(qrImgUrl: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 77)
            } else {
                openLockScreenWarningDialog()
            }
        } else {
            openLockScreenWarningDialog()
        }
    }

    /**
     * The wallpaper task starts only from the OK button, after the dialog is dismissed.
     */
    private fun openLockScreenWarningDialog() {
        lockScreenDialog = AlertViewDialog(requireContext(), R.style.DialogThme)
        lockScreenDialog?.setTitle(getString(R.string.lock_screen_warning_message))
        lockScreenDialog?.setPositiveBtnTxt(getString(R.string.ok))
        lockScreenDialog?.setNegativeBtnTxt(getString(R.string.cancel))
        lockScreenDialog?.setOkListener {
            lockScreenDialog?.dismiss()
            WAllPaperImage().execute()
        }
        lockScreenDialog?.show()
    }


    /**
     * The image set comes from rendering wallpaper_layout, which holds wallpaper_qr_image, at the
     * screen width and height, not from the bitmap argument. On API 24 and later, FLAG_LOCK sets
     * only the lock screen, and true allows backup. Older versions only show a toast.
     */
    private fun setWallPaper(bitmap: Bitmap) {
        val view = requireView().findViewById<LinearLayout>(R.id.wallpaper_layout)
        val bitmap = ValidationUtils.viewToBitmap(view, width, height)
        val wallpaperManager = WallpaperManager.getInstance(context)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                Toast.makeText(context, "Set successfully", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "Lock screen wallpaper not supported", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // Any failure from WallpaperManager is shown as a toast with its message.
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Reads the default display's metrics into width and height. If the activity is null, the
     * metrics object keeps zero values.
     */
    private fun getScreenWidthHeight() {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        width = displayMetrics.widthPixels
        height = displayMetrics.heightPixels

    }

    /**
     * Storage permissions are requested under code 66. When granted, onRequestPermissionsResult
     * calls shareImage again, which then starts the DownLoadImage task.
     */
    private fun shareImage(image: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 66)
            } else {
                DownLoadImage().execute()
            }
        } else {
            DownLoadImage().execute()
        }
    }

    /**
     * Writes the bitmap to one fixed file name, so each call overwrites the last. Returns a file
     * Uri, or null if the first write throws. The file is then written again from an in-memory
     * PNG; an IOException there is only printed, and the Uri from the first write is still
     * returned.
     */
    private fun getLocalBitmapUri(bmp: Bitmap): Uri? {
        var bmpUri: Uri? = null
        try {
            // Store image in the public Downloads directory
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "EverID_qr_image_.png")
            val out = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
            out.close()
            bmpUri = Uri.fromFile(file)
            LogX.E(file.absolutePath)
            try {
                file.createNewFile()
                val bos = ByteArrayOutputStream()
                bmp.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos)
                val bitmapData = bos.toByteArray()
                val fos = FileOutputStream(file)
                fos.write(bitmapData)
                fos.flush()
                fos.close()
                EverIdApp.appInstance.showToast("Image save into ${file.absolutePath}")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bmpUri
    }

    /**
     * Requests camera and storage permissions, then opens the QR scanner once they are granted.
     */
    private fun cameraPermission(userType: String) {
        // Camera plus both storage permissions must all be held. Otherwise all three are requested
        // under code 12, which onRequestPermissionsResult resumes with passQrIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 12)
            } else {
                passQrIntent(userType)
            }
        } else {
            passQrIntent(userType)
        }
    }

    /**
     * Request code 88 is matched in onActivityResult, where RESULT_OK opens the wallet screen.
     */
    private fun passQrIntent(userType: String) {
        startActivityForResult(Intent(requireContext(), ScanQrCodeActivity::class.java).putExtra("tag", userType), 88)
    }

    /**
     * This method provide the callback for every activity results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK is handled; cancelled or failed results are ignored for every code.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                88 -> (activity as MainActivity).showFragment(
                        fragment = WalletHistoryActivity(), toLoad = "Wallet")
                13 -> {
                    setProfileData()
                }
            }
        }
    }

    /**
     * This method provide permission result callback of gallery, storage, camera.
     */

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults follows the order of the array passed to requestPermissions. Codes 12 and 44
        // asked for three permissions (indexes 0 to 2) and codes 66 and 77 for two, so these checks
        // must change with those arrays. An empty array means the request was interrupted and
        // counts as denied.
        when (requestCode) {
            11 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) dialCallFunction()
            }
            // For example, granting CAMERA but denying storage gives a grantResults value like [0,
            // -1, -1], which fails the check and shows the toast.
            12, 44 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    if (requestCode == 12) passQrIntent("") else cameraIntent()
                } else {
                    EverIdApp.appInstance.showToast(getString(R.string.please_allow_camera_permission))
                }
            }
            66, 77 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Each code resumes the action that asked for it: 66 shares, 77 opens the
                    // lock-screen warning.
                    if (requestCode == 66) shareImage("") else openLockScreenWarningDialog()
                } else {
                    EverIdApp.appInstance.showToast(getString(R.string.please_allow_camera_permission))
                }
            }
        }

    }

    /**
     * Shows progress, downloads the QR bitmap on a background thread, then shares a text message
     * with the user's profile link on the main thread.
     */
    inner class DownLoadImage : AsyncTask<String, Void, Bitmap?>() {

        override fun onPreExecute() {
            super.onPreExecute()
            showProgress()
        }

        /**
         * The network read has to run here rather than on the main thread, where Android throws
         * NetworkOnMainThreadException. Any error is printed, and null is returned.
         */
        override fun doInBackground(vararg params: String): Bitmap? {
            var bmp: Bitmap? = null
            try {
                val url: String = "https://cards.example/card/uploads/original/" + preferenceUtils.loginCredentials?.result?.userProfileQrCodeImage!!
                bmp = BitmapFactory.decodeStream(java.net.URL(url).openStream())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Null when the download failed; the share sends only text, so it goes on.
            return bmp
        }

        /**
         * Runs on the main thread, so it can hide the progress and start the chooser.
         */
        override fun onPostExecute(bitmap: Bitmap?) {
            super.onPostExecute(bitmap)
            hideProgress()

            // The shared link is the card base URL joined to the stored username.
            val url: String =
                "This is my EverKard link, let’s stay connected. \n\nUrl: " + "https://cards.example/card/" + preferenceUtils.loginCredentials?.result?.userProfileUsername

            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.putExtra(Intent.EXTRA_TEXT, url);
            shareIntent.setType("text/plain");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share Using"))
        }
    }

    /**
     * Downloads the QR image in the background. On the main thread it saves the image to
     * Downloads, reads it back through MediaStore and hands the result to setWallPaper.
     */
    inner class WAllPaperImage : AsyncTask<String, Void, Bitmap?>() {

        override fun onPreExecute() {
            super.onPreExecute()
            showProgress()
        }

        /**
         * The QR image name is read without an assertion. Any error while opening or decoding the
         * stream is printed, and null is returned.
         */
        override fun doInBackground(vararg params: String): Bitmap? {
            var bmp: Bitmap? = null
            try {
                val url: String = "https://cards.example/card/uploads/original/" + preferenceUtils.loginCredentials?.result?.userProfileQrCodeImage
                bmp = BitmapFactory.decodeStream(java.net.URL(url).openStream())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return bmp
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            super.onPostExecute(bitmap)
            // Progress is hidden before the file write and wallpaper call, so it closes on both
            // the error path and the success path.
            hideProgress()
            // The file must be written before MediaStore reads it back from the returned Uri. A
            // failed download or write leaves nothing to read, and the user is told so.
            val uri = bitmap?.let { getLocalBitmapUri(it) }
            if (uri == null) {
                EverIdApp.appInstance.showToast(getString(R.string.error_unknown))
                return
            }
            // Reads back the PNG that getLocalBitmapUri just wrote, through the file Uri it
            // returned.
            val bitmap = MediaStore.Images.Media.getBitmap(context?.contentResolver, uri)
            setWallPaper(bitmap)
        }
    }
}
