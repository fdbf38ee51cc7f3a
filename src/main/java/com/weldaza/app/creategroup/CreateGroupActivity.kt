/*
 * Lets the user pick a group image from the camera or the gallery, uploads it, and then creates a
 * group from the uploaded image name and a typed name. After injection, both presenters are
 * attached to this activity and given the injected Retrofit before any click can start a request.
 * Image selection goes through a bottom sheet, runtime permission checks and
 * startActivityForResult. The result handler previews the file with Glide and passes its path to
 * the upload presenter. A successful upload stores the server's image name in groupImage, which
 * the create button requires. A successful create returns RESULT_OK and closes the screen.
 */
package com.weldaza.app.creategroup

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.app.locationapp.server.CommonResponse
import com.bumptech.glide.Glide
import com.chappy.restaurants.upload.ImageUploadResponse
import com.weldaza.app.R
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.creategroup.contract.CreateGroupContract
import com.weldaza.app.upload.contract.UploadContract
import com.weldaza.app.utils.ValidationUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import retrofit2.Retrofit

class CreateGroupActivity : BaseActivity(), CreateGroupContract.View, View.OnClickListener, UploadContract.View {

    @Inject
    lateinit var presenter: CreateGroupContract.Presenter

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var uploadPresenter: UploadContract.Presenter

    /**
     * Empty until onUploadedSuccessful gets a success response. The create click checks this
     * first, so a picked image whose upload failed still blocks creation.
     */
    private var groupImage = ""
    /**
     * Set by cameraIntent before the capture starts; the result branch for code 44 reads the
     * photo's path from here, not from the result intent.
     */
    private var picturePath: File? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_group)

        initView()
        setClicks()
    }

    private fun setClicks() {


        findViewById<TextView>(R.id.txt_create).setOnClickListener(this)
        findViewById<ImageView>(R.id.group_image).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_back).setOnClickListener(this)
    }

    private fun initView() {
        // Injection must come before the attach calls, since presenter, retrofit and
        // uploadPresenter are lateinit.
        EverIdApp.appInstance.appComponent.inject(this)
        presenter.attachView(this)
        presenter.attachApiInterface(retrofit)

        uploadPresenter.attachView(this)
        uploadPresenter.attachApiInterface(retrofit)

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreateGroupSuccessful(response: CommonResponse) {
        EverIdApp.appInstance.showToast(
            response.message
        )

        // The message toast appears whether or not success is true; only success sets RESULT_OK
        // for the caller and finishes the activity.
        if(response.success){

            setResult(Activity.RESULT_OK)
            finish()

        }

    }

    /**
     * error is used as a string resource id, so the presenter must report R.string values.
     */
    override fun onCreateGroupFailed(error: Int) {
        EverIdApp.appInstance.showToast(
            getString(
                error
            )
        )
    }

    override fun onClick(p0: View?) {
        when(p0?.id){
            com.app.everid.R.id.txt_create -> {
                // The checks run in order, image first and then name. Only when both are non-empty
                // does createGroup receive the uploaded image name, not the local path, together
                // with the entered name.
                if(ValidationUtils.isEmptyFiled(groupImage))
                    EverIdApp.appInstance.showToast(
                        getString(
                            R.string.please_select_group_image
                        )
                    )
                else if(ValidationUtils.isEmptyFiled(findViewById<EditText>(R.id.edit_group_name).text.toString()))
                    EverIdApp.appInstance.showToast(
                        getString(
                            R.string.please_enter_group_name
                        )
                    )
                else
                    presenter.createGroup(
                        groupImage,findViewById<EditText>(R.id.edit_group_name).text.toString()
                    )
            }

            com.app.everid.R.id.group_image -> {
                openGalleryDialog()
            }

            com.app.everid.R.id.img_back -> {
                onBackPressed()
            }

        }
    }


    private fun openGalleryDialog() {


        val view = LayoutInflater.from(this).inflate(R.layout.profile_bottom_dialog, null);

        val mBottomSheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        mBottomSheetDialog.setContentView(view)

        val llCamera = view.findViewById<LinearLayout>(R.id.ll_camera)
        val llGallery = view.findViewById<LinearLayout>(R.id.ll_gallery)
        // Dismissing first clears the sheet before a permission prompt or the camera screen
        // appears.
        llCamera.setOnClickListener {
            mBottomSheetDialog.dismiss()
            // Runtime permissions exist from API 23 (M). Below that, permissions granted at
            // install are enough and the camera starts directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                        this, Manifest.permission.CAMERA) &&
                    PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) &&
                    PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    cameraIntent()
                } else {
                    // Request code 12 is matched in onRequestPermissionsResult, which needs all
                    // three grants, in this array order, before calling cameraIntent.
                    requestPermissions(arrayOf(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE), 12)
                }
            } else {
                cameraIntent()
            }

        }


        llGallery.setOnClickListener {
            mBottomSheetDialog.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    galleryIntent()
                } else {
                    // Request code 33 routes to the gallery branch of onRequestPermissionsResult,
                    // which checks both grants.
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
        // The timestamp has one-second resolution and is used in the file name, so each capture
        // taken in a different second gets its own file.
        val format = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        picturePath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/photo_$format.jpg")
        // The file Uri passed as EXTRA_OUTPUT tells the camera app where to write the full-size
        // image.
        val uri = Uri.fromFile(picturePath)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        startActivityForResult(intent, 44)
    }

    private fun galleryIntent() {
        val pickPhoto = Intent(Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Request code 11 selects the gallery branch in onActivityResult.
        startActivityForResult(pickPhoto, 11)
    }


    // 11: picked from gallery, 44: taken with the camera
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        var filePath: String?

        when (requestCode) {
            11 -> if (resultCode == Activity.RESULT_OK) {
                try {
                    // A missing data Uri throws here and lands in the catch, which shows the
                    // exception message as a toast.
                    val imagePath = data?.data ?: throw NullPointerException("null cannot be cast to non-null type android.net.Uri")
                    // Resolves the picked content Uri to a file path by querying its DATA column
                    // and reading the first row.
                    val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                    val cursor = this.contentResolver?. query(imagePath, filePathColumn, null, null, null)
                    cursor?.moveToFirst()
                    val columnIndex = cursor?.getColumnIndex(filePathColumn[0])
                    filePath = cursor?.getString(columnIndex!!)
                    cursor?.close()
                    Glide.with(this).load("file://${filePath!!}").into(findViewById<ImageView>(R.id.group_image))
                    // The upload starts after the preview; groupImage is set only once the upload
                    // presenter reports success.
                    uploadPresenter.upload(filePath)
                } catch (e: Exception) {
                    Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
            44 -> if (resultCode == RESULT_OK) {
                try {
                    // Uses the path saved by cameraIntent, because the capture was written to that
                    // file.
                    Glide.with(this).load("file://" + picturePath?.absolutePath).into(findViewById<ImageView>(R.id.group_image))
                    // A null picturePath throws at !! and reaches the catch, which shows a toast
                    // instead of uploading.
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
            // The indexes follow the order of the array requested in openGalleryDialog: camera,
            // then write storage, then read storage.
            12 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                cameraIntent()
            }else {
                Toast.makeText(this, getString(R.string.please_allow_camera_permission), Toast.LENGTH_LONG).show()
            }
            33 -> {
                // Index 0 is read storage and index 1 is write storage, matching the gallery
                // request array.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED ) {
                    galleryIntent()
                }else {
                    Toast.makeText(this, getString(R.string.please_allow_storage_permission), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onUploadedSuccessful(
        response: ImageUploadResponse
    ) {
        EverIdApp.appInstance.showToast(
            response.message
        )

        if(response.success){
            // Stores the server-side image name, which createGroup later receives. On failure the
            // previous value is kept.
            groupImage = response.imageName
        }
    }

    override fun onUploadedFailed(
        error: Int
    ) {
        // As with create failures, error is a string resource id, and groupImage is left
        // unchanged.
        EverIdApp.appInstance.showToast(
            getString(
                error
            )
        )
    }

}
