/*
 * Collects a seminar's name, date and start and end times, checks them, and asks the injected
 * presenter to create the seminar; the presenter answers through onCreateSeminarSuccessful or
 * onCreateSeminarFailed. On success, a dialog the user cannot cancel shows the returned security
 * code, short link and QR image. Closing the dialog finishes with RESULT_OK. Its done view first
 * checks storage permissions, with request code 66 resuming in onRequestPermissionsResult.
 * shareSeminarCode then loads the QR with Picasso, writes it to a PNG served through a
 * FileProvider and opens a share chooser. seminarToShare and shareTarget carry state across these
 * asynchronous permission and image callbacks.
 */
package com.weldaza.app.seminar

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.weldaza.app.R
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.helper.FileValidationUtils
import com.weldaza.app.seminar.contract.CreateSeminarContract
import com.weldaza.app.server.CreateSeminarParams
import com.weldaza.app.server.SeminarBean
import com.weldaza.app.utils.TimeUtils
import com.weldaza.app.utils.ValidationUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_create_seminar.*

import retrofit2.Retrofit

class CreateSeminarActivity : BaseActivity(), View.OnClickListener, CreateSeminarContract.View {

    // Picasso holds its targets weakly; the share's target is kept here until the image arrives.
    private var shareTarget: Target? = null

    // The seminar whose code is shared once the storage permission asked with code 66 is granted.
    private var seminarToShare: SeminarBean.Result? = null

    /**
     * Both lateinit fields are filled by the app component's inject call in initView; reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var retrofit: Retrofit
    @Inject
    lateinit var presenter: CreateSeminarContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before initView and setClicks, because the synthetic view
        // properties they use look up views in it.
        setContentView(R.layout.activity_create_seminar)
        initView()
        setClicks()
    }

    private fun initView() {
        // Injection has to come before attachView and attachApiInterface, which read the lateinit
        // presenter and retrofit fields.
        EverIdApp.appInstance.appComponent.inject(this@CreateSeminarActivity)
        presenter.attachView(this)
        presenter.attachApiInterface(retrofit)
    }

    private fun setClicks() {
        img_back.setOnClickListener(this)
        edit_seminar_date.setOnClickListener(this)
        edit_start_time.setOnClickListener(this)
        edit_end_time.setOnClickListener(this)
        txt_create.setOnClickListener(this)
    }

    /**
     * Views are dispatched by id; a null view or an unlisted id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                onBackPressed()
            }
            R.id.edit_seminar_date -> {
                TimeUtils.showDatePickerDialogForText(this, edit_seminar_date)
            }
            R.id.edit_start_time -> {
                TimeUtils.showTimePickerDialogForText(this, edit_start_time)
            }
            R.id.edit_end_time -> {
                TimeUtils.showTimePickerDialogForText(this, edit_end_time)
            }
            R.id.txt_create -> {
                // Fields are checked in form order and only the first empty one is reported. For
                // example, a filled name with an empty date shows the select-date toast, and no
                // request is sent.
                if (ValidationUtils.isEmptyFiled(edit_seminar_name.text.toString())) {
                    EverIdApp.appInstance.showToast(getString(R.string.please_enter_seminar_name))
                } else if (ValidationUtils.isEmptyFiled(edit_seminar_date.text.toString())) {
                    EverIdApp.appInstance.showToast(getString(R.string.please_select_date))
                } else if (ValidationUtils.isEmptyFiled(edit_start_time.text.toString())) {
                    EverIdApp.appInstance.showToast(getString(R.string.please_select_start_time))
                } else if (ValidationUtils.isEmptyFiled(edit_end_time.text.toString())) {
                    EverIdApp.appInstance.showToast(getString(R.string.please_select_end_time))
                } else {
                    // The date is reformatted from dd/MM/yyyy to yyyy-MM-dd, and both times go
                    // through convert12to24Time; the last four arguments are fixed literals.
                    val params = CreateSeminarParams(
                        edit_seminar_name.text.toString(), TimeUtils.convertDate(
                            edit_seminar_date.text.toString(), "dd/MM/yyyy",
                            "yyyy-MM-dd", false
                        ),
                        TimeUtils.convert12to24Time(edit_start_time.text.toString()),
                        TimeUtils.convert12to24Time(edit_end_time.text.toString()),
                        "stripe",
                        "test",
                        "0.0",
                        "123"
                    )
                    presenter.createSeminar(params)
                }
            }
        }
    }

    override fun onCreateSeminarSuccessful(response: SeminarBean) {
        // Both message and success must be non-null, because the !! operators throw otherwise;
        // when success is false, only the toast appears.
        EverIdApp.appInstance.showToast(response.message!!)
        if (response.success!!) {
            // Only the first entry of result is shown, and a null or empty list throws here.
            seminarCodeDialog(response.result?.get(0)!!)
        }
    }

    /**
     * error is a string resource id supplied by the presenter.
     */
    override fun onCreateSeminarFailed(error: Int) {
        EverIdApp.appInstance.showToast(getString(error))
    }

    private fun seminarCodeDialog(seminarBean: SeminarBean.Result) {
        // This placeholder Dialog is replaced at the builder.create() call below. The click
        // lambdas capture the variable, not the value, so they dismiss the dialog that is actually
        // shown.
        var codeDialog: Dialog = Dialog(this)
        val builder = AlertDialog.Builder(this)
        // Back presses and outside touches will not close the dialog; only the close and done
        // views end it.
        builder.setCancelable(false)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_meeting_code, null)

        val code = dialogView.findViewById<TextView>(R.id.meeting_code)!!
        val url = dialogView.findViewById<TextView>(R.id.meeting_url)!!
        val back = dialogView.findViewById<ImageView>(R.id.im_close)!!
        val qrImage = dialogView.findViewById<ImageView>(R.id.qr_image)
        val tv_title = dialogView.findViewById<TextView>(R.id.txt_title)
        code.text = seminarBean.seminarSecuritycode
        // A null short link is rendered as the text "null" by the string template.
        url.text = "${seminarBean.seminarShortlink}"
        Glide.with(this)
            .load(seminarBean.qrCodeImage)
            .apply(RequestOptions().placeholder(R.drawable.ic_user_black))
            .into(qrImage)
        tv_title.text = getString(R.string.success_seminar_text)


        builder.setView(dialogView)
        val done = dialogView.findViewById<TextView>(R.id.done)
        // Closing without sharing still reports RESULT_OK to the caller before finishing.
        back.setOnClickListener {
            codeDialog.dismiss()
            setResult(Activity.RESULT_OK)
            finish()
        }
        done.setOnClickListener {
            codeDialog.dismiss()
            // Kept for onRequestPermissionsResult, which shares it once storage is granted.
            seminarToShare = seminarBean

            // Below Android M, permissions are granted at install time, so sharing starts at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Each check compares against PERMISSION_DENIED, so sharing proceeds only when
                // both read and write storage are already granted.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    != PackageManager.PERMISSION_DENIED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    != PackageManager.PERMISSION_DENIED
                ) {
                    shareSeminarCode(seminarBean)
                } else requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    66
                )
            } else {
                shareSeminarCode(seminarBean)
            }
        }
        codeDialog = builder.create()
        codeDialog.show()

    }

    /**
     * A grant shares the seminar that asked; a refusal ends the flow as the close view does, since
     * the code dialog is already gone.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are ignored here.
        if (requestCode == 66) {
            // An interrupted request delivers an empty grantResults array, which fails the size
            // test and takes the refusal path.
            if (grantResults.size == 2 && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                shareSeminarCode(seminarToShare!!)
            } else {
                EverIdApp.appInstance.showToast(getString(R.string.please_allow_camera_permission))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * The progress indicator stays up until one of the target's callbacks runs.
     */
    private fun shareSeminarCode(seminarBean: SeminarBean.Result) {

        showProgress()
        Picasso
            .get()
            .load(seminarBean.qrCodeImage)
            .into(object :
                Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    hideProgress()
                    // finish() only marks the activity to close; the remaining statements still
                    // run, and the chooser is started from this activity.
                    setResult(Activity.RESULT_OK)
                    finish()
                    // Without a written file there is nothing to share; the user is told so.
                    val bmpUri =
                        this@CreateSeminarActivity.getLocalBitmapUri(bitmap!!)
                            ?: return EverIdApp.appInstance.showToast(getString(R.string.error_unknown))

                    // Nullable fields turned into text here appear as "null" in the shared
                    // message.
                    val shareBody =
                        ("Seminar Name: " + seminarBean.seminarName.toString() + "\n\nSeminar Period: " + seminarBean.seminarStarttime + " To " + seminarBean.seminarEndtime +
                                " \n\nSeminar Code: " + seminarBean.seminarSecuritycode.toString() + "\n\nSeminar URL: " + seminarBean.seminarShortlink)
                    val shareIntent =
                        Intent(Intent.ACTION_SEND)
                    // The intent carries both the text body and the image stream, and is typed as
                    // an image so image-capable apps are offered.
                    shareIntent.type = "image/*"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri)
                    val chooser = Intent.createChooser(shareIntent, "Send using...")
                    val resInfoList: List<ResolveInfo> =
                        this@CreateSeminarActivity.packageManager.queryIntentActivities(
                            shareIntent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        )
                    // Let every app that can take the share (not the chooser itself) read the image
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        // Read and write access to the content URI is granted per package, because
                        // the share intent itself sets no grant flags.
                        this@CreateSeminarActivity.grantUriPermission(
                            packageName,
                            bmpUri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                    this@CreateSeminarActivity.startActivity(chooser)
                }

                // On failure, the activity stays open and no result is set; only the error message
                // is shown.
                override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                    hideProgress()
                    Toast.makeText(this@CreateSeminarActivity, e.localizedMessage, Toast.LENGTH_SHORT)
                        .show()
                }

                // No placeholder is shown while loading; the progress indicator from
                // shareSeminarCode covers this wait.
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

            }.also { shareTarget = it })
    }

    /**
     * Returns a content URI for the written PNG, or null when an IOException occurs while creating
     * or writing the file.
     */
    fun getLocalBitmapUri(bmp: Bitmap): Uri? {
        var bmpUri: Uri? = null
        try {
            // The timestamp in the name gives each share its own file, so earlier images are not
            // overwritten.
            val file: File = FileValidationUtils.fileGenerateWithQVersion(this, "share_image_" + System.currentTimeMillis() + ".png")
            val out = FileOutputStream(file)
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
            out.close()
            // The authority must match a FileProvider declared for the app, and the file must lie
            // within the paths that provider exposes.
            bmpUri = FileProvider.getUriForFile(this, "com.app.everid.provider", file)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bmpUri
    }

    /**
     * Confirms leaving before the seminar is created. OK sets RESULT_OK and finishes, while Cancel
     * only dismisses the dialog and keeps the form.
     */
    private fun alertDialog() {
        var alertDialog: AlertDialog? = null
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Alert")
        builder.setMessage("If you back without create seminar then you lost your payment we are not responsible for your lost!!")
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            kotlin.run {
                dialog.dismiss()
                setResult(Activity.RESULT_OK)
                finish()
            }

        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            kotlin.run {
                dialog.dismiss()
            }

        }
        alertDialog = builder.create()
        alertDialog.show()
    }
}
