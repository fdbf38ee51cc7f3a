/*
 * Shows a paged, checkable list of users in two tabs and sends the checked user ids to the
 * presenter in one save request, using the "id" extra passed in. The presenter calls back with
 * each page or error, and pages arrive 10 rows apart as the offset grows. The tab listener and the
 * scroll-to-bottom listener share the offset, isLoaded and isFirstTimeDataLoaded flags. Checked
 * ids are kept in selectedUserId across pages and tabs, so a later page or the other tab does not
 * drop earlier choices.
 */
package com.weldaza.app.adduserintogroup

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.locationapp.server.CommonResponse
import com.weldaza.app.R
import com.weldaza.app.adduserintogroup.adapter.AddUsersAdapter
import com.weldaza.app.adduserintogroup.contract.AddUserContract
import com.weldaza.app.app.BaseActivity
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.server.PersonalDataBean
import com.weldaza.app.server.UserData
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_add_user.*
import kotlinx.android.synthetic.main.layout_no_data_found.*
import retrofit2.Retrofit

class AddUserActivity : BaseActivity(), View.OnClickListener, AddUserContract.View,
    AddUsersAdapter.OnItemCheckListeners {

    @Inject
    lateinit var presenter: AddUserContract.Presenter

    @Inject
    lateinit var retrofit: Retrofit
    /**
     * Read from the "id" extra and sent with every list and add request.
     */
    var dataId = 0
    private var userDataAdapter: AddUsersAdapter? = null
    /**
     * Starts at 0 and grows by 10 after each page that loads. At 0 a fresh adapter is built, and
     * the full-screen progress and empty views are used.
     */
    private var offset = 0
    /**
     * True while a page request is pending. It stays true after a page that reports no success,
     * which stops further scroll loads until the tab changes.
     */
    private var isLoaded = false
    private var isFirstTimeDataLoaded = false
    /**
     * Holds ids without duplicates, built from the check callbacks plus the adapter's own
     * selection before each request.
     */
    private var selectedUserId: ArrayList<Int> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_user)
        setClicks()
        intiView()
    }

    private fun intiView() {
        dataId = intent.getIntExtra("id", 0)
        // Injection has to run before the presenter and retrofit fields are first read, which
        // happens on the next lines.
        EverIdApp.appInstance.appComponent.inject(this)
        presenter.attachView(this)
        presenter.attachApiInterface(retrofit)
        getPersonalList()

        // Switching tabs resets paging, so the next reply starts a new adapter at offset 0, while
        // checked ids are kept.
        segmentedButtonGroup.setOnPositionChangedListener { position ->
            when (position) {
                0 -> {
                    isLoaded = false
                    isFirstTimeDataLoaded = false
                    offset = 0
                    getPersonalList()
                }
                1 -> {
                    isLoaded = false
                    isFirstTimeDataLoaded = false
                    offset = 0
                    getBusinessList()
                }
            }
        }
        // Loads the next page only when scrolled to the very bottom, no request is pending, and a
        // first page has loaded.
        nested_scroll.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->
            if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight) && !isLoaded && isFirstTimeDataLoaded) {
                isLoaded = true
                if (segmentedButtonGroup.position != 2) {
                    data_recycle.post {
                        //                        add progress item
                        userDataAdapter?.addLoadingData()
                    }
                    Handler().postDelayed({
                        data_recycle.post {
                            if (segmentedButtonGroup.position == 0) {
                                getPersonalList()
                            } else {
                                getBusinessList()
                            }
                        }
                    }, 200)
                }
            }
        }

    }

    private fun getPersonalList() {
        // Merges the adapter's checked ids before the request, then removes duplicates.
        userDataAdapter?.getSelectedIds()?.let { selectedUserId.addAll(it) }
        selectedUserId = ArrayList(selectedUserId.distinct())
        presenter.getPersonalList(dataId, offset)
    }

    private fun getBusinessList() {
        userDataAdapter?.getSelectedIds()?.let { selectedUserId.addAll(it) }
        selectedUserId = ArrayList(selectedUserId.distinct())

        presenter.getBusinessList(dataId, offset)
    }

    private fun setClicks() {
        img_back.setOnClickListener(this)
        img_save.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            com.app.everid.R.id.img_back -> {
                onBackPressed()
            }
            com.app.everid.R.id.img_save -> {
                // The ids are sent as a JSON array, such as [4,9].
                if (selectedUserId.size > 0) {
                    presenter.addUsers(dataId, Gson().toJson(selectedUserId))
                } else {
                    EverIdApp.appInstance.showToast(getString(R.string.please_select_at_least_one_user))
                }
            }
        }
    }

    override fun onListGetSuccessful(response: PersonalDataBean) {
        // For example, the first reply arrives at offset 0, so it builds the adapter and offset
        // becomes 10. The next scroll then asks for offset 10, and those rows are appended.
        if (response.success!!) {
            isFirstTimeDataLoaded = true
            isLoaded = true
            userDataAdapter?.removeLoadingData()
            setUserDataAdapter(response.result!!)
            offset += 10
        } else {
            isLoaded = true
            userDataAdapter?.removeLoadingData()
            if (offset == 0) {
                data_recycle.visibility = View.GONE
                no_data_layout.visibility = View.VISIBLE
                txt_no_data.text = response.message
            }
        }

    }

    private fun setUserDataAdapter(result: ArrayList<UserData.Result>) {
        // Clears the pending flag so the scroll listener may request the next page.
        isLoaded = false
        data_recycle.layoutManager = LinearLayoutManager(this)
        // Only the first page replaces the adapter; later pages append to the existing one,
        // keeping its rows.
        if (offset == 0) {
            userDataAdapter =
                AddUsersAdapter(this, this)
            data_recycle.adapter = userDataAdapter
        }
        userDataAdapter?.addItemsList(result, selectedUserId)
        no_data_layout.visibility = View.GONE
        data_recycle.visibility = View.VISIBLE
    }

    override fun onListGetFailed(error: Int) {
        // The loading row of a later page goes, and the next scroll may ask again.
        userDataAdapter?.removeLoadingData()
        isLoaded = false
        if (offset == 0) {
            no_data_layout.visibility = View.VISIBLE
            txt_no_data.text = getString(error)
        }
    }

    override fun onUserAddedSuccessful(response: CommonResponse) {
        EverIdApp.appInstance.showToast(response.message)
        if (response.success) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onUserAddedFailed(error: Int) {
        EverIdApp.appInstance.showToast(getString(error))
    }

    override fun showOnScreenProgress() {
        // Full-screen progress is used only for the first page; later pages use the loading row
        // added by the scroll listener.
        if (offset == 0) {
            data_recycle.visibility = View.GONE
            layout_progress.visibility = View.VISIBLE
        }
    }

    override fun hideOnScreenProgress() {
        if (offset == 0) {
            layout_progress.visibility = View.GONE
        }
    }

    /**
     * Keeps selectedUserId in step with each checkbox change, adding an id at most once and
     * removing it when unchecked.
     */
    override fun onItemCheck(itemList: ArrayList<UserData.Result>, item: UserData.Result) {
        if (item.isCheck!!) {
            if (!selectedUserId.contains(item.userProfileRefUserId))
                selectedUserId.add(item.userProfileRefUserId!!)
        } else {
            if (selectedUserId.contains(item.userProfileRefUserId))
                selectedUserId.remove(item.userProfileRefUserId)
        }
    }


}
