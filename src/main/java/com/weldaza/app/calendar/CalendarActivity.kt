/*
 * Shows a month calendar screen that marks days having saved card exchanges or group activity, and
 * lists the entries for the chosen day beneath it. On start it wires the arrow and filter buttons,
 * injects its presenter and Retrofit instance, and asks the presenter for all event dates and for
 * the history of today. The presenter answers through the contract callbacks, which fill either a
 * user list or a group list depending on the filter, or show a message in the empty-data layout.
 * The Users/Groups filter, the cached event lists and the selected date are shared state, so
 * changing the filter can redraw the markers from the cache and then refetch the history for the
 * same day. Row taps from the adapters lead to calls, mail, SMS, web or app links, sharing, and an
 * info dialog.
 */
package com.weldaza.app.calendar

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldaza.app.R
import com.weldaza.app.app.BaseFragment
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.calendar.adapter.CalendarHistoryAdapter
import com.weldaza.app.calendar.contract.CalendarHistoryContract
import com.weldaza.app.dialogs.SuccessDialog
import com.weldaza.app.server.CalendarDataBean
import com.weldaza.app.server.CalendarDateList
import com.weldaza.app.server.GroupsBean
import com.weldaza.app.server.PrivacyBean
import com.weldaza.app.server.UserData
import com.weldaza.app.utils.TimeUtils
import com.weldaza.app.utils.ValidationUtils
import com.weldaza.app.wallethistory.adapter.GroupsDataAdapter
import com.github.sundeepk.compactcalendarview.CompactCalendarView
import com.github.sundeepk.compactcalendarview.domain.Event

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import retrofit2.Retrofit

class CalendarActivity : BaseFragment(), View.OnClickListener, CalendarHistoryAdapter.OnItemClickListeners,
    CalendarHistoryContract.View, GroupsDataAdapter.OnItemClickListeners {
    /**
     * Number waiting to be dialed; it is kept in a field because, when the call permission must
     * first be requested, dialing happens later in onRequestPermissionsResult.
     */
    private var userMobileNumber = ""
    /**
     * Event dates from the last date-list load, kept so the calendar markers can be redrawn for
     * the other filter without a new request.
     */
    private var userEventList: ArrayList<CalendarDateList.Result> = arrayListOf()
    private var groupEventList: ArrayList<CalendarDateList.Group> = arrayListOf()
    /**
     * Holds either "Users" or "Groups"; it decides which cached events are drawn and which adapter
     * a history response fills.
     */
    private var filterTypeString: String = "Users"

    /**
     * Day whose history is shown; the filter dialog reloads the history for this day.
     */
    private var selectedDate: Date? = null

    @Inject
    lateinit var calendarHistoryPresenter: CalendarHistoryContract.Presenter

    @Inject
    lateinit var retrofit: Retrofit

    /**
     * Kept in a field so the OK listener can dismiss the same dialog it belongs to.
     */
    private var infoDialog: SuccessDialog? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_calendar, container, false)
    }

    /**
     * Both setup steps use requireView(), so they run here, after onCreateView has returned the
     * inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setClickListeners()
        initView()
    }

    private fun initView() {
        // Injection must come before the presenter and Retrofit fields are read, since they are
        // lateinit and throw if used unset.
        EverIdApp.appInstance.appComponent.inject(this)
        // The view and API interface are attached before any request, so the presenter can call
        // back and reach the server.
        calendarHistoryPresenter.attachView(this)
        calendarHistoryPresenter.attachApiInterface(retrofit)
        calendarHistoryPresenter.getCalendarDateList()

        // The header is set once here because the listener below only updates it when the month
        // changes.
        requireView().findViewById<TextView>(R.id.txt_month_year).text = SimpleDateFormat(
            "MMMM yyyy", Locale.US
        ).format(requireView().findViewById<CompactCalendarView>(R.id.calendar_view).firstDayOfCurrentMonth)
        // Seeding the selected day with now lets the filter dialog reload a day even before the
        // user taps one.
        selectedDate = Date()
        calendarHistoryPresenter.getCalendarHistoryList(TimeUtils.convertDateToString(Date()))
        requireView().findViewById<CompactCalendarView>(R.id.calendar_view)
            .setCurrentSelectedDayTextColor(Color.WHITE)
        requireView().findViewById<CompactCalendarView>(R.id.calendar_view)
            .setCurrentDayTextColor(Color.WHITE)
        requireView().findViewById<CompactCalendarView>(R.id.calendar_view)
            .shouldDrawIndicatorsBelowSelectedDays(true)
        requireView().findViewById<CompactCalendarView>(R.id.calendar_view).setListener(object :
            CompactCalendarView.CompactCalendarViewListener {
            // A tap stores the day and loads its history; the result comes back through
            // onCalendarListSuccessful or onCalendarListFailed.
            override fun onDayClick(dateClicked: Date) {
                selectedDate = dateClicked
                calendarHistoryPresenter.getCalendarHistoryList(TimeUtils.convertDateToString(dateClicked))

            }

            // The new month is read back from the view's firstDayOfCurrentMonth rather than from
            // the nullable argument.
            override fun onMonthScroll(firstDayOfNewMonth: Date?) {

                requireView().findViewById<TextView>(R.id.txt_month_year).text =
                    SimpleDateFormat("MMMM yyyy", Locale.US).format(
                        requireView().findViewById<CompactCalendarView>(R.id.calendar_view).firstDayOfCurrentMonth
                    )
            }

        })

    }

    private fun setClickListeners() {
        requireView().findViewById<ImageView>(R.id.img_left).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.img_right).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.img_filter).setOnClickListener(this)
    }

    /**
     * The arrows scroll the calendar by a month, which in turn fires onMonthScroll to refresh the
     * header.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            com.app.everid.R.id.img_left -> {
                requireView().findViewById<CompactCalendarView>(R.id.calendar_view).scrollLeft()
            }
            com.app.everid.R.id.img_right -> {
                requireView().findViewById<CompactCalendarView>(R.id.calendar_view).scrollRight()
            }
            com.app.everid.R.id.img_filter -> {
                openFilterDialog()
            }
        }
    }

    private fun openFilterDialog() {

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        // Not cancelable, so the dialog closes only through Apply or Cancel.
        builder.setCancelable(false);
        //set title for alert dialog
        builder.setTitle("Select Options")
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_calendar_filter, null)
        val radioGroup = view.findViewById<RadioGroup>(R.id.radio_group)

        // add the custom layout
        builder.setView(view)
        // Preselects the radio button that matches the current filter, so opening and applying
        // without changes keeps it.
        if (filterTypeString == "Users") {
            radioGroup.check(R.id.btn_users)
        } else {
            radioGroup.check(R.id.btn_groups)

        }
        builder.setPositiveButton(R.string.apply, DialogInterface.OnClickListener { dialog, which ->
            run {
                dialog?.dismiss()
                // Any checked id other than the users button, including none, is read as "Groups".
                filterTypeString = if (radioGroup?.checkedRadioButtonId == R.id.btn_users) {
                    "Users"
                } else {
                    "Groups"
                }
                // Markers are redrawn from the cached lists first, and the history is then
                // reloaded, because the list shown for a day depends on the filter.
                setCalendarDateEvents()
                calendarHistoryPresenter.getCalendarHistoryList(TimeUtils.convertDateToString(selectedDate))


            }
        })

        builder.setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { dialog, which ->
            run {
                dialog?.dismiss()
            }
        })
        val dialog = builder.create()
        dialog.show()

    }

    override fun onNumberClick(userMobile: String?) {
        userMobileNumber = userMobile.toString()
        callPermission()
    }

    override fun onInfoClick(userData: UserData.Result) {
        openInfoDialog(userData)
    }

    /**
     * Sends the link by its dataType: "mobile" dials, "privacy_email" opens a mail chooser,
     * "facebook" tries the app, "sms" opens a message, and any other type is opened as a URL.
     */
    override fun onLinkClick(privacyBean: PrivacyBean) {
        if (privacyBean.dataType == "mobile") {
            userMobileNumber = privacyBean.txtTitle
            callPermission()
        } else if (privacyBean.dataType == "privacy_email") {
            val intent = Intent(
                Intent.ACTION_SENDTO, Uri.parse(
                    "mailto:${privacyBean.txtTitle}"
                )
            )
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, "")
            startActivity(Intent.createChooser(intent, "Send Mail"))

        } else if (privacyBean.dataType == "facebook") {
            openFacebookPage(requireContext(), privacyBean.txtTitle)

        } else if (privacyBean.dataType == "sms") {
            val uri: Uri = Uri.parse("smsto:${privacyBean.txtTitle}")
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            intent.putExtra("sms_body", "The SMS text")
            startActivity(intent)
        } else {

            // Only this branch catches ActivityNotFoundException, turning a missing handler for
            // the URL into a toast.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(privacyBean.txtTitle))
            try {
                startActivity(browserIntent)
            } catch (ignored: ActivityNotFoundException) {
                EverIdApp.appInstance.showToast(getString(R.string.no_app_found))
            }
        }
    }

    /**
     * The page name is the text after the last slash, e.g. "x/y/mypage" gives "mypage"; with no
     * slash lastIndexOf gives -1, so the whole string is kept.
     */
    private fun openFacebookPage(context: Context, webUrl: String) {
        var facebookUrl = webUrl.substring(webUrl.lastIndexOf("/") + 1)
        try {
            // getApplicationInfo throws when the package is not installed, which, like the
            // disabled case below, lands in the catch and opens the web URL instead.
            val applicationInfo = context.packageManager.getApplicationInfo("com.facebook.katana", 0)
            if (applicationInfo.enabled) {
                // The installed version code chooses between the two deep-link forms built from
                // the page name.
                facebookUrl = if (context.packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                    "fb://facewebmodal/f?href=$facebookUrl"
                } else {
                    "fb://page/$facebookUrl"
                }
            } else {
                throw Exception("Facebook is disabled")
            }

            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl)))

        } catch (ignored: Exception) {
            // Fall back to the web page when the Facebook app is unavailable
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))

        }

    }

    /**
     * Each call builds a new dialog whose title uses the entry's last update time as formatted by
     * TimeUtils.
     */
    private fun openInfoDialog(userData: UserData.Result) {

        infoDialog = SuccessDialog(requireContext(), R.style.DialogThme)
        val time = TimeUtils.getServerToInfoAppDate(userData.cardInfoUpdatetime.toString())
        infoDialog!!.setTitle("Last exchanged: $time")
        infoDialog!!.setPositiveBtnTxt(getString(R.string.ok))
        infoDialog!!.setIcon(R.drawable.ic_outline_info_24)
        infoDialog!!.setOkListener { infoDialog?.dismiss() }
        infoDialog!!.show()
    }

    /**
     * Shares plain text made of a fixed profile address followed by the user's profile username.
     */
    override fun onShareClick(userData: UserData.Result) {
        val label = "Url: https://cards.example/profile/" + userData.userProfileUsername
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, label)
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, "Share Using"))
    }

    /**
     * Below Android M the permission is granted at install, so dialing proceeds at once; from M on
     * it is requested when denied.
     */
    private fun callPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CALL_PHONE
                ) == PackageManager.PERMISSION_DENIED
            ) {
                // Request code 11 must match the check in onRequestPermissionsResult.
                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 11)

            } else {
                dialCallFunction()
            }
        } else {
            dialCallFunction()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Dials only if the first result is a grant; a denial or an empty result array leaves
        // nothing to do.
        if (requestCode == 11 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dialCallFunction()
        }
    }

    private fun dialCallFunction() {

        // Skips dialing when ValidationUtils reports the stored number as empty.
        if (!ValidationUtils.isEmptyFiled(userMobileNumber)) {
            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.data = Uri.parse("tel:$userMobileNumber")
            startActivity(callIntent)

        }
    }

    /**
     * Callbacks may arrive after the fragment left the screen, so UI work runs only while it has a
     * context and is visible.
     */
    override fun onCalendarListSuccessful(response: CalendarDataBean) {

        if (context != null && isVisible) {
            // The success flag is expected to be set; the !! throws if it is null.
            if (response.success!!) {
                // The filter read here is the one current when the response arrives, not when it
                // was requested.
                if (filterTypeString == "Users") {
                    setUsersAdapter(response.result)
                } else {
                    setGroupsAdapter(response.group)

                }
            } else {
                requireView().findViewById<RecyclerView>(R.id.data_recycle).visibility = GONE
                requireView().findViewById<LinearLayout>(R.id.no_data_layout).visibility = VISIBLE
                requireView().findViewById<TextView>(R.id.txt_no_data).text = response.message
            }
        }
    }

    /**
     * Builds a fresh adapter and layout manager on each response; a null or empty list shows "No
     * data found" instead.
     */
    private fun setGroupsAdapter(groupList: ArrayList<GroupsBean.Result>?) {
        if (groupList != null && groupList.size > 0) {
            requireView().findViewById<LinearLayout>(R.id.no_data_layout).visibility = GONE
            requireView().findViewById<RecyclerView>(R.id.data_recycle).visibility = VISIBLE
            val groupsDataAdapter = GroupsDataAdapter(requireContext(), this)
            requireView().findViewById<RecyclerView>(R.id.data_recycle).layoutManager =
                LinearLayoutManager(requireContext())
            requireView().findViewById<RecyclerView>(R.id.data_recycle).adapter = groupsDataAdapter
            groupsDataAdapter.addItemsList(groupList)
        } else {
            requireView().findViewById<RecyclerView>(R.id.data_recycle).visibility = GONE
            requireView().findViewById<LinearLayout>(R.id.no_data_layout).visibility = VISIBLE
            requireView().findViewById<TextView>(R.id.txt_no_data).text = "No data found"

        }
    }

    /**
     * Same pattern as the groups case: a non-empty list replaces the adapter, while null or size 0
     * shows the empty message.
     */
    private fun setUsersAdapter(dataList: ArrayList<UserData.Result>?) {
        if (dataList != null && dataList.size > 0) {
            requireView().findViewById<LinearLayout>(R.id.no_data_layout).visibility = GONE
            requireView().findViewById<RecyclerView>(R.id.data_recycle).visibility = VISIBLE
            val calendarHistoryAdapter = CalendarHistoryAdapter(requireContext(), this)
            requireView().findViewById<RecyclerView>(R.id.data_recycle).layoutManager =
                LinearLayoutManager(requireContext())
            requireView().findViewById<RecyclerView>(R.id.data_recycle).adapter = calendarHistoryAdapter

            calendarHistoryAdapter.addItemsList(dataList)
        } else {
            requireView().findViewById<RecyclerView>(R.id.data_recycle).visibility = GONE
            requireView().findViewById<LinearLayout>(R.id.no_data_layout).visibility = VISIBLE
            requireView().findViewById<TextView>(R.id.txt_no_data).text = "No data found"

        }

    }

    override fun onGroupItemClick(item: GroupsBean.Result) {

    }

    /**
     * The error is a string resource id and is shown in the empty-data layout.
     */
    override fun onCalendarListFailed(error: Int) {
        if (context != null && isVisible) {
            requireView().findViewById<RecyclerView>(R.id.data_recycle).visibility = GONE
            requireView().findViewById<LinearLayout>(R.id.no_data_layout).visibility = VISIBLE
            requireView().findViewById<TextView>(R.id.txt_no_data).text = getString(error)
        }
    }

    override fun onCalendarDateListSuccessfully(reCalendarDateList: CalendarDateList) {

        if (context != null && isVisible) {
            // On success both result and group are expected non-null; the !! throws otherwise.
            if (reCalendarDateList.success!!) {
                // Each load brings every date, so it replaces the events of an earlier load (the
                // fragment keeps its lists when its view is made again).
                userEventList.clear()
                groupEventList.clear()
                userEventList.addAll(reCalendarDateList.result!!)
                groupEventList.addAll(reCalendarDateList.group!!)
                // Markers are drawn for whichever filter is active at the time the dates arrive.
                setCalendarDateEvents()

            }
        }
    }

    private fun setCalendarDateEvents() {
        // Clearing first keeps the two filters' markers from piling up when the filter changes.
        requireView().findViewById<CompactCalendarView>(R.id.calendar_view).removeAllEvents()
        if (filterTypeString == "Users") {
            if (userEventList.size > 0) {
                for (data in userEventList) {
                    // Each user entry becomes one gray marker; its time is taken from
                    // TimeUtils.convertDateObject given the update time and the two patterns.
                    requireView().findViewById<CompactCalendarView>(R.id.calendar_view).addEvent(
                        Event(
                            ContextCompat.getColor(requireContext(), R.color.gray_aa),
                            TimeUtils.convertDateObject(
                                data.cardInfoUpdatetime.toString(),
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy-MM-dd"
                            ).time
                        )
                    )
                }
            }
        } else {
            if (groupEventList.size > 0) {
                // Group entries use groupsDatetime the same way; a null entry or field reaches
                // TimeUtils as the text "null".
                for (data in groupEventList) {
                    requireView().findViewById<CompactCalendarView>(R.id.calendar_view).addEvent(
                        Event(
                            ContextCompat.getColor(requireContext(), R.color.gray_aa),
                            TimeUtils.convertDateObject(
                                data?.groupsDatetime.toString(),
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy-MM-dd"
                            ).time
                        )
                    )
                }
            }

        }
    }

    /**
     * Both the list and the empty message are hidden while loading; the result callback then shows
     * one of them.
     */
    override fun showOnScreenProgress() {

        if (context != null && isVisible) {
            requireView().findViewById<RecyclerView>(R.id.data_recycle).visibility = GONE
            requireView().findViewById<LinearLayout>(R.id.no_data_layout).visibility = GONE
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = VISIBLE
        }

    }

    /**
     * Only the bar is hidden here, since choosing the list or the empty message is left to the
     * result callbacks.
     */
    override fun hideOnScreenProgress() {
        if (context != null && isVisible) {
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = GONE

        }
    }

    override fun onCalendarDateListFailed(error: Int) {

    }
}
