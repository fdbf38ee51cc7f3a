/*
 * Scans QR codes with the back camera and turns each decoded text into a server lookup whose reply
 * decides what happens next. A read turns decoding off and hands the text to cardSwapPresenter.
 * Its success callback either opens a profile page in a browser or parses a meeting or seminar
 * link and asks joinPresenter to join it. A successful join opens JoinUsersActivity and clears the
 * task. Every other outcome turns decoding back on so the user can scan again.
 */
package com.weldaza.app.scanqr

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle

import com.app.locationapp.server.CommonResponse
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.weldaza.app.R
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.joinuser.JoinUsersActivity
import com.weldaza.app.joinuser.contract.JoinedUsersContract
import com.weldaza.app.scanqr.contract.CardSwapContract
import com.weldaza.app.scanqr.contract.GetUserNameContract
import com.weldaza.app.server.GetUserNameBean
import com.weldaza.app.server.GroupsBean
import com.weldaza.app.server.UserData
import com.weldaza.app.utils.LogX
import com.weldaza.app.utils.PointsOverlayView
import com.weldaza.app.utils.ValidationUtils

import javax.inject.Inject

import retrofit2.Retrofit

/**
 * Acts as the camera's read listener and as the view for both presenter contracts, so lookup and
 * join results come back to this same screen.
 */
class ScanQrCodeActivity : BaseActivity(), QRCodeReaderView.OnQRCodeReadListener, GetUserNameContract.View, CardSwapContract.View {

    @Inject
    lateinit var cardSwapPresenter: GetUserNameContract.Presenter

    @Inject
    lateinit var joinPresenter: CardSwapContract.Presenter

    @Inject
    lateinit var presenter: JoinedUsersContract.Presenter


    @Inject
    lateinit var retrofit: Retrofit
    private var userType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_qr_code)
        // The launching intent must carry a "tag" string extra, because the !! throws
        // NullPointerException when it is absent.
        userType = intent.getStringExtra("tag")!!
        initView()
        qrCodeInit()
    }

    private fun initView() {
        // Injection must run before the attach calls, because reading a lateinit field that is
        // still unset throws UninitializedPropertyAccessException.
        EverIdApp.appInstance.appComponent.inject(this)
        cardSwapPresenter.attachView(this)
        // Both presenters get the same injected Retrofit instance, and each must have it attached
        // before any request is made.
        cardSwapPresenter.attachApiInterface(retrofit)

        joinPresenter.attachView(this)
        joinPresenter.attachApiInterface(retrofit)
    }

    private fun qrCodeInit() {
        findViewById<QRCodeReaderView>(R.id.qrdecoderview).setOnQRCodeReadListener(this)
        // The camera refocuses every 2000 ms, which is two seconds.
        findViewById<QRCodeReaderView>(R.id.qrdecoderview).setAutofocusInterval(2000L)
        findViewById<QRCodeReaderView>(R.id.qrdecoderview).setBackCamera()
        findViewById<QRCodeReaderView>(R.id.qrdecoderview).setQRDecodingEnabled(true)
    }

    override fun onQRCodeRead(text: String?, points: Array<out PointF>) {
        // The corner points are copied into a new array and drawn on the overlay to mark where the
        // code was found.
        findViewById<PointsOverlayView>(R.id.points_overlay_view).setPoints(arrayOf(*points))
        // Decoding is turned off after the first read so the same code is not sent again while the
        // lookup is pending. Every path that leaves the user on this screen turns it back on.
        findViewById<QRCodeReaderView>(R.id.qrdecoderview).setQRDecodingEnabled(false)
        // A null read becomes the string "null", because Kotlin's toString on a null String?
        // returns that text.
        cardSwapPresenter.getUserName(text.toString())
    }

    override fun onGetUserNameSuccessfully(response: GetUserNameBean) {
        // The toast is shown before success is checked, so the server message appears on both
        // outcomes.
        EverIdApp.appInstance.showToast(response.message.toString())
        if (response.success!!) {
            // A non-empty result is a profile code, so "ab12" opens the profile URL ending in
            // code=ab12. RESULT_OK then tells the caller the scan was handled.
            if (!ValidationUtils.isEmptyFiled(response.result.toString())) {
                val url = "https://cards.example/profile/scanqr.php?code=" + response.result;
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                // No profile code: the response carries a meeting or seminar deep link
                val uri = Uri.parse(response.url)
                val link = uri.toString()
                // Meeting links are tried before the credentials check, so joining a meeting needs
                // no stored login but a seminar does. For example, a link with path
                // "/meeting/ab12" and query id=7 gives id 7 and code "ab12".
                if (link.contains("meeting")) {
                    // The "id" query value must be a decimal integer, or toInt throws
                    // NumberFormatException.
                    val id: Int = uri.getQueryParameter("id").toString().toInt()
                    val code: String = getDataId(uri.path.toString()).toString()
                    LogX.E(id.toString() + "----->" + code)
                    joinPresenter.joinMeeting(id, code)
                } else if (getPreferenceUtils().loginCredentials != null) {
                    if (link.contains("seminar")) {
                        val id: Int = uri.getQueryParameter("id").toString().toInt()
                        val code: String = getDataId(uri.path.toString()).toString()
                        LogX.E(id.toString() + "----->" + code)
                        joinPresenter.joinSeminar(id, code)
                    } else {
                        findViewById<QRCodeReaderView>(R.id.qrdecoderview).setQRDecodingEnabled(true)
                    }
                } else {
                    findViewById<QRCodeReaderView>(R.id.qrdecoderview).setQRDecodingEnabled(true)
                }
            }
        } else {
            findViewById<QRCodeReaderView>(R.id.qrdecoderview).setQRDecodingEnabled(true)
        }
    }

    /**
     * Returns the text after the last '/', e.g. "/meeting/ab12" gives the code "ab12". With no '/',
     * lastIndexOf returns -1, so the whole string is returned.
     */
    fun getDataId(url: String?): String? {
        // A null path returns null, and the caller's toString then turns that into the code
        // "null".
        if (url == null) {
            return null
        }
        return url.substring(url.lastIndexOf('/') + 1)
    }

    /**
     * The error argument is a string resource id, resolved here for the toast.
     */
    override fun onGetUserNameFailed(error: Int) {
        EverIdApp.appInstance.showToast(getString(error))
        findViewById<QRCodeReaderView>(R.id.qrdecoderview).setQRDecodingEnabled(true)
    }

    override fun onCardSwapSuccessfully(response: CommonResponse) {

    }

    override fun onCardSwapFailed(error: Int) {

    }

    override fun onProfileInformationSuccessfully(response: UserData) {
    }

    override fun onProfileInformationFailed(error: Int) {

    }

    override fun onSeminarJoinSuccessfully(response: GroupsBean) {
        EverIdApp.appInstance.showToast(response.message!!)
        if (response.success!!) {
            // Only the first group in the result is used. Its seminar id, type and name become
            // extras. finishAffinity then closes this activity and every one below it in the task,
            // so Back cannot return to the scanner.
            val intent = Intent(this@ScanQrCodeActivity, JoinUsersActivity::class.java).putExtra("id", response.result?.get(0)!!.groupsRefSeminarId!!).putExtra("data_type", response.result?.get(0)!!.groupsType!!).putExtra("name", response.result?.get(0)?.groupsName!!)
            startActivity(intent)
            finishAffinity()
        } else {
            findViewById<QRCodeReaderView>(R.id.qrdecoderview).setQRDecodingEnabled(true)
        }
    }

    override fun onSeminarJoinFailed(error: Int) {
        EverIdApp.appInstance.showToast(getString(error))
        findViewById<QRCodeReaderView>(R.id.qrdecoderview).setQRDecodingEnabled(true)
    }

    override fun onMeetingJoinSuccessfully(response: GroupsBean) {
        EverIdApp.appInstance.showToast(response.message!!)
        if (response.success!!) {
            // Matches the seminar case, except that the meeting reference id is passed as "id".
            val intent = Intent(this@ScanQrCodeActivity, JoinUsersActivity::class.java).putExtra("id", response.result?.get(0)!!.groupsRefMeetingId!!).putExtra("data_type", response.result?.get(0)!!.groupsType!!).putExtra("name", response.result?.get(0)?.groupsName!!)
            startActivity(intent)
            finishAffinity()
        } else {
            findViewById<QRCodeReaderView>(R.id.qrdecoderview).setQRDecodingEnabled(true)
        }
    }

    /**
     * A failed meeting join shows the error and resumes scanning, as the seminar failure path
     * does.
     */
    override fun onMeetingJoinFailed(error: Int) {
        EverIdApp.appInstance.showToast(getString(error))
        findViewById<QRCodeReaderView>(R.id.qrdecoderview).setQRDecodingEnabled(true)
    }

}
