/*
 * Sends account status changes and logout requests through a Retrofit-created API and passes each
 * result to the attached view. attachApiInterface must run before either action, because api is
 * lateinit and reading it earlier throws UninitializedPropertyAccessException. Each request runs
 * on the IO scheduler and delivers on the Android main thread. Its disposable is kept in a shared
 * CompositeDisposable so that detachView can cancel calls still in flight. Both actions show
 * progress, then hide it and call onProfileGetSuccessful or onProfileGetFailed, and failures are
 * also sent to the crash reporter with the request body and endpoint.
 */
package com.weldaza.app.profile.presenter

import com.weldaza.app.error.ErrorHandler
import com.weldaza.app.profile.contract.ProfileContract
import com.weldaza.app.server.AppApi
import com.weldaza.app.server.UserData
import com.weldaza.app.utils.AnalyticsUtils

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

class ProfilePresenter : ProfileContract.Presenter {

    /**
     * Null before attachView and after detachView, so every callback uses safe calls and does
     * nothing without a view.
     */
    private var view: ProfileContract.View? = null

    private lateinit var retrofit: Retrofit
    private lateinit var api: AppApi
    /**
     * clear() disposes the held requests but leaves the container usable, so the presenter can be
     * attached again after a detach.
     */
    private val subscriptions: CompositeDisposable = CompositeDisposable()

    override fun attachView(view: ProfileContract.View) {
        this.view = view
    }

    override fun detachView() {

        // Cancelling first means no pending request can reach the view while it is being dropped.
        subscriptions.clear()
        this.view = null
    }

    override fun attachApiInterface(retrofit: Retrofit) {
        this.retrofit = retrofit
        // Builds the endpoint proxy from the given Retrofit instance; both actions call through
        // it.
        this.api = retrofit.create(AppApi::class.java)
    }

    override fun accountActivateDeactivate(userStatus: String) {

        // The request body holds one entry, so a userStatus of "x" is sent as {type=x}, and
        // map.toString() logs that same text on failure.
        val map = HashMap<String, Any>()
        map["type"] = userStatus

        view?.showProgress()

        api.accountActivateDeactivateStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<UserData> {
                    // Registering the disposable here is what lets detachView cancel this request.
                    override fun onSubscribe(d: Disposable) {
                        subscriptions.add(d)
                    }

                    override fun onSuccess(response: UserData) {

                        view?.hideProgress()
                        view?.onProfileGetSuccessful(response)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // The crash report gets the request body text, the endpoint and the full
                        // stack trace.
                        AnalyticsUtils.setCustomCrashlytics(
                                map.toString(),
                                "https://cardlink.example/card/api/v2/user_deactivate_delete",
                                e.stackTraceToString())
                        e.printStackTrace()
                        view?.hideProgress()
                        // The view receives only the Int that ErrorHandler.handleError derives
                        // from the throwable, not the throwable itself.
                        view?.onProfileGetFailed(ErrorHandler.handleError(e))
                    }

                })
    }

    /**
     * Logout sends no body, so the crash report below logs an empty string as the request.
     */
    override fun logoutAccount() {

        view?.showProgress()

        api.logoutAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<UserData> {
                    override fun onSubscribe(d: Disposable) {
                        subscriptions.add(d)
                    }

                    override fun onSuccess(response: UserData) {

                        view?.hideProgress()
                        // Logout success uses the same callback as a status change, so the view
                        // cannot tell from this callback alone which action finished.
                        view?.onProfileGetSuccessful(response)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        AnalyticsUtils.setCustomCrashlytics(
                                "",
                                "https://cardlink.example/card/api/v2/logout",
                                e.stackTraceToString())
                        e.printStackTrace()
                        view?.hideProgress()
                        view?.onProfileGetFailed(ErrorHandler.handleError(e))
                    }

                })
    }
}
