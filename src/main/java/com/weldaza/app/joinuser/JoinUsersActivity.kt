/*
 * Shows the users joined to one group or card list and lets the user act on them: call, mail,
 * text, share, remove, add to a wallet, add more users, and export all of them to a CSV file. The
 * id, type and name come from the launching intent; initView injects the presenter and asks it for
 * the list. The presenter answers through the View callbacks, which fill JoinUsersAdapter, and the
 * adapter reports row taps back through OnItemClickListeners. adapterPosition is shared state: the
 * delete and wallet handlers set it before the request, and the matching success callbacks read it
 * to update that row.
 */
package com.weldaza.app.joinuser

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.locationapp.server.CommonResponse
import com.weldaza.app.R
import com.weldaza.app.adduserintogroup.AddUserActivity
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.dialogs.AlertViewDialog
import com.weldaza.app.dialogs.SuccessDialog
import com.weldaza.app.joinuser.adapter.JoinUsersAdapter
import com.weldaza.app.joinuser.contract.JoinedUsersContract
import com.weldaza.app.server.CSVBean
import com.weldaza.app.server.JoinedUsersDataBean
import com.weldaza.app.server.PrivacyBean
import com.weldaza.app.server.UserData
import com.weldaza.app.utils.LogX
import com.weldaza.app.utils.TimeUtils
import com.weldaza.app.utils.ValidationUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.opencsv.CSVWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit

class JoinUsersActivity : BaseActivity(), JoinedUsersContract.View, JoinUsersAdapter.OnItemClickListeners, View.OnClickListener {

    /**
     * Null until the first successful load, so the bulk actions (SMS, email, export) do nothing
     * while it is unset or its item list is empty.
     */
    private var joinAdapter: JoinUsersAdapter? = null

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var presenter: JoinedUsersContract.Presenter
    /**
     * Group id read from the "id" extra; sent with every list and delete request and forwarded to
     * AddUserActivity.
     */
    private var dataId: Int = 0
    private var userMobileNumber: String = ""
    /**
     * When it equals "manual", the add and email-share buttons are shown and the adapter is built
     * with that flag as true.
     */
    private var dataType: String = ""
    private var dataName: String = ""
    private var alertDialog: AlertViewDialog? = null
    /**
     * Row index of the pending delete or wallet request; a second tap before the reply arrives
     * overwrites it, so the callback acts on the most recent row.
     */
    private var adapterPosition: Int = 0
    private var infoDialog: SuccessDialog? = null

    /**
     * Registered in the property initializer so it exists before the activity is started, as
     * AndroidX requires; a RESULT_OK from AddUserActivity reloads the list from the server.
     */
    var intentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.getJoinedUsers(dataId, dataType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_join_users)
        initView()
        setClicks()
    }

    private fun setClicks() {
        findViewById<ImageView>(R.id.img_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_export_file).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_add).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_share_email).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_sms).setOnClickListener(this)
    }

    /**
     * Runs once from onCreate; the order matters because inject must fill retrofit and presenter
     * before they are attached and the first request is made.
     */
    private fun initView() {
        // Clears the app-wide group fields each time this screen opens.
        EverIdApp.groupId = 0
        EverIdApp.title = ""
        EverIdApp.groupType = ""
        dataId = intent.getIntExtra("id", 0)
        // A missing "data_type" or "name" extra throws here, so every caller must supply both.
        dataType = intent.getStringExtra("data_type")!!
        dataName = intent.getStringExtra("name")!!
        findViewById<TextView>(R.id.txt_name).text = dataName
        if (dataType == "manual") {
            findViewById<ImageView>(R.id.img_add).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_share_email).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.img_add).visibility = View.GONE
        }
        EverIdApp.appInstance.appComponent.inject(this)
        presenter.attachView(this)
        presenter.attachApiInterface(retrofit)
        presenter.getJoinedUsers(dataId, dataType)
    }

    /**
     * success and result are force-unwrapped, so a reply with success true and no result throws.
     * On false, the server message fills the empty-state text and the export button is hidden.
     */
    override fun onUserGetSuccessful(response: JoinedUsersDataBean) {
        if (response.success!!) {
            findViewById<RecyclerView>(R.id.data_recycle).visibility = View.VISIBLE
            setAdapter(response.result!!)
        } else {
            findViewById<ImageView>(R.id.img_export_file).visibility = View.GONE
            findViewById<RecyclerView>(R.id.data_recycle).visibility = View.GONE
            findViewById<View>(R.id.no_data_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txt_no_data).text = response.message
        }
    }

    /**
     * Builds a new adapter on each load, so a reload after adding users replaces the list instead
     * of appending to it.
     */
    private fun setAdapter(result: ArrayList<UserData.Result>) {
        findViewById<RecyclerView>(R.id.data_recycle).layoutManager =
            LinearLayoutManager(this@JoinUsersActivity)
        joinAdapter = JoinUsersAdapter(this@JoinUsersActivity, this, dataType == "manual")
        findViewById<RecyclerView>(R.id.data_recycle).adapter = joinAdapter
        joinAdapter!!.addItemsList(result)
        findViewById<View>(R.id.no_data_layout).visibility = View.GONE
        findViewById<RecyclerView>(R.id.data_recycle).visibility = View.VISIBLE
    }

    /**
     * error is a string resource id, resolved here with getString.
     */
    override fun onUserGetFailed(error: Int) {
        findViewById<ImageView>(R.id.img_export_file).visibility = View.GONE
        findViewById<View>(R.id.no_data_layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txt_no_data).text = getString(error)
    }

    /**
     * The toast always shows the server message; the dialog closes and the row is removed only on
     * success, using the position stored by onDeleteClick.
     */
    override fun onUserDeleteSuccessful(response: CommonResponse) {
        EverIdApp.appInstance.showToast(response.message)
        if (response.success) {
            alertDialog?.dismiss()
            joinAdapter?.removeItem(adapterPosition)
        }
    }

    override fun onUserDeleteFailed(error: Int) {
        EverIdApp.appInstance.showToast(getString(error))
    }

    /**
     * Marks the row saved by onWalletClick as added when the server reports success.
     */
    override fun onUserAddedSuccessful(response: CommonResponse) {
        EverIdApp.appInstance.showToast(response.message)
        if (response.success) {
            joinAdapter?.updateUserAddedTag(adapterPosition)
        }
    }

    override fun onUserAddedFailed(error: Int) {
        EverIdApp.appInstance.showToast(getString(error))
    }

    override fun showOnScreenProgress() {
        findViewById<View>(R.id.layout_progress).visibility = View.VISIBLE
    }

    override fun hideOnScreenProgress() {
        findViewById<View>(R.id.layout_progress).visibility = View.GONE
    }

    /**
     * Stores the number first because dialCallFunction reads the field, which may only happen
     * later, after the permission reply.
     */
    override fun onNumberClick(userMobile: String?) {
        userMobileNumber = userMobile.toString()
        callPermission()
    }

    /**
     * Before API 23 the permission is granted at install, so the call is placed at once.
     */
    private fun callPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_DENIED
            ) {
                // Request code 11; onRequestPermissionsResult places the call once it is granted.
                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 11)
            } else {
                dialCallFunction()
            }
        } else {
            dialCallFunction()
        }
    }

    /**
     * Only request code 11 is handled here; the storage request uses 33 and has no branch, so the
     * export runs on a later tap once storage is granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 11 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dialCallFunction()
        }
    }

    /**
     * An empty number is skipped; ACTION_CALL places the call directly rather than opening the
     * dialer.
     */
    private fun dialCallFunction() {
        if (!ValidationUtils.isEmptyFiled(userMobileNumber)) {
            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.data = Uri.parse("tel:$userMobileNumber")
            startActivity(callIntent)
        }
    }

    override fun onInfoClick(userData: UserData.Result) {
        openInfoDialog(userData)
    }

    /**
     * A null userData or update time becomes the text "null" before TimeUtils converts it.
     */
    private fun openInfoDialog(userData: UserData.Result?) {
        infoDialog = SuccessDialog(this, R.style.DialogThme)
        infoDialog!!.setTitle(
            "Last exchanged: " + TimeUtils.getServerToInfoAppDate(
                userData?.cardInfoUpdatetime.toString()
            )
        )
        infoDialog!!.setPositiveBtnTxt(getString(R.string.ok))
        infoDialog!!.setIcon(R.drawable.ic_outline_info_24)
        infoDialog!!.setOkListener { infoDialog?.dismiss() }
        infoDialog!!.show()
    }

    /**
     * Dispatches on dataType: "mobile" calls, "privacy_email" opens a mail chooser, "facebook"
     * tries the app, "sms" opens a text, and any other type is opened as a URI. Only that last
     * branch catches ActivityNotFoundException.
     */
    override fun onLinkClick(privacyBean: PrivacyBean) {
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
            startActivity(Intent.createChooser(intent, "Send Mail"))
        } else if (privacyBean.dataType == "facebook") {
            openFacebookPage(this, privacyBean.txtTitle)
        } else if (privacyBean.dataType == "sms") {
            val uri = Uri.parse("smsto:" + privacyBean.txtTitle)
            val smsIntent = Intent(Intent.ACTION_SENDTO, uri)
            smsIntent.putExtra("sms_body", "The SMS text")
            startActivity(smsIntent)
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(privacyBean.txtTitle)
            try {
                startActivity(intent)
            } catch (ignored: ActivityNotFoundException) {
                EverIdApp.appInstance.showToast(getString(R.string.no_app_found))
            }
        }
    }

    /**
     * Takes the text after the last slash as the page name; for "a/b/page" that is "page", and
     * with no slash the whole string is used. If the app is not installed, getApplicationInfo
     * throws; a disabled app throws on purpose. Both reach the catch, which opens webUrl in a
     * browser.
     */
    private fun openFacebookPage(context: Context, webUrl: String) {
        val pageName = webUrl.substring(webUrl.lastIndexOf("/") + 1)
        try {
            val applicationInfo =
                context.packageManager.getApplicationInfo("com.facebook.katana", 0)
            if (applicationInfo.enabled) {
                val versionCode =
                    context.packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
                // Installed versions at or above this code get the facewebmodal link; lower ones
                // get a page link.
                if (versionCode >= 3002850) { //newer versions of fb app
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("fb://facewebmodal/f?href=$pageName")
                        )
                    )
                } else { //older versions of fb app
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("fb://page/$pageName")
                        )
                    )
                }
            } else {
                throw Exception("Facebook is disabled")
            }
        } catch (ignored: Exception) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(webUrl)
                )
            )
        }
    }

    /**
     * Builds the profile link from userProfileUsername and offers it through a share chooser as
     * plain text.
     */
    override fun onShareClick(userData: UserData.Result) {
        val shareEmail = "Url: https://cards.example/profile/" + userData.userProfileUsername
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, shareEmail)
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, "Share Using"))
    }

    /**
     * The position is saved only inside the OK listener, so a dialog that is cancelled leaves the
     * earlier value in place.
     */
    override fun onDeleteClick(userData: UserData.Result, adapterPosition: Int) {
        alertDialog = AlertViewDialog(this, R.style.DialogThme)
        alertDialog!!.setTitle(getString(R.string.remove_card_from_this_group))
        alertDialog!!.setPositiveBtnTxt(getString(R.string.yes))
        alertDialog!!.setNegativeBtnTxt(getString(R.string.no))
        alertDialog!!.setOkListener {
            this@JoinUsersActivity.adapterPosition = adapterPosition
            // userId is force-unwrapped; a row without an id throws when the user confirms.
            presenter.deleteJoinUser(dataType, dataId, userData.userId!!)
        }
        alertDialog!!.show()
    }

    override fun onWalletClick(userData: UserData.Result, adapterPosition: Int) {
        this.adapterPosition = adapterPosition
        presenter.addWalletUser(userData.userId!!)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Ids are compared against com.app.everid.R, so they must equal the com.weldaza.app.R
            // ids bound in setClicks.
            com.app.everid.R.id.img_back -> {
                onBackPressed()
            }

            // Export needs both storage permissions; if either is denied, both are requested with
            // code 33 and the CSV is not written on this tap.
            com.app.everid.R.id.img_export_file -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_DENIED
                    ) {
                        generateCSV()
                    } else {
                        this.requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ), 33
                        )
                    }
                } else {
                    generateCSV()
                }
            }

            // Passes the group id so AddUserActivity adds users to this group; its result comes
            // back through intentLauncher.
            com.app.everid.R.id.img_add -> {
                intentLauncher.launch(
                    Intent(
                        this,
                        AddUserActivity::class.java
                    ).putExtra("id", dataId)
                )
            }

            com.app.everid.R.id.img_share_email -> {
                shareEmailAndroid()
            }

            com.app.everid.R.id.img_sms -> {
                multipleUserSMS()
            }
        }
    }

    /**
     * Keeps only rows with a non-empty mobile and joins them with ';', so "111" and "222" give
     * "smsto:111;222". If no row has a number, the URI is just "smsto:".
     */
    private fun multipleUserSMS() {
        if ((joinAdapter?.itemList?.size ?: 0) > 0) {
            val userList = joinAdapter?.itemList?.filter {
                it.userMobile != null && !ValidationUtils.isEmptyFiled(it.userMobile!!)
            }?.map {
                it.userMobile.toString()
            }
            sendSMS(ArrayList(userList!!), "")
        }
    }

    /**
     * Any failure to start the intent, such as having no SMS app, is caught and reported with a
     * toast.
     */
    private fun sendSMS(userList: ArrayList<String>, s: String) {
        try {
            LogX.E("smsto:" + userList.joinToString(";"))
            val uri = Uri.parse("smsto:" + userList.joinToString(";"))
            val smsIntent = Intent(Intent.ACTION_SENDTO, uri)
            smsIntent.putExtra("sms_body", "The SMS text")
            startActivity(smsIntent)
        } catch (ignored: Exception) {
            EverIdApp.appInstance.showToast(getString(R.string.no_sms_client_found))
        }
    }

    /**
     * Maps every row with no filter and passes the addresses to composeEmail, which joins them
     * into one mailto URI.
     */
    private fun shareEmailAndroid() {
        if ((joinAdapter?.itemList?.size ?: 0) > 0) {
            val userList = joinAdapter?.itemList?.map {
                it.userEmail.toString()
            }
            composeEmail(ArrayList(userList!!), "")
        }
    }

    /**
     * Addresses are joined with ',', so "a" and "b" give "mailto:a,b"; a failure to start the
     * chooser shows the no-mail-client toast.
     */
    fun composeEmail(addresses: ArrayList<String>, subject: String?) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse(
                "mailto:" + addresses.joinToString(",")
            )
            startActivity(Intent.createChooser(intent, "Send feedback"))
        } catch (ignored: Exception) {
            EverIdApp.appInstance.showToast(getString(R.string.no_mail_client_found))
        }
    }

    /**
     * Turns each adapter row into a CSVBean, then serializes the list with Gson and parses it back
     * into a JSONArray, which saveCsv reads by field name. JSON and IO errors are only printed, so
     * a failed export gives the user no message.
     */
    private fun generateCSV() {
        if ((joinAdapter?.itemList?.size ?: 0) > 0) {
            val dataBeansList: ArrayList<CSVBean> = arrayListOf()
            joinAdapter?.itemList!!.forEach { item ->
                val csvBean = CSVBean()
                csvBean.No = item.userProfileRefUserId.toString()
                csvBean.Image =
                    "https://cards.example/profile/uploads/original/" + item.userProfileImage
                // The Name column takes the personal profile name for "User" rows and the business
                // name for any other type.
                if (item.userType == "User") {
                    csvBean.Name = item.userProfileName.toString()
                } else {
                    csvBean.Name = item.businessProfileBusinessName.toString()
                }
                csvBean.Email = item.userEmail.toString()
                csvBean.Mobile = item.userMobile.toString()
                csvBean.userType = item.userType.toString()
                csvBean.Bio = item.userProfileBio.toString()
                dataBeansList.add(csvBean)
            }
            // The TypeToken gives Gson the generic list type, so each element is written as a JSON
            // object keyed by the CSVBean property names.
            val gson = Gson()
            val jsonString = gson.toJson(
                dataBeansList,
                object : TypeToken<java.util.ArrayList<CSVBean?>?>() {}.type
            )
            try {
                val jsonArray = JSONArray(jsonString)
                saveCsv(jsonArray)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    @Throws(IOException::class, JSONException::class)
    private fun saveCsv(outerArray: JSONArray) {
        // Writes to a fixed folder under external storage; mkdirs creates any missing parent
        // folders.
        val baseDir =
            File(Environment.getExternalStorageDirectory().absolutePath + "/CardBook/Download/CardIndex/")
        //if the path doesn't exist first, create it
        if (!baseDir.exists()) {
            baseDir.mkdirs()
        }
        val file = File(baseDir.absolutePath, "CardIndex.csv")
        if (!file.exists()) {
            file.createNewFile()
        }
        // write one CSV row per exported card
        if (file.exists()) {
            // FileWriter without append truncates the file, so each export replaces the previous
            // CSV instead of adding to it.
            val fileWriter = FileWriter(file)

            // Comma separators, '"' as both quote and escape character, and '\n' line endings.
            val writer = CSVWriter(fileWriter, ',', '"', '"', "\n")


            // One row per card; there is no header row.
            val arrData = arrayOfNulls<Array<String?>>(outerArray.length())

            for (i in 0 until outerArray.length()) {
                val jsonObject = outerArray[i] as JSONObject

                // The row is sized by the object's key count, and the seven assignments below need
                // at least seven keys.
                arrData[i] = arrayOfNulls<String>(jsonObject.length())

                // Column order is No, Name, Email, Mobile, Image, userType, Bio. getString throws
                // JSONException if any key is missing, and that error reaches generateCSV.
                arrData[i]!![0] = jsonObject.getString("No")
                arrData[i]!![1] = jsonObject.getString("Name")
                arrData[i]!![2] = jsonObject.getString("Email")
                arrData[i]!![3] = jsonObject.getString("Mobile")
                arrData[i]!![4] = jsonObject.getString("Image")
                arrData[i]!![5] = jsonObject.getString("userType")
                arrData[i]!![6] = jsonObject.getString("Bio")
                writer.writeNext(arrData[i]!!)
            }

            // Closing the writer flushes the buffered rows to the file.
            writer.close()
        }

        // Tries to open the export folder with the "resource/folder" type; if no app handles it,
        // the error is only printed and the file stays written.
        try {
            val selectedUri =
                Uri.parse(Environment.getExternalStorageDirectory().absolutePath + "/CardBook/Download/CardIndex/") //path to your folder
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(selectedUri, "resource/folder")

            startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
