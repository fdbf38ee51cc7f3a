/*
 * Runs the joined-users network calls and reports their results to the attached view. Each request
 * goes out through the Retrofit-built api on the io scheduler and comes back on the Android main
 * thread. It then ends in one success or failure callback, after progress is hidden.
 * attachApiInterface must run before any request, and every subscription is collected so
 * detachView can dispose requests still in flight. Failures are printed, sent to crash reporting
 * with the request arguments, and turned into an Int code for the view.
 */
package com.weldaza.app.joinuser.presenter

import com.app.locationapp.server.CommonResponse
import com.weldaza.app.error.ErrorHandler
import com.weldaza.app.joinuser.contract.JoinedUsersContract
import com.weldaza.app.server.AppApi
import com.weldaza.app.server.JoinedUsersDataBean
import com.weldaza.app.utils.AnalyticsUtils
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

class JoinedUsersPresenter : JoinedUsersContract.Presenter {

    private var view: JoinedUsersContract.View? = null
    private lateinit var retrofit: Retrofit
    /**
     * Because this is lateinit, calling any request before attachApiInterface throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var api: AppApi
    /**
     * Holds the Disposable of every request, added in onSubscribe, so a single clear() cancels
     * them all.
     */
    private val subscriptions = CompositeDisposable()

    override fun attachView(view: JoinedUsersContract.View) {
        this.view = view
    }

    override fun detachView() {
        // Disposing first means pending requests deliver no callback, and the null view then turns
        // any later view call into a no-op through the ?. operators.
        subscriptions.clear()
        view = null
    }

    override fun attachApiInterface(retrofit: Retrofit) {
        this.retrofit = retrofit
        api = retrofit.create(AppApi::class.java)
    }

    override fun getJoinedUsers(dataId: Int, dataType: String) {
        // This path uses the on-screen progress pair, while delete and add use the base view's
        // showProgress and hideProgress; each path hides the same kind it showed.
        view?.showOnScreenProgress()
        api.getJoinedUsers(dataId, dataType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<JoinedUsersDataBean> {
                override fun onSubscribe(d: Disposable) {
                    subscriptions.add(d)
                }

                override fun onSuccess(t: JoinedUsersDataBean) {
                    view?.hideOnScreenProgress()
                    view?.onUserGetSuccessful(t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // Crash reporting gets the arguments joined by a space, with an endpoint label
                    // and the stack trace; for example, dataId 12 and type "group" give "12
                    // group".
                    AnalyticsUtils.setCustomCrashlytics(
                        dataId.toString() + " " + dataType,
                        "https://service.example/api/v2/join_meeting_user_data",
                        e.stackTraceToString()
                    )
                    view?.hideOnScreenProgress()
                    // ErrorHandler maps the throwable to the Int code that the view receives.
                    view?.onUserGetFailed(ErrorHandler.handleError(e))
                }
            })
    }

    override fun deleteJoinUser(dataType: String, groupId: Int, userId: Int) {
        view?.showProgress()
        // The server receives the keys type, group_id and user_id, boxed together in one map of
        // Any values.
        val params = HashMap<String, Any>()
        params["type"] = dataType
        params["group_id"] = groupId
        params["user_id"] = userId
        api.deleteJoinUser(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CommonResponse> {
                override fun onSubscribe(d: Disposable) {
                    subscriptions.add(d)
                }

                override fun onSuccess(t: CommonResponse) {
                    view?.hideProgress()
                    view?.onUserDeleteSuccessful(t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    AnalyticsUtils.setCustomCrashlytics(
                        dataType + " " + groupId + " " + userId,
                        "https://service.example/api/v2/group_delete",
                        e.stackTraceToString()
                    )
                    view?.hideProgress()
                    view?.onUserDeleteFailed(ErrorHandler.handleError(e))
                }
            })
    }

    override fun addWalletUser(userId: Int) {
        view?.showProgress()
        val params = HashMap<String, Any>()
        params["ref_user_id"] = userId
        api.addWalletUser(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CommonResponse> {
                override fun onSubscribe(d: Disposable) {
                    subscriptions.add(d)
                }

                override fun onSuccess(t: CommonResponse) {
                    view?.hideProgress()
                    view?.onUserAddedSuccessful(t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // The context string is the user id with a dollar sign in front, so userId 42
                    // gives "$42".
                    AnalyticsUtils.setCustomCrashlytics(
                        "\$$userId",
                        "https://service.example/api/v2/add_to_personal_business_list",
                        e.stackTraceToString()
                    )
                    view?.hideProgress()
                    view?.onUserAddedFailed(ErrorHandler.handleError(e))
                }
            })
    }
}
