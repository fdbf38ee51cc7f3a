/*
 * Shows one seminar passed in the launching intent under "bean": its name, joined members, date
 * and time range, short link, security code and QR code image. The copy and share buttons put the
 * link or code on the clipboard or into a plain-text share chooser. The QR button downloads the
 * image with Picasso, saves it as a PNG file and shares it through a FileProvider content URI.
 * Ending the seminar is sent to the injected presenter, whose answer comes back through the
 * EndSeminarContract.View callbacks; on success the activity returns RESULT_OK and finishes.
 */
package com.weldaza.app.seminar

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.app.locationapp.server.CommonResponse
import com.bumptech.glide.Glide
import com.weldaza.app.R
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.helper.FileValidationUtils
import com.weldaza.app.seminar.contract.EndSeminarContract
import com.weldaza.app.server.SeminarBean
import com.weldaza.app.utils.TextUtils
import com.weldaza.app.utils.TimeUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import retrofit2.Retrofit

class SeminarDetailActivity : BaseActivity(), View.OnClickListener, EndSeminarContract.View {
    /**
     * Read from the intent in initView; setView and the end-seminar click dereference it with !!,
     * so the activity expects the "bean" extra to be present.
     */
    private var seminarDetailBean: SeminarBean.Result? = null

    // Picasso holds its targets weakly; the share's target is kept here until the image arrives.
    private var shareTarget: Target? = null

    /**
     * Filled by appComponent.inject in initView and handed to the presenter as its API source.
     */
    @Inject
    lateinit var retrofit: Retrofit

    /**
     * Attached to this activity in initView; results of endSeminar arrive in
     * onSeminarEndSuccessful or onSeminarEndFailed.
     */
    @Inject
    lateinit var presenter: EndSeminarContract.Presenter

    /**
     * The layout must be set first, because initView and setClicks both look up views by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seminar_detail)
        initView()
        setClicks()
    }

    private fun initView() {
        seminarDetailBean = intent.getParcelableExtra("bean")
        // Injection must come before attachView and attachApiInterface, since both lateinit fields
        // are unset until inject runs and reading them earlier throws.
        EverIdApp.appInstance.appComponent.inject(this)
        presenter.attachView(this)
        presenter.attachApiInterface(retrofit)
        setView(seminarDetailBean)
    }

    /**
     * Date and times are reformatted separately: the date from yyyy-MM-dd to day, short month name
     * and year, the start and end times from full timestamps to 12-hour time with AM/PM.
     */
    private fun setView(seminarDetailBean: SeminarBean.Result?) {
        findViewById<TextView>(R.id.txt_title).text = seminarDetailBean?.seminarName
        findViewById<TextView>(R.id.join_members).text =
            TextUtils.getJoinMembersSpann(seminarDetailBean!!, this)

        val seminarDate: String? = TimeUtils.convertDate(
            seminarDetailBean.seminarDate.toString(),
            "yyyy-MM-dd",
            "dd MMM, yyyy",
            false
        )

        val startTime: String? = TimeUtils.convertDate(
            seminarDetailBean.seminarStarttime.toString(),
            "yyyy-MM-dd HH:mm:ss",
            "hh:mm a",
            true
        )

        val endTime: String? = TimeUtils.convertDate(
            seminarDetailBean.seminarEndtime.toString(),
            "yyyy-MM-dd HH:mm:ss",
            "hh:mm a",
            true
        )

        // Gives "<date> <start> To <end>"; if convertDate returns null for a part, %s writes the
        // text "null" in its place.
        findViewById<TextView>(R.id.txt_date).text =
            String.format("%s %s To %s", seminarDate, startTime, endTime)

        findViewById<EditText>(R.id.et_link).setText(seminarDetailBean.seminarShortlink)
        findViewById<EditText>(R.id.et_security_code).setText(seminarDetailBean.seminarSecuritycode)
        // Glide loads the QR image asynchronously, so the ImageView may fill in after the screen
        // is shown.
        Glide.with(this).load(seminarDetailBean.qrCodeImage)
            .into(findViewById<ImageView>(R.id.image_qrcode))
    }

    private fun setClicks() {
        findViewById<ImageView>(R.id.img_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.im_copy).setOnClickListener(this)
        findViewById<ImageView>(R.id.im_share_link).setOnClickListener(this)
        findViewById<ImageView>(R.id.im_copy_code).setOnClickListener(this)
        findViewById<ImageView>(R.id.im_share_code).setOnClickListener(this)
        findViewById<ImageView>(R.id.im_share_qr).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_end_seminar).setOnClickListener(this)
    }

    /**
     * The link and code are read from the EditTexts at click time, so whatever the fields hold
     * then is copied or shared, not necessarily the bean's values.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.app.everid.R.id.img_back -> onBackPressed()
            com.app.everid.R.id.im_copy -> {
                copyClipBoard("Link", findViewById<EditText>(R.id.et_link).text.toString())
            }
            com.app.everid.R.id.im_share_link -> {
                shareCode("Seminar Link", findViewById<EditText>(R.id.et_link).text.toString())
            }
            com.app.everid.R.id.im_copy_code -> {
                copyClipBoard(
                    "Security Code",
                    findViewById<EditText>(R.id.et_security_code).text.toString()
                )
            }
            com.app.everid.R.id.im_share_code -> {
                shareCode(
                    "Security Code",
                    findViewById<EditText>(R.id.et_security_code).text.toString()
                )
            }

            com.app.everid.R.id.im_share_qr -> {
                shareImage()
            }
            com.app.everid.R.id.txt_end_seminar -> {
                // The outcome arrives later in onSeminarEndSuccessful or onSeminarEndFailed.
                presenter.endSeminar(seminarDetailBean?.seminarId!!)
            }
        }
    }

    /**
     * The progress indicator stays up until Picasso calls either onBitmapLoaded or onBitmapFailed,
     * both of which hide it.
     */
    private fun shareImage() {
        showProgress()
        Picasso.get()
            .load(seminarDetailBean?.qrCodeImage)
            .into(object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
                    hideProgress()

                    // Saves the downloaded bitmap to a new file and turns it into a content URI
                    // that other apps can be given access to.
                    val bitmapUri = getLocalBitmapUri(bitmap!!)
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, bitmapUri)
                    }
                    // The grant loop below queries the chooser intent, so permissions go to each
                    // app that resolves it.
                    val cIntent = Intent.createChooser(intent, "Send using...")
                    val resInfoList: List<ResolveInfo> =
                        packageManager.queryIntentActivities(cIntent, PackageManager.MATCH_DEFAULT_ONLY)
                    // Let every app offered by the chooser access the shared image
                    for (resolveInfo in resInfoList) {
                        val packageName: String = resolveInfo.activityInfo.packageName
                        grantUriPermission(packageName, bitmapUri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    }
                    startActivity(cIntent)
                }

                override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                    hideProgress()
                    Toast.makeText(this@SeminarDetailActivity, e.localizedMessage, Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            }.also { shareTarget = it })
    }

    /**
     * Each call writes a new file named with the current time in milliseconds, e.g.
     * share_image_<millis>.png, so earlier shares are not overwritten. PNG is lossless, so the
     * quality value 90 has no effect. The authority string must match a FileProvider the app
     * declares. On an IOException the stack trace is printed and null is returned.
     */
    fun getLocalBitmapUri(bmp: Bitmap): Uri? {
        var bmpUri: Uri? = null
        try {
            val file: File = FileValidationUtils.fileGenerateWithQVersion(this, "share_image_" + System.currentTimeMillis() + ".png")
            val out = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
            out.close()
            bmpUri = FileProvider.getUriForFile(this, "com.app.everid.provider", file)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bmpUri
    }

    /**
     * The title goes in as the subject and the text as the body; the chooser lets the user pick
     * the receiving app.
     */
    private fun shareCode(shareTitle: String, shareText: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain";
            putExtra(Intent.EXTRA_SUBJECT, shareTitle);
            putExtra(Intent.EXTRA_TEXT, shareText);
        }

        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_using))
        startActivity(shareIntent)
    }

    /**
     * The label is used both as the clip's label and in the toast, e.g. "Copied Link".
     */
    private fun copyClipBoard(label: String, text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Copied $label", Toast.LENGTH_SHORT).show()
    }

    /**
     * The server message is always shown. Only a successful response sets RESULT_OK and closes the
     * screen, which makes SeminarFragment's launcher reload the selected tab.
     */
    override fun onSeminarEndSuccessful(response: CommonResponse) {
        EverIdApp.appInstance.showToast(response.message)
        if (response.success) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * error is a string resource id, resolved before it is shown.
     */
    override fun onSeminarEndFailed(error: Int) {
        EverIdApp.appInstance.showToast(getString(error))
    }
}
