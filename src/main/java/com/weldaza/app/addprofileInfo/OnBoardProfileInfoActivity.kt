/*
 * Asks for a username and a photo and saves them with the rest of the stored profile. initView
 * injects and attaches both presenters, then fills the username and userImage from the stored
 * credentials. A photo goes through the bottom sheet, a permission request (12 or 33) when needed,
 * the gallery (11) or camera (44), and an upload whose returned name replaces userImage. Continue
 * calls signInPresenter.addProfile, and a successful answer stores the credentials and opens
 * MyLinksActivity while this screen stays open beneath it.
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
import com.weldaza.app.databinding.ActivityOnBoardProfileInfoBinding
import com.weldaza.app.databinding.ProfileBottomDialogBinding
import com.weldaza.app.mylinks.MyLinksActivity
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
 * First onboarding step: the username and the photo. The photo is uploaded as soon as it is
 * picked; continue sends the profile through profile_add and goes on to MyLinksActivity.
 */
class OnBoardProfileInfoActivity : BaseActivity(), View.OnClickListener, SignInContract.View, UploadContract.View {

    /**
     * Set by appComponent.inject in initView, like the two presenters below; using any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var signInPresenter: SignInContract.Presenter

    @Inject
    lateinit var uploadPresenter: UploadContract.Presenter

    private lateinit var binding: ActivityOnBoardProfileInfoBinding
    /**
     * Null when no credentials are stored; the username then starts empty, and continue sends
     * empty text for the other profile fields.
     */
    private var userData: UserData.Result? = null

    /**
     * The image name the server knows: the stored one, replaced once a new upload succeeds.
     */
    private var userImage = ""

    /**
     * The camera writes to this file and returns no data, so the path is kept here for request 44.
     */
    private var picturePath: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardProfileInfoBinding.inflate(layoutInflater)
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

        userData = preferenceUtils.loginCredentials?.result
        binding.editUserName.setText(userData?.userProfileUsername ?: "")
        // The stored image name is kept, so continue sends it again if no new photo is uploaded.
        userImage = userData?.userProfileImage ?: ""
        if (!ValidationUtils.isEmptyFiled(userImage)) {
            Glide.with(this).load("https://media.example/uploads/original/" + userImage).into(binding.imUser)
        }
    }

    private fun setClicks() {
        binding.toolbarLayout.txtContinue.setOnClickListener(this)
        binding.userImageLayout.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.txt_continue -> {
                // Only the trimmed username is checked; the name and the other stored fields are
                // not validated here.
                if (ValidationUtils.isEmptyFiled(binding.editUserName.text.toString().trim())) {
                    EverIdApp.appInstance.showToast(getString(R.string.please_enter_user_name))
                } else {
                    // Only the username and the photo are asked here; the rest of the profile is
                    // sent as stored.
                    signInPresenter.addProfile(
                        AddProfileParams(
                            userData?.userProfileName ?: "",
                            userData?.userMobile ?: "",
                            userData?.userEmail ?: "",
                            binding.editUserName.text.toString().trim(),
                            userImage,
                            userData?.userProfileBio ?: "",
                            0.0,
                            0.0,
                            "",
                            userData?.user_profile_business_name ?: "",
                            userData?.user_profile_job_title ?: ""
                        )
                    )
                }
            }
            // Any other id does nothing; only continue and the image area are given this listener.
            R.id.user_image_layout -> openGalleryDialog()
        }
    }

    /**
     * A fresh sheet is built on every tap. Each option closes it. On API 23 and up, the option
     * starts its picker only when its permissions are held; otherwise it asks with code 12 or 33,
     * which onRequestPermissionsResult turns back into a picker launch. Below API 23 the picker
     * starts at once.
     */
    private fun openGalleryDialog() {
        val dialogBinding = ProfileBottomDialogBinding.inflate(layoutInflater)
        val mBottomSheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        mBottomSheetDialog.setContentView(dialogBinding.root)

        dialogBinding.llCamera.setOnClickListener {
            mBottomSheetDialog.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Camera capture needs storage access too, because the photo is written to the
                // public DCIM folder.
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
        val format = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // Named by the second of the shot, photo_yyyyMMdd_HHmmss.jpg, so shots within one second
        // share a path.
        picturePath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/photo_$format.jpg")
        // EXTRA_OUTPUT has the camera app save the full image at that path instead of returning it
        // in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picturePath))
        startActivityForResult(intent, 44)
    }

    private fun galleryIntent() {
        val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // The choice returns as request 11 with its content Uri in data.
        startActivityForResult(pickPhoto, 11)
    }

    // 11: picked from gallery, 44: taken with the camera
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A cancelled pick, or any result other than RESULT_OK, leaves the photo and userImage
            // as they were.
            11 -> if (resultCode == Activity.RESULT_OK) {
                try {
                    // The picked image is copied into the cache: a content Uri need not name a
                    // readable file (the DATA column is empty or unreadable on newer systems).
                    val imageUri = data?.data ?: throw NullPointerException("no image picked")
                    // Shown and uploaded from this one cache file, so the preview is exactly what
                    // is sent.
                    val file = File(cacheDir, "photo_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + ".jpg")
                    // Both streams are closed by use even on failure; if openInputStream gives
                    // null, !! throws into the catch.
                    contentResolver.openInputStream(imageUri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                    Glide.with(this).load(file).into(binding.imUser)
                    // Only the upload starts here; the new name reaches userImage later, in
                    // onUploadedSuccessful.
                    uploadPresenter.upload(file.absolutePath)
                } catch (e: Exception) {
                    // Every failure in the block, including a missing Uri, is reported as a short
                    // toast.
                    Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
            44 -> if (resultCode == Activity.RESULT_OK) {
                try {
                    Glide.with(this).load("file://" + picturePath?.absolutePath).into(binding.imUser)
                    // If picturePath is null, !! throws and the catch turns it into a toast.
                    uploadPresenter.upload(picturePath?.absolutePath!!)
                } catch (e: Exception) {
                    Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // The picker opens only when every requested permission came back granted; an empty
            // array, as after an interrupted request, counts as denied.
            12 -> if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                cameraIntent()
            } else {
                Toast.makeText(this, getString(R.string.please_allow_camera_permission), Toast.LENGTH_LONG).show()
            }
            // The gallery follows the same rule with its two storage permissions.
            33 -> if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                galleryIntent()
            } else {
                Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onUploadedSuccessful(response: ImageUploadResponse) {
        EverIdApp.appInstance.showToast(response.message)
        // With success false the message is still shown, but userImage keeps its earlier name.
        if (response.success) {
            userImage = response.imageName
        }
    }

    override fun onUploadedFailed(error: Int) {
        // error is a string resource id.
        EverIdApp.appInstance.showToast(getString(error))
    }

    /**
     * No flag filters answers here, so any success the sign-in presenter reports to this view is
     * handled as the save's reply.
     */
    override fun onUserLoggedInSuccessful(response: UserData) {
        EverIdApp.appInstance.showToast(response.message!!)
        // The !! calls throw if message or success is missing from the reply.
        if (response.success!!) {
            // Still onboarding: the profile stays incomplete and the links step follows.
            response.result?.complete = false
            preferenceUtils.saveLoginCredential(response)
            // This screen is not finished, so Back from MyLinksActivity returns here.
            startActivity(Intent(this, MyLinksActivity::class.java))
        }
    }

    override fun onUserLoggedInFailed(error: Int) {
        // Nothing else changes, so continue can be tapped again.
        EverIdApp.appInstance.showToast(getString(error))
    }
}
