/*
 * Shows the user's notifications in a list and lets the user clear them after a confirm dialog.
 * Work starts in onActivityCreated, which injects dependencies, attaches the presenter and asks
 * for the list. The presenter answers through the View callbacks, which fill either the
 * RecyclerView or the no-data layout. A confirmed clear goes to the presenter, and a successful
 * clear closes the dialog and loads the list again. Most callbacks first check that the fragment
 * has a context and is visible, because requireView() throws once the view is gone.
 */
package com.weldaza.app.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.locationapp.server.CommonResponse
import com.weldaza.app.R
import com.weldaza.app.app.BaseFragment
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.dialogs.AlertViewDialog
import com.weldaza.app.notifications.adapter.NotificationsAdapter
import com.weldaza.app.notifications.contract.NotificationContract
import com.weldaza.app.server.NotificationsBean
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject
import retrofit2.Retrofit

class NotificationsFragment : BaseFragment(), NotificationContract.View, View.OnClickListener {
    /**
     * Replaced with a new adapter on every successful load, so a reload after clearing shows only
     * the fresh result.
     */
    private var notificationAdapter: NotificationsAdapter? = null
    /**
     * Kept so that a successful clear can dismiss the dialog that started it; it stays null until
     * the clear button is first tapped.
     */
    private var alertDialog: AlertViewDialog? = null

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var notificationPresenter: NotificationContract.Presenter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_notifications, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both steps need the view that onCreateView has already inflated.
        initView()
        setClicks()
    }

    /**
     * The presenter serves only this screen: leaving it cancels its requests, so no answer reaches
     * a fragment without a view. initView attaches it again when the view is made anew.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        notificationPresenter.detachView()
    }

    private fun setClicks() {
        requireView().findViewById<FloatingActionButton>(R.id.clear_floating_button)
            .setOnClickListener(this)
    }


    private fun initView() {
        // Injection must precede the next lines, since retrofit and notificationPresenter are
        // lateinit.
        EverIdApp.appInstance.appComponent.inject(this)
        notificationPresenter.attachView(this)
        notificationPresenter.attachApiInterface(retrofit)
        notificationPresenter.getNotificationList()
    }


    /**
     * Called only for a successful list answer. It also hides any no-data layout that an earlier
     * empty or failed load left showing.
     */
    private fun setAdapter(data: ArrayList<NotificationsBean.Result>?) {
        requireView().findViewById<RecyclerView>(R.id.notification_recycle).layoutManager =
            LinearLayoutManager(context)
        notificationAdapter = NotificationsAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.notification_recycle).adapter =
            notificationAdapter
        notificationAdapter?.addItemsList(data!!)
        requireView().findViewById<View>(R.id.no_data_layout).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.notification_recycle).visibility =
            View.VISIBLE
    }

    override fun onNotificationListSuccessful(response: NotificationsBean) {
        if (context != null && isVisible) {
            if (response.success!!) {
                requireView().findViewById<FloatingActionButton>(R.id.clear_floating_button).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.notification_recycle).visibility =
                    View.VISIBLE
                setAdapter(response.result)
            } else {
                requireView().findViewById<FloatingActionButton>(R.id.clear_floating_button).visibility =
                    View.GONE
                requireView().findViewById<RecyclerView>(R.id.notification_recycle).visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.no_data_layout).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.txt_no_data).text = response.message
            }
        }
    }

    /**
     * error is a string resource id, and its text replaces the no-data message.
     */
    override fun onNotificationListFailed(error: Int) {
        if (context != null && isVisible) {
            requireView().findViewById<FloatingActionButton>(R.id.clear_floating_button).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.no_data_layout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.txt_no_data).text = getString(error)
        }
    }

    override fun onNotificationClearSuccessfully(response: CommonResponse) {
        if (context != null && isVisible) {
            // Only a successful clear closes the dialog and reloads the list; otherwise the dialog
            // stays open.
            if (response.success) {
                alertDialog?.dismiss()
                notificationPresenter.getNotificationList()
            }
        }
    }

    /**
     * Reported as an app-wide toast, and the dialog stays open for another try.
     */
    override fun onNotificationClearFailed(error: Int) {
        EverIdApp.appInstance.showToast(getString(error))
    }

    override fun showOnScreenProgress() {
        if (context != null && isVisible) {
            requireView().findViewById<View>(R.id.layout_progress).visibility = View.VISIBLE
        }
    }

    override fun hideOnScreenProgress() {
        if (context != null && isVisible) {
            requireView().findViewById<View>(R.id.layout_progress).visibility = View.GONE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.clear_floating_button -> {
                openClearDialog()
            }
        }
    }

    private fun openClearDialog() {
        // A new dialog is built on each tap and stored in alertDialog, replacing any earlier one.
        // Only the positive button is wired here, to the presenter's clearNotification.
        alertDialog = AlertViewDialog(
            requireContext(),
            R.style.DialogThme
        )
        alertDialog!!.setTitle(getString(R.string.clear_notification_msg))
        alertDialog!!.setPositiveBtnTxt(getString(R.string.yes))
        alertDialog!!.setNegativeBtnTxt(getString(R.string.no))
        alertDialog!!.setOkListener {
            notificationPresenter.clearNotification()
        }
        alertDialog!!.show()

    }
}
