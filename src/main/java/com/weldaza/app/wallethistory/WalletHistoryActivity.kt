/*
 * Shows four tabs picked by segmentedButtonGroup in one RecyclerView, data_recycle: personal cards
 * (position 0), business cards (1), groups (2) and device contacts (any other position). List
 * requests go through walletHistoryPresenter, which answers through the WalletHistoryContract.View
 * callbacks here, such as onPersonalListSuccessful. The fields offset, isLoaded,
 * isFirstTimeDataLoaded and isSearch are shared by the debounced search box, the scroll-to-bottom
 * pager, tab changes and pull-to-refresh, and they drive paging in steps of 10 on the first two
 * tabs. The contact tab reads the phone's address book, sends its e-mail addresses to the server
 * and marks the registered ones. Card actions cover calling, mail, SMS, sharing and saving a card
 * as a phone contact, and a bottom-sheet form adds a new contact with a photo from the camera or
 * the gallery.
 */
package com.weldaza.app.wallethistory

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.ContentProviderOperation
import android.content.Context
import android.content.Intent
import android.content.OperationApplicationException
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.RawContacts
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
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

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.locationapp.server.CommonResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.weldaza.app.R
import com.weldaza.app.app.BaseFragment
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.creategroup.CreateGroupActivity
import com.weldaza.app.dialogs.AlertViewDialog
import com.weldaza.app.dialogs.SuccessDialog
import com.weldaza.app.joinuser.JoinUsersActivity
import com.weldaza.app.main.MainActivity
import com.weldaza.app.server.BusinessDataBean
import com.weldaza.app.server.ContactListResponse
import com.weldaza.app.server.DataContactList
import com.weldaza.app.server.GroupsBean
import com.weldaza.app.server.PersonalDataBean
import com.weldaza.app.server.PrivacyBean
import com.weldaza.app.server.UserData
import com.weldaza.app.utils.TimeUtils
import com.weldaza.app.utils.ValidationUtils
import com.weldaza.app.wallethistory.adapter.ContactListAdapter
import com.weldaza.app.wallethistory.adapter.GroupsDataAdapter
import com.weldaza.app.wallethistory.adapter.PersonalHistoryAdapter
import com.weldaza.app.wallethistory.adapter.RestaurantHistoryAdapter
import com.weldaza.app.wallethistory.contract.WalletHistoryContract
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding.widget.RxTextView

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.synthetic.main.activity_wallet_history.*
import kotlinx.android.synthetic.main.layout_no_data_found.*

import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import retrofit2.Retrofit

/**
 * Serves as the presenter's view and as the click listener for all four row adapters, so every
 * adapter callback and every server answer ends up in this one object and reads the same paging
 * fields.
 */
class WalletHistoryActivity : BaseFragment(), PersonalHistoryAdapter.OnItemClickListeners,
    WalletHistoryContract.View, RestaurantHistoryAdapter.OnBusinessItemClickListeners,
    View.OnClickListener, GroupsDataAdapter.OnItemClickListeners,
    ContactListAdapter.OnItemClickListeners, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Guards the pager. The scroll listener sets it to true before it asks for a page, and
     * setPersonalAdapter and setBusinessAdapter set it back to false. When a page answer has
     * success false, it stays true, so reaching the bottom requests nothing more until a tab
     * change or refresh clears it.
     */
    private var isLoaded = false
    /**
     * Becomes true only after the first successful personal or business page, so the scroll
     * listener cannot page a tab whose first page has not arrived. Tab changes and refresh reset
     * it.
     */
    private var isFirstTimeDataLoaded = false
    private var alertDialog: AlertViewDialog? = null
    private var infoDialog: SuccessDialog? = null
    /**
     * Decides whether a scroll-triggered page uses the search request with the current text or the
     * plain list request. The debounced search box and the group launcher set it.
     */
    private var isSearch = false
    /**
     * Row to remove once the server confirms a delete. It is stored in onDeleteItem because the
     * answer arrives later in onDeleteDataSuccessfully.
     */
    private var adapterPosition = 0

    @Inject
    lateinit var retrofit: Retrofit
    /**
     * Start index of the next page sent to the presenter. It is reset to 0 by tab changes, refresh
     * and each new search, and it grows by 10 after each successful personal or business page, so
     * after two good pages it is 20. A value of 0 also means first page to the adapter setup, the
     * progress view and the empty view.
     */
    private var offset: Int = 0

    @Inject
    lateinit var walletHistoryPresenter: WalletHistoryContract.Presenter
    private var personalHistoryAdapter: PersonalHistoryAdapter? = null
    private var businessHistoryAdapter: RestaurantHistoryAdapter? = null
    var dialog: BottomSheetDialog? = null
    /**
     * File path of the photo chosen for the add-contact form, from the camera or the gallery
     * callback. Null means no photo, and addContact clears it for each new form.
     */
    private var image: String? = null
    /**
     * File the camera app is asked to write into. The camera result callback reads it back as the
     * preview and as image.
     */
    private var picturePath: File? = null
    /**
     * Number chosen from a card's mobile link. It is kept in a field so that the CALL_PHONE grant
     * for request code 11 can still dial it in onRequestPermissionsResult.
     */
    private var userMobileNumber: String = ""
    private var contactListAdapter: ContactListAdapter? = null
    /**
     * True while the personal list shows its locally sorted order, and the floating button then
     * shows the clear icon. Every tab change or refresh sets it back to false.
     */
    private var isSort: Boolean = false
    /**
     * Device contacts with unique e-mail addresses, rebuilt by getContact. Search on the contact
     * tab filters it into newContactList and never asks the server.
     */
    var contactList = ArrayList<DataContactList>()
    var newContactList = ArrayList<DataContactList>()
    /**
     * Request codes for the contacts permissions of the contact tab and of save-contact.
     * onRequestPermissionsResult uses them to tell the two flows apart.
     */
    private val REQUEST_CODE = 101
    private val SAVE_CONTACT_CODE = 102
    /**
     * Card waiting to be saved while the contacts permission dialog is open. It is used only on a
     * SAVE_CONTACT_CODE grant.
     */
    private var contactToSave: UserData.Result? = null
    /**
     * Addresses already taken during the current getContact pass, used to drop repeats.
     */
    var emailList: ArrayList<String> = ArrayList()
    var model = DataContactList()
    val emailBuilder = StringBuilder()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_wallet_history, container, false)
    }

    /**
     * setClicks and initView run first: initView injects and attaches the presenter and sends the
     * first personal request, and this has to happen before any search or scroll can call the
     * presenter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setClicks()
        initView()
        // skip(1) drops the value emitted at subscribe time, so the first load is not sent twice.
        // debounce waits one second after the last keystroke, and its result is handed to the UI
        // thread because RxJava's time-based debounce emits on a scheduler thread.
        RxTextView.textChanges(edt_search)
            .skip(1)
            .debounce(1, TimeUnit.SECONDS)
            .subscribe {
                // The debounced value can arrive after the fragment was left, so views are touched
                // only while it is attached and visible.
                if (context != null && isVisible) {
                    activity?.runOnUiThread {
                        // For every tab, empty text goes back to the full list and any text starts
                        // a search. Both cases restart at offset 0, and isSearch records which one
                        // was chosen for later pages.
                        if (segmentedButtonGroup.position == 0) {

                            if (ValidationUtils.isEmptyFiled(edt_search.text.toString())) {
                                isSearch = false
                                offset = 0
                                getPersonalList()
                            } else {
                                isSearch = true
                                offset = 0
                                getSearchPersonalList()
                            }
                        } else if (segmentedButtonGroup.position == 1) {

                            if (ValidationUtils.isEmptyFiled(edt_search.text.toString())) {
                                isSearch = false
                                offset = 0
                                getBusinessList()
                            } else {
                                isSearch = true
                                offset = 0
                                getSearchBusinessList()
                            }
                        } else if (segmentedButtonGroup.position == 2) {

                            if (ValidationUtils.isEmptyFiled(edt_search.text.toString())) {
                                isSearch = false
                                offset = 0
                                getGroupList()
                            } else {
                                isSearch = true
                                offset = 0
                                getSearchGroupList()
                            }
                        } else {

                            if (ValidationUtils.isEmptyFiled(edt_search.text.toString())) {
                                isSearch = false
                                offset = 0
                                loadContactList()
                            } else {
                                isSearch = true
                                offset = 0
                                // Contacts are filtered in memory from contactList and are not
                                // sent to the server.
                                filterContactList(edt_search.text)
                            }
                        }
                    }
                }
            }

        // Loads the next page once the list is scrolled to the bottom
        nested_scroll.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->
            if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight) && !isLoaded && isFirstTimeDataLoaded) {
                // The condition holds only at the exact bottom: with a 2400 px child in a 1600 px
                // viewport it triggers at scrollY 800. isLoaded is set at once so that further
                // scroll events at the bottom do not start a second request before the answer
                // comes.
                isLoaded = true
                // Groups are not paged. On the contact tab the check passes, but neither inner
                // branch matches, so nothing is loaded there.
                if (context != null && isVisible && segmentedButtonGroup.position != 2) {
                    // Adds a loading row at the end of the current adapter. It is queued on the
                    // view's thread so it runs after the current scroll event.
                    data_recycle.post {
                        if (segmentedButtonGroup.position == 0) {
                            personalHistoryAdapter?.addLoadingData()
                        } else if (segmentedButtonGroup.position == 1) {
                            businessHistoryAdapter?.addLoadingData()
                        }
                    }

                    // The 200 ms delay lets the loading row appear before the request. The page
                    // then uses the current offset and picks search or plain list from isSearch.
                    Handler().postDelayed({
                        data_recycle.post {
                            if (segmentedButtonGroup.position == 0) {
                                if (isSearch) {
                                    getSearchPersonalList()
                                } else {
                                    getPersonalList()
                                }
                            } else if (segmentedButtonGroup.position == 1) {
                                if (isSearch) {
                                    getSearchBusinessList()
                                } else {
                                    getBusinessList()
                                }
                            }
                        }
                    }, 200)
                }
            }
        }

        // Shows the host's no-profile layout when the stored login has an empty profile image and
        // hides it otherwise. The cast requires the host activity to be MainActivity.
        if (preferenceUtils.loginCredentials != null && preferenceUtils.loginCredentials!!.result != null) {
            if (ValidationUtils.isEmptyFiled(preferenceUtils.loginCredentials!!.result?.userProfileImage!!)) {
                (activity as MainActivity).noProfileLayoutVisibility(View.VISIBLE)
            } else {
                (activity as MainActivity).noProfileLayoutVisibility(View.GONE)
            }
        }
    }

    /**
     * Each request helper reads offset and the search text when it is called, so callers set
     * offset and isSearch before calling.
     */
    private fun getPersonalList() {
        walletHistoryPresenter.getPersonalList(offset, preferenceUtils)
    }

    private fun getSearchPersonalList() {
        walletHistoryPresenter.searchPersonalData(edt_search.text.toString(), offset)
    }

    private fun getBusinessList() {
        walletHistoryPresenter.getBusinessList(offset)
    }

    private fun getSearchBusinessList() {
        walletHistoryPresenter.searchBusinessData(edt_search.text.toString(), offset)
    }

    /**
     * Group requests carry no offset. The whole list comes back, and setGroupAdapter replaces the
     * adapter each time.
     */
    private fun getGroupList() {
        walletHistoryPresenter.getGroupList(preferenceUtils)
    }

    private fun getSearchGroupList() {
        walletHistoryPresenter.searchGroupData(edt_search.text.toString())
    }

    private fun setClicks() {
        sort_floating_button.setOnClickListener(this)
        swipe_refresh_layout.setOnRefreshListener(this)
    }

    /**
     * inject must come before attachView and attachApiInterface, because walletHistoryPresenter
     * and retrofit are lateinit and are filled only by the injector. Reading them earlier throws.
     * The personal tab is loaded first as the default tab.
     */
    private fun initView() {
        EverIdApp.appInstance.appComponent.inject(this)
        walletHistoryPresenter.attachView(this)
        walletHistoryPresenter.attachApiInterface(retrofit)
        getPersonalList()
        // Each list tab clears the paging and sort state before its first request. The floating
        // button sorts on the card tabs and shows an add icon on the groups and contacts tabs.
        segmentedButtonGroup.setOnPositionChangedListener { position ->
            when (position) {
                0 -> {

                    isLoaded = false
                    isFirstTimeDataLoaded = false
                    offset = 0
                    getPersonalList()
                    sort_floating_button.setImageResource(R.drawable.ic_sort)
                    isSort = false
                }
                1 -> {

                    isLoaded = false
                    isFirstTimeDataLoaded = false
                    offset = 0
                    getBusinessList()
                    sort_floating_button.setImageResource(R.drawable.ic_sort)
                    isSort = false
                }
                2 -> {

                    isLoaded = false
                    isFirstTimeDataLoaded = false
                    offset = 0
                    getGroupList()
                    sort_floating_button.setImageResource(R.drawable.ic_add_black_24dp)
                    isSort = false
                }
                else -> {
                    // The contact tab goes through the permission check. loadContactList resets
                    // offset itself once access is granted.
                    askForContactPermission()
                    sort_floating_button.setImageResource(R.drawable.ic_add_black_24dp)
                    sort_floating_button.visibility = View.VISIBLE
                    isSort = false
                }
            }
        }
    }

    /**
     * offset is set to 0 before showOnScreenProgress because that method shows the full-screen
     * progress only for the first page. A new ContactListAdapter replaces whatever list was shown
     * before.
     */
    private fun loadContactList() {
        Toast.makeText(requireContext(), "Syncing contact...", Toast.LENGTH_SHORT).show()
        data_recycle.visibility = View.GONE
        layout_progress.visibility = View.VISIBLE
        offset = 0
        showOnScreenProgress()
        data_recycle.layoutManager = LinearLayoutManager(requireContext())
        contactListAdapter = ContactListAdapter(requireContext(), this)
        data_recycle.adapter = contactListAdapter
        requireActivity().runOnUiThread {
            getContact()
        }
    }

    /**
     * Reads the address book on the calling thread. For every contact it queries its phone rows,
     * and for every phone row it queries the contact's e-mail rows. A contact with no phone number
     * therefore adds nothing, and a contact with two numbers sees each address twice, which
     * emailList drops. The name comes from the outer contact cursor's display name. The result is
     * sent to the presenter, and onContactListSuccessfull marks the entries.
     */
    fun getContact() {
        emailList = ArrayList()
        contactList = ArrayList()
        emailBuilder.clear()
        // Each call starts with empty lists and addresses, so re-syncing does not duplicate the
        // contacts held in memory or the addresses sent.
        model = DataContactList()
        val cr = activity!!.getContentResolver()
        val cur: Cursor = cr.query(
            ContactsContract.Contacts.CONTENT_URI,
            null, null, null, null
        )!!
        // An empty address book skips the loop and sends an empty address string.
        if (cur.count > 0) {
            while (cur.moveToNext()) {
                val id: String = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID))
                val phoneCur = cr.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id), null
                )!!
                while (phoneCur.moveToNext()) {
                    val emailCur = cr.query(
                        ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", arrayOf(id), null
                    )!!
                    while (emailCur.moveToNext()) {
                        val email: String? = emailCur.getString(
                            emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA)
                        )
                        val givenName: String? = cur.getString(
                            cur.getColumnIndex(
                                ContactsContract.Contacts.DISPLAY_NAME
                            )
                        )
                        model = DataContactList()
                        model.email = email
                        model.name = givenName
                        // An address is kept only the first time it is seen, across all contacts,
                        // so the first contact that lists it owns it.
                        if (email != null && !emailList.contains(email)) {
                            contactList?.add(model)
                            emailList.add(email)
                            emailBuilder.append("$email,")
                        }
                    }
                    emailCur.close()
                }
                phoneCur.close()
            }
        }
        // The server is asked even for an empty address book, so its answer ends the progress
        // view set by loadContactList and shows the (empty) list.
        walletHistoryPresenter.getContactList(emailBuilder.toString())
        Log.e("WalletHistory", "getContact: $emailList")
    }

    /**
     * Copies each server flag onto the local entry whose e-mail matches exactly, including letter
     * case. Entries the server does not return keep their default isRegister. All local contacts
     * are then handed to the adapter, registered or not. When success is false, nothing on screen
     * changes here.
     */
    override fun onContactListSuccessfull(response: ContactListResponse) {
        if (context != null && isVisible) {
            if (response.success!!) {
                no_data_layout.visibility = View.GONE
                data_recycle.visibility = View.VISIBLE
                val contactEmailList: List<ContactListResponse.Email?>? = response.email
                for (localData in contactList) {
                    if (contactEmailList != null) {
                        for (serverList in contactEmailList) {
                            if (localData.email.equals(serverList!!.email, ignoreCase = false)) {
                                localData.isRegister = serverList.isRegistered
                            }
                        }
                    }
                }
                contactListAdapter?.addItemsList(contactList)
            }
        }
    }

    /**
     * error is a string resource id supplied by the presenter.
     */
    override fun onContactFailed(error: Int) {
        no_data_layout.visibility = View.VISIBLE
        txt_no_data.text = getString(error)
    }

    /**
     * Matches the typed text anywhere in the contact name, ignoring case with Locale.ROOT, so "an"
     * keeps "Anna" and "Ryan". newContactList is cleared first, so results from earlier searches
     * do not pile up. Null text leaves the list empty.
     */
    private fun filterContactList(text: Editable?) {
        newContactList.clear()
        for (d in contactList) {
            val title = d.name
            if (text != null) {
                if (title!!.lowercase(Locale.ROOT).contains(text.toString().lowercase(Locale.ROOT))) {
                    newContactList.add(d)
                }
            }
        }
        contactListAdapter?.addItemsList(newContactList)
    }

    /**
     * Whatever contact row is tapped, the user's own profile link is shared. bean and position are
     * not used.
     */
    override fun onRequestClick(
        bean: DataContactList,
        position: Int
    ) {
        shareLink()
    }

    /**
     * The link is the fixed base address plus "/" plus the logged-in user's profile username. It
     * is sent as plain text through the system chooser.
     */
    private fun shareLink() {
        val urlUser = "https://cards.example/app" + "/" + preferenceUtils.loginCredentials?.result?.userProfileUsername
        val fullText = "This is my EverID link, let’s stay connected. \n\nUrl: $urlUser"
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT, fullText)
        sharingIntent.type = "text/plain"
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        sharingIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivity(Intent.createChooser(sharingIntent, "Share Using"))
    }

    /**
     * Both READ_CONTACTS and WRITE_CONTACTS must be granted before the list loads. When either is
     * denied, both are requested with REQUEST_CODE and the answer is handled in
     * onRequestPermissionsResult. Below Android M, permissions come with the install.
     */
    private fun askForContactPermission() {
        val contactPermission = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_CONTACTS
                ) == PackageManager.PERMISSION_DENIED
            ) {
                requestPermissions(contactPermission, REQUEST_CODE)
            } else {
                loadContactList()
            }
        } else {
            loadContactList()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The contact-list tab requests with REQUEST_CODE, save-contact with SAVE_CONTACT_CODE and
        // a call with 11. Codes 12 and 33 only reach super.
        if (requestCode == 11 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dialCallFunction()
        }
        if (requestCode == REQUEST_CODE || requestCode == SAVE_CONTACT_CODE) {
            // Both entries are checked because both contact permissions were requested together,
            // READ first and WRITE second. A grant either reloads the contact tab or saves the
            // stored contactToSave, depending on the request code. A denial offers the app's
            // settings page.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == REQUEST_CODE) loadContactList() else saveImage(contactToSave)
            } else {
                showAlert()
            }
        }
    }

    /**
     * The positive button opens this package's system settings page so that the user can grant the
     * permission by hand. Cancel only closes the dialog.
     */
    private fun showAlert() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.permission_denied))
            .setMessage(getString(R.string.allow_permission))
            .setPositiveButton(getString(R.string.app_setting)) { _, _ ->
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", activity?.packageName, null)
                intent.data = uri
                startActivity(intent)
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
            .show()
    }

    /**
     * On the first page (offset 0) a new adapter replaces the old one, and later pages append to
     * it. This runs before the caller adds 10, so offset is still the start of the page just
     * received: 0 for the first page and 10 for the second. Clearing isLoaded lets the next scroll
     * to the bottom ask for more.
     */
    private fun setPersonalAdapter(result: ArrayList<UserData.Result>?) {
        isLoaded = false
        data_recycle.layoutManager = LinearLayoutManager(requireContext())
        if (offset == 0) {
            personalHistoryAdapter = PersonalHistoryAdapter(requireContext(), this)
            data_recycle.adapter = personalHistoryAdapter
        }
        personalHistoryAdapter?.addItemsList(result!!)
        no_data_layout.visibility = View.GONE
        data_recycle.visibility = View.VISIBLE
    }

    /**
     * Same first-page-replaces, later-pages-append rule as setPersonalAdapter, applied to the
     * business adapter.
     */
    private fun setBusinessAdapter(result: ArrayList<UserData.Result>) {
        isLoaded = false
        data_recycle.layoutManager = LinearLayoutManager(requireContext())
        if (offset == 0) {
            businessHistoryAdapter = RestaurantHistoryAdapter(requireContext(), this)
            data_recycle.adapter = businessHistoryAdapter
        }
        businessHistoryAdapter?.addItemsList(result)
        no_data_layout.visibility = View.GONE
        data_recycle.visibility = View.VISIBLE
    }

    private fun callPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below Android M, CALL_PHONE is granted at install. A grant for request code 11 places
            // the call in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_DENIED
            ) requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 11)
            else dialCallFunction()
        } else {
            dialCallFunction()
        }
    }

    /**
     * ACTION_CALL places the call directly, without the dialer's confirmation, so it relies on
     * CALL_PHONE. An empty number does nothing.
     */
    private fun dialCallFunction() {
        if (!ValidationUtils.isEmptyFiled(userMobileNumber)) {
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:$userMobileNumber")
            startActivity(intent)
        }
    }

    override fun onInfoClick(userData: UserData.Result) {
        openInfoDialog(userData)
    }

    /**
     * Dispatches on dataType: "mobile" calls the number, "privacy_email" opens a mail chooser with
     * empty subject and body, "facebook" goes to openFacebookPage, and "sms" opens messaging with
     * a preset body. Any other type treats txtTitle as a URL and shows a toast when no app can
     * open it.
     */
    override fun onLinkClick(privacyBean: PrivacyBean) {
        if (privacyBean.dataType == "mobile") {
            userMobileNumber = privacyBean.txtTitle
            callPermission()
        } else if (privacyBean.dataType == "privacy_email") {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + privacyBean.txtTitle))
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, "")
            startActivity(Intent.createChooser(intent, "Send Mail"))
        } else if (privacyBean.dataType == "facebook") {
            openFacebookPage(requireContext(), privacyBean.txtTitle)
        } else if (privacyBean.dataType == "sms") {
            val uri: Uri = Uri.parse("smsto:" + privacyBean.txtTitle)
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            intent.putExtra("sms_body", "The SMS text")
            startActivity(intent)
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
     * Shares the tapped card's profile link, not the user's own, as text starting with "Url: ".
     */
    override fun onShareClick(userData: UserData.Result) {
        val url = "Url: " + "https://cards.example/app" + "/" + userData.userProfileUsername
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, url)
        sharingIntent.type = "text/plain"
        startActivity(Intent.createChooser(sharingIntent, "Share Using"))
    }

    override fun onSaveToContactClick(userData: UserData.Result) {
        askForContactSavePermission(userData)
    }

    private fun askForContactSavePermission(userData: UserData.Result) {
        // Save-contact needs both read and write access. The card is kept for the grant.
        val contactPermission = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_CONTACTS
                ) == PackageManager.PERMISSION_DENIED
            ) {
                contactToSave = userData
                requestPermissions(contactPermission, SAVE_CONTACT_CODE)
            } else {
                saveImage(userData)
            }
        } else {
            saveImage(userData)
        }
    }

    /**
     * With no profile image, the contact is saved at once without a photo. Otherwise the image is
     * fetched from the upload path, and the contact is saved with the photo if the fetch works or
     * without it if it fails. Fields go through toString(), so a null field becomes the text
     * "null". Arguments are passed in saveContact's order: name, phone, email, job, company,
     * photo.
     */
    private fun saveImage(userData: UserData.Result?) {
        if (userData?.userProfileImage == null || ValidationUtils.isEmptyFiled(userData?.userProfileImage.toString())) {
            saveContact(
                userData?.userProfileName.toString(), userData?.userMobile.toString(), userData?.userEmail.toString(),
                userData?.user_profile_job_title.toString(), userData?.businessProfileBusinessName.toString(), null
            )
        } else {
            // submit() loads into no view, and the result reaches only this listener. Returning
            // true from onResourceReady marks the result as handled, and returning false from
            // onLoadFailed lets the failure reach the target as well.
            Glide.with(this).asBitmap().load("https://cards.example/app/uploads/original/" + userData?.userProfileImage)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {

                        saveContact(
                            userData?.userProfileName.toString(), userData?.userMobile.toString(), userData?.userEmail.toString(),
                            userData?.user_profile_job_title.toString(), userData?.businessProfileBusinessName.toString(), null
                        )
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {

                        val byte = convertBitmapToByteArray(resource!!)
                        saveContact(
                            userData!!.userProfileName.toString(), userData.userMobile.toString(), userData.userEmail.toString(),
                            userData.user_profile_job_title.toString(), userData.businessProfileBusinessName.toString(), byte
                        )
                        return true
                    }
                })
                .submit()
        }
    }

    override fun onDeleteItem(userData: UserData.Result, adapterPosition: Int) {
        this.adapterPosition = adapterPosition
        openDeleteDialog(userData)
    }

    /**
     * Confirming asks the presenter to delete the card by its cardInfoId. The dialog stays open
     * until onDeleteDataSuccessfully reports success and closes it.
     */
    private fun openDeleteDialog(userData: UserData.Result) {
        alertDialog = AlertViewDialog(requireContext(), R.style.DialogThme)
        alertDialog?.setTitle(getString(R.string.delete_msg))
        alertDialog?.setPositiveBtnTxt(getString(R.string.yes))
        alertDialog?.setNegativeBtnTxt(getString(R.string.no))
        alertDialog?.setOkListener {
            walletHistoryPresenter.deletePersonalData(userData.cardInfoId!!)
        }
        alertDialog?.show()
    }

    private fun openInfoDialog(userData: UserData.Result) {
        infoDialog = SuccessDialog(requireContext(), R.style.DialogThme)
        // The title shows the card's update time, converted by TimeUtils from the server format.
        infoDialog?.setTitle("Last exchanged: " + TimeUtils.getServerToInfoAppDate(userData.cardInfoUpdatetime.toString()))
        infoDialog?.setPositiveBtnTxt(getString(R.string.ok))
        infoDialog?.setIcon(R.drawable.ic_outline_info_24)
        infoDialog?.setOkListener {
            infoDialog?.dismiss()
        }
        infoDialog?.show()
    }

    /**
     * On success it marks the tab as loaded, drops the loading row, shows the total count on the
     * tab label, sets up or appends the page and moves offset on by 10. success false ends paging:
     * isLoaded stays true, and only a first-page miss (offset 0) shows the server message and a
     * count of 0. A miss at offset 20 just removes the loading row and keeps the 20 rows shown.
     */
    override fun onPersonalListSuccessful(response: PersonalDataBean) {
        if (context != null && isVisible) {
            if (response.success!!) {
                isFirstTimeDataLoaded = true
                isLoaded = true
                personalHistoryAdapter?.removeLoadingData()
                segment_personal.text = getString(R.string.contacts_count, response.count!!.toString())
                setPersonalAdapter(response.result)
                offset += 10
            } else {
                isLoaded = true
                personalHistoryAdapter?.removeLoadingData()
                if (offset == 0) {
                    segment_personal.text = getString(R.string.contacts_count, "0")
                    data_recycle.visibility = View.GONE
                    no_data_layout.visibility = View.VISIBLE
                    txt_no_data.text = response.message
                }
            }
        }
    }

    /**
     * error is a string resource id. The message appears over whatever list is already shown.
     */
    override fun onPersonalListFailed(error: Int) {
        if (context != null && isVisible) {
            no_data_layout.visibility = View.VISIBLE
            txt_no_data.text = getString(error)
        }
    }

    /**
     * Removes the row stored in onDeleteItem from the card tab that is open when the answer
     * arrives. The toast shows the server message in both outcomes.
     */
    override fun onDeleteDataSuccessfully(response: CommonResponse) {
        if (context != null && isVisible) {
            EverIdApp.appInstance.showToast(response.message)
            if (response.success) {
                alertDialog?.dismiss()
                if (segmentedButtonGroup.position == 0) {
                    personalHistoryAdapter?.removeItem(adapterPosition)
                } else if (segmentedButtonGroup.position == 1) {
                    businessHistoryAdapter?.removeItem(adapterPosition)
                }
            }
        }
    }

    override fun onDeleteDataFailed(error: Int) {
        EverIdApp.appInstance.showToast(getString(error))
    }

    /**
     * Same paging rules as onPersonalListSuccessful, without a count label.
     */
    override fun onBusinessListSuccessful(response: BusinessDataBean) {
        if (context != null && isVisible) {
            if (response.success!!) {
                isFirstTimeDataLoaded = true
                isLoaded = true
                businessHistoryAdapter?.removeLoadingData()
                setBusinessAdapter(response.result!!)
                offset += 10
            } else {
                isLoaded = true
                businessHistoryAdapter?.removeLoadingData()
                if (offset == 0) {
                    data_recycle.visibility = View.GONE
                    no_data_layout.visibility = View.VISIBLE
                    txt_no_data.text = response.message
                }
            }
        }
    }

    /**
     * A failure on a later page leaves the loaded rows as they are. Only a first-page failure
     * shows the error.
     */
    override fun onBusinessListListFailed(error: Int) {
        if (context != null && isVisible) {
            if (offset == 0) {
                no_data_layout.visibility = View.VISIBLE
                txt_no_data.text = getString(error)
            }
        }
    }

    /**
     * Every group request in this class is preceded by offset = 0, so the offset check here lets a
     * success-false answer show its message.
     */
    override fun onGroupListSuccessful(response: GroupsBean) {
        // The answer can come after the fragment was left, when its views are gone.
        if (context == null || !isVisible) return
        if (response.success!!) {
            setGroupAdapter(response.result!!)
        } else {
            if (offset == 0) {
                data_recycle.visibility = View.GONE
                no_data_layout.visibility = View.VISIBLE
                txt_no_data.text = response.message
            }
        }
    }

    /**
     * A new adapter is built for every answer, so each load replaces the list instead of
     * appending.
     */
    private fun setGroupAdapter(result: ArrayList<GroupsBean.Result>) {
        no_data_layout.visibility = View.GONE
        data_recycle.visibility = View.VISIBLE
        data_recycle.layoutManager = LinearLayoutManager(requireContext())
        val groupsDataAdapter = GroupsDataAdapter(requireContext(), this)
        data_recycle.adapter = groupsDataAdapter
        groupsDataAdapter.addItemsList(result)
    }

    override fun onGroupListFailed(error: Int) {
        if (context != null && isVisible) {
            if (offset == 0) {
                no_data_layout.visibility = View.VISIBLE
                txt_no_data.text = getString(error)
            }
        }
    }

    /**
     * The full-screen progress replaces the list only for the first page. Later pages show the
     * adapter's loading row instead.
     */
    override fun showOnScreenProgress() {
        if (context != null && isVisible) {
            if (offset == 0) {
                data_recycle.visibility = View.GONE
                layout_progress.visibility = View.VISIBLE
            }
        }
    }

    override fun hideOnScreenProgress() {
        if (context != null && isVisible) {
            if (offset == 0)
                layout_progress.visibility = View.GONE
        }
    }

    /**
     * The floating button acts per tab: it toggles sorting on the personal tab, opens group
     * creation through intentLauncher on the groups tab so that an OK result reloads groups, and
     * opens the add-contact form on the business and contact tabs.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.app.everid.R.id.sort_floating_button -> {
                if (segmentedButtonGroup.position == 0) {
                    if (personalHistoryAdapter != null) {
                        // sortData sorts only the rows already loaded. Pressing again undoes the
                        // sort by asking for the first page again, which builds a new adapter in
                        // server order.
                        if (!isSort) {
                            personalHistoryAdapter!!.sortData()
                            sort_floating_button.setImageResource(R.drawable.ic_baseline_clear_24)
                            isSort = true
                        } else {
                            isSort = false
                            offset = 0
                            sort_floating_button.setImageResource(R.drawable.ic_sort)
                            getPersonalList()
                        }
                    }
                } else if (segmentedButtonGroup.position == 2) {
                    intentLauncher.launch(
                        Intent(
                            requireContext(),
                            CreateGroupActivity::class.java
                        )
                    )
                } else {
                    addContact()
                }
            }
        }
    }

    /**
     * The form is a bottom sheet. Tapping the avatar opens the camera and gallery choice, whose
     * result callbacks put the preview into this dialog's iv_user, so dialog must still refer to
     * this sheet when they return.
     */
    private fun addContact() {
        // A new contact starts without a photo; one picked for an earlier contact is not reused.
        image = null
        dialog = BottomSheetDialog(
            requireContext(),
            R.style.ContactBottomSheetDialogTheme
        )
        dialog!!.setContentView(R.layout.add_contact_dialog)

        val btnClose = dialog!!.findViewById<ImageView>(R.id.img_cancel)!!
        val imgUser = dialog!!.findViewById<CircleImageView>(R.id.iv_user)!!
        val txtAddContact = dialog!!.findViewById<TextView>(R.id.txt_save_contact)!!
        btnClose.setOnClickListener {
            dialog!!.dismiss()
        }
        imgUser.setOnClickListener {
            openGalleryDialog()
        }
        // Fields are checked in order: first name, last name, e-mail (filled, then pattern),
        // phone, company, job. The first one that fails shows a toast and leaves the form open.
        txtAddContact.setOnClickListener {
            val mFirstName = dialog!!.findViewById<EditText>(R.id.et_fname)!!.text.toString()
            val mLastName = dialog!!.findViewById<EditText>(R.id.et_lname)!!.text.toString()
            val mEmail = dialog!!.findViewById<EditText>(R.id.et_email)!!.text.toString()
            val mPhoneNumber = dialog!!.findViewById<EditText>(R.id.et_phone)!!.text.toString()
            val mCompany = dialog!!.findViewById<EditText>(R.id.et_company)!!.text.toString()
            val mJob = dialog!!.findViewById<EditText>(R.id.et_job)!!.text.toString()
            if (TextUtils.isEmpty(mFirstName)) {
                Toast.makeText(requireContext(), getString(R.string.add_first_name), Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(mLastName)) {
                Toast.makeText(requireContext(), getString(R.string.add_last_name), Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(mEmail)) {
                Toast.makeText(requireContext(), getString(R.string.add_email), Toast.LENGTH_SHORT).show()
            } else if (!isValidEmail(mEmail)) {
                Toast.makeText(requireContext(), getString(R.string.venter_valid_email), Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(mPhoneNumber)) {
                Toast.makeText(requireContext(), getString(R.string.add_phone_number), Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(mCompany)) {
                Toast.makeText(requireContext(), getString(R.string.add_company_name), Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(mJob)) {
                Toast.makeText(requireContext(), getString(R.string.add_job_title), Toast.LENGTH_SHORT).show()
            } else {
                // Glide is used only to turn the chosen path into a bitmap. A null image, meaning
                // no photo picked, fails the load, so onLoadFailed saves the contact with
                // imageByte still null. The saved name is "first last".
                var imageByte: ByteArray? = null
                Glide.with(requireContext()).asBitmap().load(image)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            saveContact(
                                "$mFirstName $mLastName",
                                mPhoneNumber,
                                mEmail,
                                mJob,
                                mCompany,
                                imageByte
                            )
                            return true
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            imageByte = convertBitmapToByteArray(resource!!)
                            saveContact(
                                "$mFirstName $mLastName",
                                mPhoneNumber,
                                mEmail,
                                mJob,
                                mCompany,
                                imageByte
                            )
                            return true
                        }
                    }).submit()
                // The sheet closes right after the load starts. The callbacks use only the
                // captured field values, not the dialog.
                dialog!!.dismiss()
            }
        }
        dialog!!.show()
    }

    /**
     * Encodes the bitmap as PNG, which is lossless and so ignores the quality value, and returns
     * the bytes for the Photo.PHOTO column.
     */
    fun convertBitmapToByteArray(bitmap: Bitmap): ByteArray? {
        val result: ByteArray?
        ByteArrayOutputStream().apply {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
            result = this.toByteArray()
        }
        return result
    }

    /**
     * The camera option needs CAMERA and both storage permissions, and the gallery option needs
     * both storage permissions. When any is missing, they are requested with codes 12 or 33, and
     * after a grant the option has to be tapped again.
     */
    private fun openGalleryDialog() {
        val view =
            LayoutInflater.from(requireContext()).inflate(R.layout.profile_bottom_dialog, null)
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        bottomSheetDialog.setContentView(view)
        val llCamera = view.findViewById<LinearLayout>(R.id.ll_camera)!!
        val llGallery = view.findViewById<LinearLayout>(R.id.ll_gallery)!!
        llCamera.setOnClickListener {
            bottomSheetDialog.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val systemCameraResult = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                )
                val writeStorageResult = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                val readStorageResult = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                if (systemCameraResult != PackageManager.PERMISSION_DENIED && writeStorageResult != PackageManager.PERMISSION_DENIED && readStorageResult != PackageManager.PERMISSION_DENIED)
                    cameraIntent()
                else requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), 12
                )
            } else cameraIntent()
        }
        llGallery.setOnClickListener {
            bottomSheetDialog.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val readStorageResult = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                val writeStorageResult = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                if (readStorageResult != PackageManager.PERMISSION_DENIED && writeStorageResult != PackageManager.PERMISSION_DENIED)
                    galleryIntent()
                else requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 33
                )
            } else galleryIntent()
        }
        bottomSheetDialog.show()
    }

    /**
     * True only for non-empty text that fully matches the platform's e-mail pattern.
     */
    fun isValidEmail(target: CharSequence?): Boolean {
        return (!TextUtils.isEmpty(target)
                && Patterns.EMAIL_ADDRESS.matcher(target).matches())
    }

    /**
     * Builds one batch: the first operation inserts a raw contact with no account, and every later
     * row takes that raw contact's new id through withValueBackReference(…, 0), so all rows attach
     * to it. Phone and e-mail are stored as work entries, the organisation row holds company and
     * title, and a photo row is added only when bytes are given. The toast goes through
     * runOnUiThread so that it shows on the UI thread from whichever thread calls this.
     */
    fun saveContact(
        name: String,
        phone: String,
        email: String,
        job: String,
        company: String,
        image: ByteArray?
    ) {
        val contactDataList = ArrayList<ContentProviderOperation>()
        contactDataList.add(
            ContentProviderOperation
                .newInsert(RawContacts.CONTENT_URI)
                .withValue(RawContacts.ACCOUNT_TYPE, null)
                .withValue(RawContacts.ACCOUNT_NAME, null)
                .build()
        )
        contactDataList.add(
            ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                    ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                    0
                )
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                )
                .withValue(
                    ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                    name
                ).build()
        )

        contactDataList.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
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
                )
                .build()
        )
        contactDataList.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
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
                )
                .build()
        )
        contactDataList.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                    ContactsContract.Data.RAW_CONTACT_ID,
                    0
                )
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
                )
                .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, company)
                .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, job)
                .build()
        )
        if (image != null) {
            contactDataList.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(
                        ContactsContract.Data.RAW_CONTACT_ID,
                        0
                    )
                    .withValue(ContactsContract.Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE)
                    .withValue(Photo.PHOTO, image)
                    .build()
            )
        }
        try {
            activity?.contentResolver?.applyBatch(ContactsContract.AUTHORITY, contactDataList)
            requireActivity().runOnUiThread {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.contact_saved),
                    Toast.LENGTH_SHORT
                ).show()
            }

        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        }
    }

    /**
     * Registered in a property initialiser, so it is in place when the fragment is built, before
     * it is started, as the Activity Result API requires.
     */
    val cameraIntent = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // The camera app has written the photo into picturePath, which was chosen before
            // launch. That path becomes the form's photo and its preview.
            image = picturePath?.absolutePath
            try {
                Glide.with(requireContext()).load(picturePath?.absolutePath)
                    .into(dialog!!.findViewById<CircleImageView>(R.id.iv_user)!!)
            } catch (ex: Exception) {
                Log.e("WalletHistory", "onActivityResult: ", ex)
                ex.printStackTrace()
            }
        }
    }

    private fun cameraIntent() {
        // The file name is "photo_" plus the local time as yyyyMMdd_HHmmss plus ".jpg" in the
        // public DCIM folder, so captures taken in different seconds do not overwrite each other.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        picturePath = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            ).toString() + "/photo_$timeStamp" + ".jpg"
        )
        val outputUri = Uri.fromFile(picturePath)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        cameraIntent.launch(intent)
    }

    //CAlls when user choose media from gallery
    val galleryIntent = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Turns the picked content Uri into a file path through the MediaStore DATA column.
            // When any step fails, the exception is logged and both image and the preview stay as
            // they were.
            try {
                val selectedImage: Uri = result.data!!.data!!
                val filePathColumn = arrayOf<String>(MediaStore.Images.Media.DATA)
                val cursor = activity?.contentResolver?.query(
                    selectedImage, filePathColumn, null, null, null
                )
                cursor?.moveToFirst()
                val columnIndex = cursor?.getColumnIndex(filePathColumn[0])
                val picturePath = cursor?.getString(columnIndex!!)
                cursor?.close()
                image = picturePath!!
                Glide.with(requireContext()).load(picturePath)
                    .into(dialog!!.findViewById<CircleImageView>(R.id.iv_user)!!)
            } catch (ex: Exception) {
                Log.e("WalletHistory", "onActivityResult: ", ex)
                ex.printStackTrace()
            }
        }
    }

    private fun galleryIntent() {
        // ACTION_PICK on the external images collection lets the user pick one existing photo.
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        galleryIntent.launch(intent)
    }

    /**
     * Keeps only the last part of the address as the page name. If the app with the package named
     * in the code is installed and enabled, it builds that app's deep link: the facewebmodal form
     * when the installed version code is at least the constant, the page form below it. Any
     * exception, including the package not being found, the deliberate throw for a disabled app,
     * or no handler for the deep link, opens the full webUrl instead.
     */
    private fun openFacebookPage(context: Context, webUrl: String) {
        // Keeps everything after the last "/", e.g. ".../somepage" gives "somepage".
        var link = webUrl.substring(webUrl.lastIndexOf("/") + 1)
        try {
            val applicationInfo: ApplicationInfo =
                context.packageManager.getApplicationInfo("com.facebook.katana", 0)
            if (applicationInfo.enabled) {
                link =
                    if (context.packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                        "fb://facewebmodal/f?href=$link"
                    } else "fb://page/$link"
            } else {
                throw Exception("Facebook is disabled")
            }
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(link)
                )
            )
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
     * Runs when group creation returns OK and reloads the group list, with the current search text
     * if there is any.
     */
    var intentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            if (ValidationUtils.isEmptyFiled(edt_search.text.toString())) {
                isSearch = false
                offset = 0
                getGroupList()
            } else {
                isSearch = true
                offset = 0
                getSearchGroupList()
            }
        }
    }

    /**
     * The id and title come from the fields that match groupsType: "manual", "meeting" or
     * "seminar". Any other type opens JoinUsersActivity with id 0 and an empty name.
     */
    override fun onGroupItemClick(item: GroupsBean.Result) {
        var id = 0
        var title = ""
        if (item.groupsType == "manual") {
            id = item.groupsId!!
            title = item.groupsName.toString()
        } else if (item.groupsType == "meeting") {
            id = item.meetingId!!
            title = item.meetingName.toString()
        } else if (item.groupsType == "seminar") {
            id = item.seminarId!!
            title = item.seminarName.toString()
        }
        startActivity(
            Intent(requireContext(), JoinUsersActivity::class.java)
                .putExtra("id", id)
                .putExtra("data_type", item.groupsType.toString())
                .putExtra("name", title)
        )
    }

    /**
     * Each tab gets the same resets as a tab change. The spinner is stopped at once, not when data
     * arrives, so the first-page progress view or the contact toast shows the load instead.
     */
    override fun onRefresh() {

        if (segmentedButtonGroup.position == 0) {
            isLoaded = false
            isFirstTimeDataLoaded = false
            offset = 0
            getPersonalList()
            sort_floating_button.setImageResource(R.drawable.ic_sort)
            sort_floating_button.visibility = View.VISIBLE
            isSort = false
        } else if (segmentedButtonGroup.position == 1) {

            isLoaded = false
            isFirstTimeDataLoaded = false
            offset = 0
            getBusinessList()
            sort_floating_button.setImageResource(R.drawable.ic_sort)
            isSort = false
        } else if (segmentedButtonGroup.position == 2) {

            isLoaded = false
            isFirstTimeDataLoaded = false
            offset = 0
            getGroupList()
            sort_floating_button.setImageResource(R.drawable.ic_add_black_24dp)
            isSort = false
        } else {
            askForContactPermission()
            sort_floating_button.setImageResource(R.drawable.ic_add_black_24dp)
            sort_floating_button.visibility = View.VISIBLE
            isSort = false
        }
        swipe_refresh_layout.isRefreshing = false
    }
}
