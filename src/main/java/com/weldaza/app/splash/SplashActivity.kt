/*
 * Acts as the launch screen and decides where the app goes next, based on a Firebase Dynamic Link
 * or the intent's URI and on the stored login credentials. Once the presenter is injected and
 * attached, receiveLink picks one route: join a meeting or seminar, swap a card, fetch a profile,
 * open sign-in with a code, or fall through. Presenter callbacks then navigate. The profile route
 * asks for contacts permissions, loads the profile image with Glide and writes one phone contact
 * in a single batch. Most routes end in mainIntent, which picks the lock screen, main screen or
 * sign-in and calls finishAffinity.
 */
package com.weldaza.app.splash

import android.Manifest
import android.content.ContentProviderOperation
import android.content.Intent
import android.content.OperationApplicationException
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Base64
import android.util.Log
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.locationapp.server.CommonResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.weldaza.app.LinkInfoActivity
import com.weldaza.app.R
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.lockscreen.LockScreenActivity
import com.weldaza.app.main.MainActivity
import com.weldaza.app.scanqr.contract.CardSwapContract
import com.weldaza.app.server.GroupsBean
import com.weldaza.app.server.UserData
import com.weldaza.app.signin.SignInActivity
import com.weldaza.app.utils.LogX
import com.weldaza.app.utils.ValidationUtils
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import javax.inject.Inject
import retrofit2.Retrofit

class SplashActivity : BaseActivity(), CardSwapContract.View {
    /**
     * Assigned by the injection in initView; reading this lateinit field before then throws.
     */
    @Inject
    lateinit var cardSwapPresenter: CardSwapContract.Presenter

    /**
     * Matched in onRequestPermissionsResult so only this activity's contacts request triggers the
     * save.
     */
    private val REQUEST_CODE = 101

    // The card whose contact is saved once the contacts permission is granted.
    private var contactToSave: UserData.Result? = null

    /**
     * Handed to the presenter through attachApiInterface so it can build its API calls.
     */
    @Inject
    lateinit var retrofit: Retrofit
    /**
     * The layout must be set before initView, because initView looks up txt_version in it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        initView()
    }

    /**
     * Order matters: inject fills both lateinit fields before attachView and attachApiInterface
     * read them, and receiveLink runs last because its callbacks call the presenter.
     */
    private fun initView() {
        findViewById<TextView>(R.id.txt_version).text = "Version 3.2"
        EverIdApp.appInstance.appComponent.inject(this)
        cardSwapPresenter.attachView(this)
        cardSwapPresenter.attachApiInterface(retrofit)
        receiveLink()
    }

    /**
     * The listeners are registered with this activity, so the Tasks API removes them when the
     * activity stops and no navigation fires after that.
     */
    private fun receiveLink() {
        Firebase.dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->

                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri? = null
                // A null result means no dynamic link was found, and the else branch falls back to
                // the raw intent URI.
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link

                    LogX.E("$deepLink")


                    // Branch order matters. "meeting" and "seminar" are matched anywhere in the
                    // link text before the code parameter is checked, so a link holding both goes
                    // the meeting way. Only a logged-in user reaches the first three branches, and
                    // the first two only with a numeric meetingID or id; other links go on below.
                    if (preferenceUtils.loginCredentials != null && deepLink.toString()
                            .contains("meeting") && deepLink?.getQueryParameter("meetingID")?.toIntOrNull() != null
                    ) {
                        // The branch condition already confirmed that meetingID parses, so
                        // meetingID=42 gives groupId 42 here.
                        val groupId = deepLink?.getQueryParameter("meetingID").toString().toInt()
                        // Takes the last path segment, so a path of /meeting/abc gives "abc"; a
                        // null path gives null, which toString turns into the string "null".
                        val web_id = getDataId(deepLink?.path).toString()
                        LogX.E("$groupId" + "----->" + web_id + "")

                        cardSwapPresenter.joinMeeting(groupId, web_id)
                    } else if (preferenceUtils.loginCredentials != null && deepLink.toString()
                            .contains("seminar") && deepLink?.getQueryParameter("id")?.toIntOrNull() != null
                    ) {
                        val groupId = deepLink?.getQueryParameter("id").toString().toInt()
                        val web_id = getDataId(deepLink?.path).toString()
                        LogX.E("$groupId" + "----->" + web_id)
                        cardSwapPresenter.joinSeminar(groupId, web_id)
                    } else if (preferenceUtils.loginCredentials != null && deepLink?.getQueryParameter(
                            "code"
                        ) != null
                    ) {
                        // Any type value at all, whatever it holds, sends the code to
                        // getProfileInfoFromCode with "contact"; without type the code is swapped
                        // as "qr_scan".
                        if (deepLink.getQueryParameter("type") != null) {
                            val code = deepLink.getQueryParameter("code")!!
                            cardSwapPresenter.getProfileInfoFromCode("contact",code)
                        } else {
                            val code = deepLink.getQueryParameter("code")!!
                            cardSwapPresenter.cardSwap("qr_scan", code)
                        }
                    } else if (deepLink?.getQueryParameter("code") != null) {
                        passSignInIntent(deepLink?.getQueryParameter("code").toString())
                    } else {
                        // No branch matched, or the link lacked a usable ID, so routing falls back
                        // to the credential-based choice.
                        mainIntent()
                        EverIdApp.appInstance.showToast("----1---->")
                    }

                } else {
                    // Without a dynamic link, a logged-in user whose intent carries any URI opens
                    // LinkInfoActivity; bean is null if the URI has no code parameter.
                    val path = intent.data
                    if (preferenceUtils.loginCredentials != null && path != null) {
                        val bean = intent.data?.getQueryParameter("code")
                        startActivity(Intent(this, LinkInfoActivity::class.java).also {
                            it.putExtra("bean", bean)
                        })
                        finishAffinity()
                    } else {
                        mainIntent()
                    }
                }
            }
            .addOnFailureListener(this) { e ->
                EverIdApp.appInstance.showToast("---3----->")

                mainIntent()
            }
    }

    /**
     * finishAffinity clears the splash and the activities below it, so Back from sign-in does not
     * return here.
     */
    private fun passSignInIntent(code: String) {
        startActivity(Intent(this, SignInActivity::class.java).also {
            it.putExtra("data_type", code)
        })
        finishAffinity()
    }


    /**
     * Hashes each signing certificate with SHA and logs it in Base64; any exception is swallowed,
     * so a failure logs nothing.
     */
    private fun printHashKey() {
        // Logs the SHA hash of each signing certificate
        try {
            val info = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val hashKey = String(Base64.encode(md.digest(), Base64.DEFAULT))
                Log.e("Hash Key", "printHashKey() Hash Key: $hashKey")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Example: with credentials, isComplete true and userProfilePinOnOff 1, the lock screen opens;
     * with a PIN flag of 0 or null, MainActivity opens; with no credentials or isComplete false,
     * SignInActivity opens.
     */
    private fun mainIntent() {
        // When credentials exist, result and isComplete must be non-null, because the !! throws
        // otherwise.
        if (preferenceUtils.loginCredentials != null && preferenceUtils.loginCredentials!!.result?.isComplete!!) {
            if (preferenceUtils.loginCredentials?.result?.userProfilePinOnOff != null && preferenceUtils.loginCredentials != null && preferenceUtils.loginCredentials?.result != null && preferenceUtils.loginCredentials?.result?.userProfilePinOnOff == 1
            ) {
                startActivity(Intent(this, LockScreenActivity::class.java))
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }

            finishAffinity()
        } else {
            startActivity(Intent(this, SignInActivity::class.java))
            finishAffinity()
        }
    }

    /**
     * Sets the app-wide openWithPlayStore flag before routing through mainIntent.
     */
    override fun onCardSwapSuccessfully(response: CommonResponse) {
        EverIdApp.openWithPlayStore = true
        EverIdApp.appInstance.showToast(response.message)
        mainIntent()
    }

    /**
     * Only shows the message; no navigation happens, so the splash stays on screen.
     */
    override fun onCardSwapFailed(error: Int) {
        EverIdApp.appInstance.showToast(getString(error))
    }

    /**
     * message and success must be non-null. On success the first result's ID and name go into
     * app-wide fields and MainActivity opens directly instead of going through mainIntent.
     */
    override fun onSeminarJoinSuccessfully(response: GroupsBean) {
        EverIdApp.appInstance.showToast(response.message!!)
        if (response.success!!) {
            EverIdApp.openWithPlayStore = true
            EverIdApp.groupId = response.result?.get(0)?.seminarId!!
            EverIdApp.title = response.result?.get(0)?.seminarName!!
            EverIdApp.groupType = "seminar"
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity()
        } else {
            mainIntent()
        }
    }

    override fun onSeminarJoinFailed(error: Int) {
        EverIdApp.appInstance.showToast(getString(error))
    }

    /**
     * Unlike the seminar callback, success == true lets a null success fall through to mainIntent
     * instead of throwing; message must still be non-null.
     */
    override fun onMeetingJoinSuccessfully(response: GroupsBean) {
        EverIdApp.appInstance.showToast(response.message!!)

        if (response.success == true) {
            EverIdApp.openWithPlayStore = true
            EverIdApp.groupId = response.result?.get(0)?.meetingId!!
            EverIdApp.title = response.result?.get(0)?.meetingName!!
            EverIdApp.groupType = "meeting"
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity()
        } else {
            mainIntent()
        }
    }

    override fun onMeetingJoinFailed(error: Int) {
        EverIdApp.appInstance.showToast(getString(error))
    }

    /**
     * The fetched profile becomes a phone contact once contacts access is settled.
     */
    override fun onProfileInformationSuccessfully(response: UserData) {
        askForContactPermission(response.result)
    }

    override fun onProfileInformationFailed(error: Int) {
        EverIdApp.appInstance.showToast(getString(error))
    }

    /**
     * Returns the text after the last '/'. For "/m/xyz" that is "xyz"; with no slash, lastIndexOf
     * gives -1, so the whole string is returned; a trailing slash gives "".
     */
    fun getDataId(webPage: String?): String? {
        if (webPage == null) {
            return null
        } // no id to get
        return webPage.substring(webPage.lastIndexOf('/') + 1)
    }

    /**
     * Saves at once when both contacts permissions are held. Otherwise it stores the card and
     * requests them, and the save resumes in onRequestPermissionsResult.
     */
    private fun askForContactPermission(userData: UserData.Result?) {
        val permissions =
            arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)

        // Runtime permissions exist only from API 23; older versions grant them at install, so the
        // save runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_DENIED &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_CONTACTS
                ) != PackageManager.PERMISSION_DENIED
            ) {
                saveImage(userData)
            } else {
                // Kept in a field because the grant arrives later in a separate callback that has
                // no access to this argument.
                contactToSave = userData
                requestPermissions(permissions, REQUEST_CODE)
            }
        } else {
            saveImage(userData)
        }
    }

    /**
     * A grant saves the contact and routes on; a refusal routes on without saving.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE) {
            // Both entries of the two-permission request must be granted. An empty result, as from
            // an interrupted request, counts as a refusal and routes on without saving.
            if (grantResults.size == 2 && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                saveImage(contactToSave)
            } else {
                mainIntent()
            }
        }
    }

    /**
     * A non-empty image name is loaded from the media URL. Both Glide outcomes, and the no-image
     * case, end in saveContact, with the photo bytes only when the bitmap loaded.
     */
    private fun saveImage(userData: UserData.Result?) {
        if (userData?.userProfileImage != null && !ValidationUtils.isEmptyFiled(userData?.userProfileImage.toString())) {
            Glide.with(this).asBitmap()
                .load("https://media.example/uploads/original/" + userData?.userProfileImage)
                .listener(object : RequestListener<Bitmap?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Bitmap?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        saveContact(
                            userData?.userProfileName.toString(),
                            userData?.userMobile.toString(),
                            userData?.userEmail.toString(),
                            userData?.user_profile_job_title.toString(),
                            userData?.businessProfileBusinessName.toString(),
                            null
                        )
                        // Returning false lets Glide pass the failure on to the target as usual.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Bitmap?>,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Assumes Glide delivers a non-null bitmap here; the !! throws otherwise.
                        val imageBytes = convertBitmapToByteArray(resource!!)
                        saveContact(
                            userData?.userProfileName.toString(),
                            userData?.userMobile.toString(),
                            userData?.userEmail.toString(),
                            userData?.user_profile_job_title.toString(),
                            userData?.businessProfileBusinessName.toString(),
                            imageBytes
                        )
                        // Returning true marks the resource as handled, so the target's own
                        // onResourceReady is not called.
                        return true
                    }
                }).submit()
        } else {
            saveContact(
                userData?.userProfileName.toString(),
                userData?.userMobile.toString(),
                userData?.userEmail.toString(),
                userData?.user_profile_job_title.toString(),
                userData?.businessProfileBusinessName.toString(),
                null
            )
        }
    }

    /**
     * PNG is lossless, so Android ignores the quality value of 100 for this format.
     */
    fun convertBitmapToByteArray(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    /**
     * Save contact in phone contact
     */
    fun saveContact(
        name: String,
        phone: String,
        email: String,
        job: String,
        company: String,
        image: ByteArray?
    ) {
        // The ops run as one batch: the raw contact insert comes first, and every data row refers
        // back to it. Null account type and name make it a device-local contact.
        val ops = ArrayList<ContentProviderOperation>()
        // Must stay 0 as long as the raw contact insert is the first entry added to ops.
        val rawContactID =
            0 // back-reference to the raw contact insert at index 0 of the batch

        // Inserting the raw contact
        ops.add(
            ContentProviderOperation
                .newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build()
        )
        // Inserting Name
        ops.add(
            ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                    ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                    rawContactID
                )
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                )
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build()
        )

        // Inserting Phone No with Type
        ops.add(
            ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                    ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                    rawContactID
                )
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                )
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                .withValue(
                    ContactsContract.CommonDataKinds.Phone.TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_WORK
                )
                .build()
        )

        // Inserting Email
        ops.add(
            ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                    ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID,
                    rawContactID
                )
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
                )
                .withValue(ContactsContract.CommonDataKinds.Email.DATA, email)
                .withValue(
                    ContactsContract.CommonDataKinds.Email.TYPE,
                    ContactsContract.CommonDataKinds.Email.TYPE_WORK
                )
                .build()
        )

        // Inserting the organization row: company and job title
        ops.add(
            ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                    ContactsContract.CommonDataKinds.Organization.RAW_CONTACT_ID,
                    rawContactID
                )
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
                )
                .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, company)
                .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, job)
                .build()
        )

        // The photo row is added only when bytes exist. RAW_CONTACT_ID is the same Data column
        // whichever kind class it is read from.
        if (image != null) {
            ops.add(
                ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(
                        ContactsContract.CommonDataKinds.Organization.RAW_CONTACT_ID,
                        rawContactID
                    )
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
                    )
                    .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, image)
                    .build()
            )
        }

        // Asking the Contact provider to create a new contact
        try {
            // applyBatch runs the operations in order and resolves each back-reference to the new
            // raw contact's ID.
            contentResolver?.applyBatch(ContactsContract.AUTHORITY, ops)
            // Routing happens only after the batch succeeds.
            mainIntent()
        } catch (e: OperationApplicationException) {
            // On an OperationApplicationException the error is only printed and mainIntent is not
            // called.
            e.printStackTrace()
        }
    }
}
