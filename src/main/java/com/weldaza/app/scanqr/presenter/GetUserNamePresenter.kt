/*
 * Resolves a short link to a user through AppApi.getUserName and hands the GetUserNameBean, or an
 * Int error, to the attached view. attachApiInterface must run first, since api is lateinit.
 * Requests follow after that. detachView clears the CompositeDisposable, so a pending lookup is
 * cancelled and its result is dropped.
 */
package com.weldaza.app.scanqr.presenter

import com.weldaza.app.error.ErrorHandler
import com.weldaza.app.scanqr.contract.GetUserNameContract
import com.weldaza.app.server.AppApi
import com.weldaza.app.server.GetUserNameBean
import com.weldaza.app.utils.AnalyticsUtils

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

class GetUserNamePresenter : GetUserNameContract.Presenter {

    private lateinit var api: AppApi
    private lateinit var retrofit: Retrofit
    private var view: GetUserNameContract.View? = null
    private val subscriptions = CompositeDisposable()

    override fun attachView(view: GetUserNameContract.View) {
        this.view = view
    }

    override fun detachView() {
        subscriptions.clear()
        this.view = null
    }

    override fun attachApiInterface(retrofit: Retrofit) {
        this.retrofit = retrofit
        api = retrofit.create(AppApi::class.java)
    }

    /**
     * Progress is shown only if a view is attached. On either outcome it is hidden before the
     * result callback runs, on the main thread.
     */
    override fun getUserName(shortLink: String) {
        view?.showProgress()
        api.getUserName(shortLink)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<GetUserNameBean> {
                override fun onSubscribe(d: Disposable) {
                    subscriptions.add(d)
                }

                override fun onSuccess(response: GetUserNameBean) {
                    view?.hideProgress()
                    view?.onGetUserNameSuccessfully(response)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // Only the short link itself is logged as the input, together with the
                    // endpoint and the stack trace.
                    AnalyticsUtils.setCustomCrashlytics(
                        shortLink, "https://app.example/app/api/v2/get_profile_info_using_shortlink", e.stackTraceToString())
                    view?.hideProgress()
                    view?.onGetUserNameFailed(ErrorHandler.handleError(e))
                }
            })

    }

}
