/*
 * Loads and clears the user's notifications through AppApi and hands the results to the attached
 * view. attachApiInterface must run before either request, because it builds the api that both
 * requests use. Each request shows progress and runs the call on the IO scheduler. It then
 * delivers the result on the main thread, hiding progress before calling the view's success or
 * failure method. Every subscription goes into one CompositeDisposable, which detachView clears
 * along with the view reference.
 */
package com.weldaza.app.notifications.presenter

import com.app.locationapp.server.CommonResponse
import com.weldaza.app.error.ErrorHandler
import com.weldaza.app.notifications.contract.NotificationContract
import com.weldaza.app.server.AppApi
import com.weldaza.app.server.NotificationsBean
import com.weldaza.app.utils.AnalyticsUtils
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

class NotificationPresenter : NotificationContract.Presenter {


    override fun attachApiInterface(retrofit: Retrofit) {
        this.retrofit = retrofit
        // Until this runs, the lateinit api is uninitialized and either request throws on access.
        api = retrofit.create(AppApi::class.java)
    }

    override fun attachView(view: NotificationContract.View) {
        this.view = view
    }

    override fun detachView() {
        // Disposing pending calls first stops their callbacks from reaching a view that is being
        // detached.
        subscriptions.clear()
        this.view = null
    }

    /**
     * Nullable so each callback can skip the view after detachView; a request made while detached
     * still calls the server but updates nothing.
     */
    private var view: NotificationContract.View? = null
    private lateinit var retrofit: Retrofit
    private val subscriptions: CompositeDisposable = CompositeDisposable()
    private lateinit var api: AppApi


    override fun getNotificationList() {
        view?.showOnScreenProgress()
        api.getNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<NotificationsBean> {
                    override fun onSuccess(response: NotificationsBean) {
                        view?.hideOnScreenProgress()
                        view?.onNotificationListSuccessful(response)
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Registering the disposable here lets detachView cancel a request that is
                        // still in flight.
                        subscriptions.add(d)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // Records the failing endpoint and stack trace for crash reporting, then
                        // maps the throwable to an integer code for the view.
                        AnalyticsUtils.setCustomCrashlytics("", "https://app-server.example/api/v2/notification_list", e.stackTraceToString())
                        view?.hideOnScreenProgress()
                        view?.onNotificationListFailed(ErrorHandler.handleError(e))
                    }

                })
    }

    override fun clearNotification() {
        view?.showOnScreenProgress()
        api.clearNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<CommonResponse> {
                    override fun onSuccess(response: CommonResponse) {
                        view?.hideOnScreenProgress()
                        view?.onNotificationClearSuccessfully(response)
                    }

                    override fun onSubscribe(d: Disposable) {
                        subscriptions.add(d)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // Uses the same failure path as the list request, but records the clear
                        // endpoint instead.
                        AnalyticsUtils.setCustomCrashlytics("", "https://app-server.example/api/v2/notification_clear", e.stackTraceToString())
                        view?.hideOnScreenProgress()
                        view?.onNotificationClearFailed(ErrorHandler.handleError(e))
                    }

                })
    }

}
