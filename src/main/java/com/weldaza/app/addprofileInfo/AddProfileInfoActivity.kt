/*
 * Edits every profile field and saves them in one request. initView injects and attaches the
 * sign-in and upload presenters, then fills the form and the fields latitude, longitude, address
 * and userImage from the stored credentials. Clicks change that state through three result codes:
 * 11 (gallery) and 44 (camera) preview and upload a photo whose returned name becomes userImage,
 * and 22 replaces the location from the map. Continue checks name and username, sets saving and
 * calls signInPresenter.addProfile, and the saving flag lets only that call's answer close the
 * screen.
 */
package com.weldaza.app.addprofileInfo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chappy.restaurants.upload.ImageUploadResponse
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weldaza.app.R
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.databinding.ActivityAddProfileInfoBinding
import com.weldaza.app.databinding.ProfileBottomDialogBinding
import com.weldaza.app.mapscreen.MapScreenActivity
import com.weldaza.app.server.AddProfileParams
import com.weldaza.app.server.UserData
import com.weldaza.app.signin.contract.SignInContract
import com.weldaza.app.upload.contract.UploadContract
import com.weldaza.app.utils.ValidationUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * Edits the whole profile, filled in from the stored credentials. The photo is uploaded as soon
 * as it is picked and the location comes from MapScreenActivity; continue sends everything through
 * profile_add, saves the returned profile and finishes with RESULT_OK.
 */
class AddProfileInfoActivity : BaseActivity(), View.OnClickListener, SignInContract.View, UploadContract.View {

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var signInPresenter: SignInContract.Presenter

    @Inject
    lateinit var uploadPresenter: UploadContract.Presenter

    private lateinit var binding: ActivityAddProfileInfoBinding
    /**
     * Null when no credentials are stored; the ?. chains in initView then leave every field empty
     * and the location at 0.0.
     */
    private var userData: UserData.Result? = null

    /**
     * The image name the server knows: the stored one, replaced once a new upload succeeds.
     */
    private var userImage = ""
    /**
     * latitude, longitude and address move together: they are read from the credentials, sent to
     * the map as its start, replaced by request 22 and sent by continue.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var address = ""

    /**
     * The camera writes to this file and returns no data, so the path is kept here for request 44.
     */
    private var picturePath: File? = null

    /**
     * The sign-in presenter is shared with Home, whose profile refresh may still answer here, so
     * only the answer to this screen's own save is taken.
     */
    private var saving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddProfileInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarLayout.txtToolbarTitle.text = getString(R.string.profile)
        binding.toolbarLayout.imgToolbar.setImageResource(R.drawable.ic_user)
        initView()
        setClicks()
    }

    private fun initView() {
        // Injection must come first, because the presenters below are lateinit.
        EverIdApp.appInstance.appComponent.inject(this)
        signInPresenter.attachView(this)
        signInPresenter.attachApiInterface(retrofit)
        uploadPresenter.attachView(this)
        uploadPresenter.attachApiInterface(retrofit)

        // Only screen_tag 1 shows the back arrow.
        if (intent.getIntExtra("screen_tag", 0) == 1) {
            binding.toolbarLayout.imgToolbarBack.visibility = View.VISIBLE
        }
        userData = preferenceUtils.loginCredentials?.result
        binding.editName.setText(userData?.userProfileName ?: "")
        binding.editUserName.setText(userData?.userProfileUsername ?: "")
        binding.editEmail.setText(userData?.userEmail ?: "")
        binding.editPhoneNumber.setText(userData?.userMobile ?: "")
        binding.editBio.setText(userData?.userProfileBio ?: "")
        binding.editBusinessName.setText(userData?.user_profile_business_name ?: "")
        binding.editJobTitle.setText(userData?.user_profile_job_title ?: "")
        // The stored location is sent again unless another one is picked on the map.
        latitude = userData?.userLatitude?.toDoubleOrNull() ?: 0.0
        longitude = userData?.userLongitude?.toDoubleOrNull() ?: 0.0
        address = userData?.userProfileAddress ?: ""
        binding.editLocation.text = address
        userImage = userData?.userProfileImage ?: ""
        // Glide loads the picture by name from the upload folder only when isEmptyFiled does not
        // reject userImage; otherwise the layout's own image stays.
        if (!ValidationUtils.isEmptyFiled(userImage)) {
            Glide.with(this).load("https://media.example/uploads/original/" + userImage).into(binding.imUser)
        }
    }

    private fun setClicks() {
        binding.toolbarLayout.txtContinue.setOnClickListener(this)
        binding.toolbarLayout.imgToolbarBack.setOnClickListener(this)
        binding.userImageLayout.setOnClickListener(this)
        binding.editLocation.setOnClickListener(this)
    }

    /**
     * Only the four views given this listener in setClicks reach here, picked by id; any other id
     * does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_toolbar_back -> finish()
            R.id.txt_continue -> {
                when {
                    // Checks run in order on trimmed text, so only the first missing field is
                    // reported; the other fields may be sent blank.
                    ValidationUtils.isEmptyFiled(binding.editName.text.toString().trim()) ->
                        EverIdApp.appInstance.showToast(getString(R.string.please_enter_name))
                    ValidationUtils.isEmptyFiled(binding.editUserName.text.toString().trim()) ->
                        EverIdApp.appInstance.showToast(getString(R.string.please_enter_user_name))
                    else -> {
                        // Set before the request so that its reply passes the check in
                        // onUserLoggedInSuccessful or onUserLoggedInFailed.
                        saving = true
                        // AddProfileParams gets its values by position, so this order has to match
                        // its constructor. userImage is the stored name or the one from the last
                        // successful upload.
                        signInPresenter.addProfile(AddProfileParams(
                            binding.editName.text.toString().trim(),
                            binding.editPhoneNumber.text.toString().trim(),
                            binding.editEmail.text.toString().trim(),
                            binding.editUserName.text.toString().trim(),
                            userImage,
                            binding.editBio.text.toString().trim(),
                            latitude,
                            longitude,
                            address,
                            binding.editBusinessName.text.toString().trim(),
                            binding.editJobTitle.text.toString().trim()
                        ))
                    }
                }
            }
            // The map starts on the location picked so far, if any.
            R.id.edit_location -> startActivityForResult(
                Intent(this, MapScreenActivity::class.java)
                    .putExtra("latitude", latitude)
                    .putExtra("longitude", longitude)
                    .putExtra("address", address), 22
            )
            R.id.user_image_layout -> openGalleryDialog()
        }
    }

    /**
     * Builds a fresh sheet on each tap. Each choice closes it. On API 23 and up, the choice starts
     * its picker only when all its permissions are held; otherwise it asks for them with code 12
     * (camera) or 33 (gallery) so onRequestPermissionsResult can start it. Older versions grant
     * permissions at install, so the picker starts at once.
     */
    private fun openGalleryDialog() {
        val dialogBinding = ProfileBottomDialogBinding.inflate(layoutInflater)
        val mBottomSheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        mBottomSheetDialog.setContentView(dialogBinding.root)

        dialogBinding.llCamera.setOnClickListener {
            mBottomSheetDialog.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The camera also needs storage access, since cameraIntent has the photo written
                // to the public DCIM folder.
                if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) &&
                    PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                ) {
                    cameraIntent()
                } else {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 12)
                }
            } else {
                cameraIntent()
            }
        }

        dialogBinding.llGallery.setOnClickListener {
            mBottomSheetDialog.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    galleryIntent()
                } else {
                    requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 33)
                }
            } else {
                galleryIntent()
            }
        }

        mBottomSheetDialog.show()
    }

    private fun cameraIntent() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The name carries the second of the shot, as photo_yyyyMMdd_HHmmss.jpg, so two shots in
        // the same second share one path.
        val format = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        picturePath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/photo_$format.jpg")
        // EXTRA_OUTPUT makes the camera app save the full image at that path rather than returning
        // it in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picturePath))
        startActivityForResult(intent, 44)
    }

    private fun galleryIntent() {
        val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // The reply comes back as request 11 with the chosen content Uri in data.
        startActivityForResult(pickPhoto, 11)
    }

    // 11: picked from gallery, 44: taken with the camera, 22: location picked on the map
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any result other than RESULT_OK, such as a cancelled pick, changes nothing.
            11 -> if (resultCode == Activity.RESULT_OK) {
                try {
                    // The picked image is copied into the cache: a content Uri need not name a
                    // readable file (the DATA column is empty or unreadable on newer systems).
                    val imageUri = data?.data ?: throw NullPointerException("no image picked")
                    // The same cache file is shown and uploaded, so the preview matches what is
                    // sent.
                    val file = File(cacheDir, "photo_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + ".jpg")
                    // use closes both streams even if the copy fails; a null stream makes !!
                    // throw, which the catch below reports.
                    contentResolver.openInputStream(imageUri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                    Glide.with(this).load(file).into(binding.imUser)
                    // The server's answer arrives later in onUploadedSuccessful or
                    // onUploadedFailed.
                    uploadPresenter.upload(file.absolutePath)
                } catch (e: Exception) {
                    // Any failure in the block, such as missing data, becomes a short toast with
                    // the exception's message.
                    Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
            44 -> if (resultCode == Activity.RESULT_OK) {
                try {
                    Glide.with(this).load("file://" + picturePath?.absolutePath).into(binding.imUser)
                    // A null picturePath makes !! throw here, and the catch shows it as a toast.
                    uploadPresenter.upload(picturePath?.absolutePath!!)
                } catch (e: Exception) {
                    Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
            // A missing latitude or longitude extra reads as 0.0, and a missing address as empty
            // text.
            22 -> if (resultCode == Activity.RESULT_OK && data != null) {
                latitude = data.getDoubleExtra("latitude", 0.0)
                longitude = data.getDoubleExtra("longitude", 0.0)
                address = data.getStringExtra("address") ?: ""
                binding.editLocation.text = address
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // The picker starts only if every requested permission was granted; an empty result,
            // as after an interrupted request, counts as a refusal.
            12 -> if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                cameraIntent()
            } else {
                Toast.makeText(this, getString(R.string.please_allow_camera_permission), Toast.LENGTH_LONG).show()
            }
            // The gallery follows the same rule for its two storage permissions.
            33 -> if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                galleryIntent()
            } else {
                Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onUploadedSuccessful(response: ImageUploadResponse) {
        EverIdApp.appInstance.showToast(response.message)
        // A reply with success false still shows its message but keeps the previous image name.
        if (response.success) {
            userImage = response.imageName
        }
    }

    override fun onUploadedFailed(error: Int) {
        // error is a string resource id, turned into text here.
        EverIdApp.appInstance.showToast(getString(error))
    }

    override fun onUserLoggedInSuccessful(response: UserData) {
        if (!saving) return
        saving = false
        EverIdApp.appInstance.showToast(response.message!!)
        // The returned profile is marked complete before it is stored, so the saved credentials
        // show a finished profile; RESULT_OK then tells the caller the save went through. The !!
        // calls throw if message or success is missing.
        if (response.success!!) {
            response.result?.complete = true
            preferenceUtils.saveLoginCredential(response)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onUserLoggedInFailed(error: Int) {
        if (!saving) return
        // Clearing the flag means only a new continue will have its answer taken.
        saving = false
        EverIdApp.appInstance.showToast(getString(error))
    }
}
