/*
 * Shows the user's meetings in a list and lets them host a new one. A two-position toggle picks
 * which presenter request fills the list: position 0 calls getJoinMeetingsList and position 1
 * calls getMeetings. Hosting runs as a chain of callbacks. The validated dialog calls
 * presenter.createMeeting, then a Firebase short dynamic link is built, then
 * presenter.updateMeetingShortLink stores it. After that a QR code of the link is rendered, shown
 * in a code dialog, and shared as a PNG file with text. Injection and presenter attachment in
 * initView must happen before any presenter call. pendingShare is shared between the two share
 * paths and the permission result for request code 66.
 */
package com.weldaza.app.meeting

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.locationapp.server.CommonResponse
import com.weldaza.app.R
import com.weldaza.app.app.BaseFragment
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.helper.FileValidationUtils
import com.weldaza.app.joinuser.JoinUsersActivity
import com.weldaza.app.meeting.adapter.MeetingAdapter
import com.weldaza.app.meeting.contract.MeetingsContract
import com.weldaza.app.server.MeetingBean
import com.weldaza.app.utils.TimeUtils
import com.weldaza.app.utils.ValidationUtils
import com.github.sumimakito.awesomeqr.AwesomeQrRenderer
import com.github.sumimakito.awesomeqr.option.RenderOption
import com.github.sumimakito.awesomeqr.option.color.Color
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_meeting.*
import kotlinx.android.synthetic.main.layout_no_data_found.*

import retrofit2.Retrofit

/**
 * Acts as the contract's View for presenter callbacks, as the adapter's row listener for share and
 * open, and as the click listener for the add button.
 */
class MeetingFragment : BaseFragment(), MeetingsContract.View, MeetingAdapter.OnItemClickListeners,
    View.OnClickListener {

    /**
     * Filled by the inject call in initView, so touching it before onViewCreated throws for an
     * uninitialized lateinit.
     */
    @Inject
    lateinit var presenter: MeetingsContract.Presenter

    /**
     * Handed to the presenter through attachApiInterface so it can build its API calls.
     */
    @Inject
    lateinit var retrofit: Retrofit
    /**
     * Holds the host-meeting dialog. It is dismissed only in onCreateMeetingSuccessful on success,
     * so a failed create leaves it open for the user to correct.
     */
    private var alertDialog: Dialog? = null
    // The share that waits for the storage permission asked with code 66.
    private var pendingShare: (() -> Unit)? = null

    /**
     * Inflates without attaching. The synthetic view references used in the other methods resolve
     * against this layout once it is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_meeting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first because it injects and attaches the presenter that every later
        // request needs.
        initView()
        setClicks()
    }

    private fun initView() {
        // Must come before attachView and attachApiInterface, since both use the injected lateinit
        // fields.
        EverIdApp.appInstance.appComponent.inject(this)
        presenter.attachView(this)
        presenter.attachApiInterface(retrofit)
        // The first load uses the same request as toggle position 0.
        presenter.getJoinMeetingsList()
        // Positions other than 0 and 1 trigger nothing.
        segmentedButtonGroup.setOnPositionChangedListener {
            when (it) {
                0 -> {
                    presenter.getJoinMeetingsList()
                }
                1 -> {
                    presenter.getMeetings()
                }
            }
        }
    }

    private fun setClicks() {
        img_add.setOnClickListener(this)
    }

    override fun onMeetingGetSuccessful(response: MeetingBean) {
        // The response can arrive after the fragment is detached or hidden. In that case nothing
        // is touched, and a hidden fragment's list is not updated.
        if (context != null && isVisible) {
            // success is forced non-null, so a response without it throws here.
            if (response.success!!) {
                setMeetingsAdapter(response.meeting)
            } else {
                no_data_layout.visibility = View.VISIBLE
                meeting_recycle.visibility = View.GONE
            }
        }
    }

    /**
     * Each call builds a new layout manager and adapter, so switching the toggle replaces the list
     * instead of appending to it. A null or zero-size list shows the no-data layout instead.
     */
    private fun setMeetingsAdapter(meeting: ArrayList<MeetingBean.Meeting>?) {
        if (meeting != null && meeting.size > 0) {
            no_data_layout.visibility = View.GONE
            meeting_recycle.visibility = View.VISIBLE
            meeting_recycle.layoutManager = LinearLayoutManager(requireContext())
            val adapter = MeetingAdapter(requireContext(), this)
            meeting_recycle.adapter = adapter
            adapter.addItemsList(meeting)
        } else {
            no_data_layout.visibility = View.VISIBLE
            meeting_recycle.visibility = View.GONE
        }
    }

    override fun onMeetingGetFailed(error: Int) {
        if (context != null && isVisible) {
            no_data_layout.visibility = View.VISIBLE
            meeting_recycle.visibility = View.GONE
            // error is a string resource id supplied by the presenter, shown as the no-data
            // message.
            txt_no_data.text = getString(error)
        }
    }

    override fun onCreateMeetingSuccessful(response: MeetingBean) {
        // The server message is toasted whether or not creation succeeded.
        EverIdApp.appInstance.showToast(response.message.toString())
        if (response.success!!) {
            alertDialog?.dismiss()
            // Only the first meeting in the response is used. A successful response with a null or
            // empty list throws here.
            val meetingBean = response.meeting?.get(0)!!
            createDynamicLink(meetingBean, response.meetingCode.toString())
        }
    }

    /**
     * The deep link is meetingUrl followed by "&meetingID=" and the id, so meetingUrl is expected
     * to already carry a query string. For example, a URL ending "?c=1" with id 5 ends in
     * "?c=1&meetingID=5". The progress shown here stays up until the code dialog or a failure
     * branch hides it.
     */
    private fun createDynamicLink(meetingBean: MeetingBean.Meeting, meetingCode: String) {
        showProgress()
        // Both listeners are registered with the activity, so they are dropped when the activity
        // stops.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(meetingBean.meetingUrl + "&meetingID=" + meetingBean.meetingId))
            .setDomainUriPrefix("https://links.example")
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder("com.app.everid").build())
            .setIosParameters(DynamicLink.IosParameters.Builder("com.app.everid").setAppStoreId("YOUR_APP_STORE_ID").build())
            .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
            .addOnCompleteListener(requireActivity()) {
                // On success the progress stays visible. The chain continues in
                // onUpdateMeetingSuccessful once the presenter has stored the link.
                if (it.isSuccessful) {
                    val shortLink = it.result.shortLink
                    if (shortLink != null) {
                        presenter.updateMeetingShortLink(meetingBean, meetingCode, shortLink)
                    } else {
                        // No short link returned, request a new one
                        hideProgress()
                        // Each retry shows the progress again and builds the same link from the
                        // same inputs.
                        createDynamicLink(meetingBean, meetingCode)
                    }
                } else {
                    // A failed task also reaches the failure listener below, so hideProgress runs
                    // twice for it.
                    hideProgress()
                }
            }.addOnFailureListener(requireActivity()) { exception ->
                hideProgress()
                exception.printStackTrace()
            }
    }

    /**
     * Renders the stored short link as a QR bitmap off the UI thread, then opens the code dialog
     * with it.
     */
    private fun generateQrCode(meetingBean: MeetingBean.Meeting, meetingCode: String, shortLink: Uri) {
        val qrCodeColor = Color()
        qrCodeColor.light = android.graphics.Color.WHITE
        qrCodeColor.dark = ContextCompat.getColor(requireContext(), R.color.black)
        qrCodeColor.background = ContextCompat.getColor(requireContext(), R.color.white)
        qrCodeColor.auto = false

        val renderOption = RenderOption()
        renderOption.content = shortLink.toString()
        // Size and border values are passed to the renderer as given. shareQrCode uses the same
        // values so both images match.
        renderOption.size = 800
        renderOption.borderWidth = 20
        // Level M is the standard QR correction level that recovers roughly 15 percent of damaged
        // modules.
        renderOption.ecl = ErrorCorrectionLevel.M
        renderOption.patternScale = 1.00f

        renderOption.roundedPatterns = false
        renderOption.clearBorder = true
        renderOption.color = qrCodeColor

        // The callbacks post their view work to the UI thread, because the dialog and the link
        // request both touch views.
        AwesomeQrRenderer.renderAsync(
            renderOption,
            { result ->
                if (result.bitmap != null) {
                    val qrCodeBitmap = result.bitmap
                    requireActivity().runOnUiThread {
                        meetingCodeDialog(meetingBean, meetingCode, shortLink, qrCodeBitmap!!)
                    }
                }
            }, {
                it.printStackTrace()
                // A render failure restarts from link creation. That requests a new short link and
                // stores it again, replacing the one just saved. It touches views, so it runs on
                // the UI thread.
                requireActivity().runOnUiThread { createDynamicLink(meetingBean, meetingCode) }
            })
    }

    /**
     * Hides the progress started in createDynamicLink. The dialog is not cancelable, so only the
     * close icon or Done button closes it.
     */
    private fun meetingCodeDialog(meetingBean: MeetingBean.Meeting, meetingCode: String, shortLink: Uri, qrCodeBitmap: Bitmap) {
        hideProgress()
        // This first Dialog is replaced by the builder's dialog before showing. The click lambdas
        // read the var when clicked, so they dismiss the one actually shown.
        var dialog: Dialog? = Dialog(requireContext())
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setCancelable(false)
        val layoutView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_meeting_code, null)
        val tvMeetingCode = layoutView.findViewById<TextView>(R.id.meeting_code)
        val tvMeetingUrl = layoutView.findViewById<TextView>(R.id.meeting_url)
        val ivClose = layoutView.findViewById<ImageView>(R.id.im_close)
        val ivQR = layoutView.findViewById<ImageView>(R.id.qr_image)
        tvMeetingCode.text = meetingCode
        tvMeetingUrl.text = shortLink.toString()
        ivQR.setImageBitmap(qrCodeBitmap)
        dialogBuilder.setView(layoutView)
        val btnDone = layoutView.findViewById<TextView>(R.id.done)
        ivClose.setOnClickListener {
            dialog?.dismiss()
            // Closing refreshes the own-meetings list, which now includes the new meeting. Done
            // does not refresh.
            presenter.getMeetings()
        }
        btnDone.setOnClickListener {
            dialog?.dismiss()
            // The code dialog is dismissed before the permission check. If permission has to be
            // requested, the share waits in pendingShare until it is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Each check result is either granted or denied, so "not denied" means granted.
                // Both storage permissions must be held to share at once.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_DENIED
                ) {
                    shareMeetingCode(meetingBean, shortLink.toString(), qrCodeBitmap)
                } else {
                    pendingShare = { shareMeetingCode(meetingBean, shortLink.toString(), qrCodeBitmap) }
                    // The answer comes back in onRequestPermissionsResult under code 66, which
                    // then runs the stored pendingShare.
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), 66
                    )
                }
            } else {
                shareMeetingCode(meetingBean, shortLink.toString(), qrCodeBitmap)
            }
        }
        // Assigned before show so the click lambdas above see the dialog that is on screen.
        dialog = dialogBuilder.create()
        dialog.show()
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 66 is used by both share paths. pendingShare holds whichever share set it last.
        if (requestCode == 66) {
            // Indices 0 and 1 follow the order of the two permissions in the request. An empty
            // array means the request was interrupted, and it is treated as a refusal.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED)
                EverIdApp.appInstance.showToast(getString(R.string.please_allow_camera_permission))
            else pendingShare?.invoke()
            // Cleared after either outcome so a later grant cannot replay an old share.
            pendingShare = null
        }
    }

    /**
     * Writes the bitmap to a PNG file, builds the text body and opens a chooser for ACTION_SEND.
     * The bitmap is forced non-null, so a null argument throws.
     */
    fun shareMeetingCode(meetingBean: MeetingBean.Meeting, shortLink: String, qrCodeBitmap: Bitmap?) {
        // generateQrImage gives null when writing failed; nothing is shared then.
        val shareFile = generateQrImage(qrCodeBitmap!!)
        if (shareFile == null) {
            EverIdApp.appInstance.showToast(getString(R.string.error_unknown))
            return
        }
        // The period line reads, for example, "Meeting Period: 30 Minute" for a 30-minute meeting.
        val shareBody =
            "Meeting Name: ${meetingBean.meetingName}" + "\n\nMeeting Period: ${meetingBean.meetingMinuteTime} Minute" +
                    "\n\nMeeting Code: ${meetingBean.meetingCode}" + "\n\nMeeting URL: ${shortLink}"
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.putExtra(
                Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    requireContext(), requireActivity().applicationContext.packageName + ".provider", shareFile
                )
            )
        } else {
            // Below API 24 a plain file URI can still be handed to the receiving app.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile))
        }
        startActivity(Intent.createChooser(shareIntent, "Share Using"))
    }

    /**
     * Synchronized on the fragment, so overlapping calls write their files one at a time. The name
     * has millisecond precision, so two calls get distinct files unless they fall in the same
     * millisecond.
     */
    @Synchronized
    fun generateQrImage(bitmap: Bitmap): File? {
        val fileName = "QR_" + SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(Date()) + ".png"
        val qrImgPath = FileValidationUtils.fileGenerateWithQVersion(requireContext(), fileName)
        try {
            val out = FileOutputStream(qrImgPath)
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // Returning null tells shareMeetingCode to toast an error instead of sharing.
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return qrImgPath
    }

    override fun onCreateMeetingFailed(error: Int) {
        EverIdApp.appInstance.showToast(getString(error))
    }

    /**
     * The QR is rendered only after the server has accepted the short link. Otherwise the progress
     * from createDynamicLink is hidden and the server message shown.
     */
    override fun onUpdateMeetingSuccessful(response: CommonResponse, meetingBean: MeetingBean.Meeting, meetingCode: String, shortLink: Uri) {
        if (response.success) {
            generateQrCode(meetingBean, meetingCode, shortLink)
        } else {
            hideProgress()
            EverIdApp.appInstance.showToast(response.message)
        }
    }

    override fun onUpdateMeetingFailed(error: Int) {
        EverIdApp.appInstance.showToast(getString(error))
    }

    /**
     * Same guard as the list callbacks: the progress view is changed only while attached and
     * visible.
     */
    override fun showOnScreenProgress() {
        if (context != null && isVisible)
            layout_progress.visibility = View.VISIBLE
    }

    override fun hideOnScreenProgress() {
        if (context != null && isVisible)
            layout_progress.visibility = View.GONE
    }

    /**
     * Uses the same permission gate and code 66 as the Done button. The share itself rebuilds the
     * QR from the meeting's stored short link.
     */
    override fun onShareClick(item: MeetingBean.Meeting) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_DENIED
            ) {
                shareQrCode(item)
            } else {
                pendingShare = { shareQrCode(item) }
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 66
                )
            }
        } else {
            shareQrCode(item)
        }
    }

    /**
     * Uses the same render options as generateQrCode, with the stored short link as content. It
     * shows no progress, and a render error is only logged.
     */
    private fun shareQrCode(meetingBean: MeetingBean.Meeting) {
        val qrCodeColor = Color()
        qrCodeColor.light = android.graphics.Color.WHITE
        qrCodeColor.dark = ContextCompat.getColor(requireContext(), R.color.black)
        qrCodeColor.background = ContextCompat.getColor(requireContext(), R.color.white)
        qrCodeColor.auto = false

        val renderOption = RenderOption()
        renderOption.content = meetingBean.meetingShortlink.toString()
        renderOption.size = 800
        renderOption.borderWidth = 20
        renderOption.ecl = ErrorCorrectionLevel.M
        renderOption.patternScale = 1.00f

        renderOption.roundedPatterns = false
        renderOption.clearBorder = true
        renderOption.color = qrCodeColor

        AwesomeQrRenderer.renderAsync(renderOption, { result ->
            if (result.bitmap != null) {
                requireActivity().runOnUiThread {
                    shareMeetingCode(meetingBean, meetingBean.meetingShortlink.toString(), result.bitmap)
                }
            }
        }, { it.printStackTrace() })
    }

    /**
     * Opens JoinUsersActivity for this meeting, passing its id and name with data_type set to
     * "meeting".
     */
    override fun onItemClick(item: MeetingBean.Meeting) {
        startActivity(
            Intent(requireContext(), JoinUsersActivity::class.java).putExtra("id", item.meetingId)
                .putExtra("data_type", "meeting").putExtra("name", item.meetingName)
        )
    }

    override fun onClick(v: View?) {
        // Only img_add is registered with this listener in setClicks.
        when (v?.id) {
            R.id.img_add -> {
                createMeetingDialog()
            }
        }
    }

    /**
     * The Dialog created first is replaced by the builder's dialog. The field then holds the one
     * onCreateMeetingSuccessful dismisses.
     */
    private fun createMeetingDialog() {
        alertDialog = Dialog(requireContext())
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setTitle(getString(R.string.host_meeting))
        val layoutView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_meeting_host, null)
        dialogBuilder.setView(layoutView)
        val etMeetingName = layoutView.findViewById<EditText>(R.id.edit_meeting_name)
        val etDate = layoutView.findViewById<EditText>(R.id.et_date)
        val etTime = layoutView.findViewById<EditText>(R.id.et_time)
        val radioGroup = layoutView.findViewById<RadioGroup>(R.id.radioGroup)
        // A null listener here. The real handler is attached in the show listener below.
        dialogBuilder.setPositiveButton(getString(R.string.start_metting), null)
        // The empty lambda lets the negative button just close the dialog.
        dialogBuilder.setNegativeButton(getString(R.string.dismiss)) { _, _ -> }
        alertDialog = dialogBuilder.create()
        etDate.setOnClickListener { TimeUtils.showDatePickerDialogForText(requireContext(), etDate) }
        etTime.setOnClickListener { TimeUtils.showTimePickerDialogForText(requireContext(), etTime) }
        // The positive button is bound after showing so that failed validation keeps the dialog open
        alertDialog?.setOnShowListener { dialogInterface ->
            val btnPositive = (dialogInterface as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
            btnPositive.setOnClickListener {
                // -1 means no duration is chosen. This is checked first, so the name, date and
                // time messages appear only once a duration is picked.
                val selectedId = radioGroup.checkedRadioButtonId
                if (selectedId != -1) {
                    if (ValidationUtils.isEmptyFiled(etMeetingName.text.toString())) {
                        EverIdApp.appInstance.showToast(getString(R.string.please_enter_meeting_name))
                    } else if (ValidationUtils.isEmptyFiled(etDate.text.toString())) {
                        EverIdApp.appInstance.showToast(getString(R.string.please_select_date))
                    } else if (ValidationUtils.isEmptyFiled(etTime.text.toString())) {
                        EverIdApp.appInstance.showToast(getString(R.string.please_select_time))
                    } else {
                        // Durations are in minutes as strings. checkbox_30 sends "30", checkbox_1
                        // sends "60", and any other checked button sends "120".
                        val time = when (selectedId) {
                            R.id.checkbox_30 -> "30"
                            R.id.checkbox_1 -> "60"
                            else -> "120"
                        }
                        // The date is reformatted from day/month/year to year-month-day, and the
                        // time goes through convert12to24Time before reaching the presenter.
                        presenter.createMeeting(
                            etMeetingName.text.toString(),
                            TimeUtils.convertDate(etDate.text.toString(), "dd/MM/yyyy", "yyyy-MM-dd", false),
                            TimeUtils.convert12to24Time(etTime.text.toString()),
                            time
                        )
                    }
                } else {
                    EverIdApp.appInstance.showToast(getString(R.string.please_select_meeting_name))
                }
            }
        }
        // Showing fires the OnShowListener, which wires the validating positive button.
        alertDialog?.show()
    }
}
