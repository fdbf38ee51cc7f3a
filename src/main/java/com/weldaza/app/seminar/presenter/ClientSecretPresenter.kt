/*
 * Requests a client secret for an amount and reports the outcome to an attached view.
 * attachApiInterface must run before getClientSecret, because api is lateinit and would throw, and
 * attachView must run for callbacks to reach the screen. The call runs on the io scheduler and
 * delivers on the main thread. Its disposable joins subscriptions, so detachView cancels pending
 * calls and drops the view.
 */
package com.weldaza.app.seminar.presenter

import com.weldaza.app.error.ErrorHandler
import com.weldaza.app.seminar.contract.ClientSecretContract
import com.weldaza.app.server.AppApi
import com.weldaza.app.server.ClientSecretBean
import com.weldaza.app.utils.AnalyticsUtils

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

class ClientSecretPresenter : ClientSecretContract.Presenter {
    /**
     * Nullable so that results arriving after detachView are skipped by the safe calls.
     */
    private var view: ClientSecretContract.View? = null
    private val subscriptions: CompositeDisposable = CompositeDisposable()
    private lateinit var retrofit: Retrofit
    private lateinit var api: AppApi

    override fun attachView(view: ClientSecretContract.View) {
        this.view = view
    }

    override fun detachView() {
        // clear disposes the pending calls but leaves the container usable after a later
        // attachView, unlike dispose.
        subscriptions.clear()
        view = null
    }

    override fun attachApiInterface(retrofit: Retrofit) {
        this.retrofit = retrofit
        api = this.retrofit.create(AppApi::class.java)
    }

    /**
     * Sends the price string unchanged under the "amount" key; progress is hidden in both outcomes
     * before the result callback runs.
     */
    override fun getClientSecret(price: String) {
        val param = HashMap<String, Any>()
        param["amount"] = price
        view?.showProgress()
        api.getClientSecret(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ClientSecretBean> {
                override fun onSubscribe(d: Disposable) {
                    // Holding the disposable here is what lets detachView cancel the request.
                    subscriptions.add(d)
                }

                override fun onSuccess(t: ClientSecretBean) {
                    view?.hideProgress()
                    view?.onTokenGetSuccessful(t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // Logs the request map, the endpoint and the stack trace to the crash
                    // reporter, then ErrorHandler reduces the throwable to the Int code the view
                    // receives.
                    AnalyticsUtils.setCustomCrashlytics(param.toString(),"https://server.example/backend/api/v2/client_secret", e.stackTraceToString())
                    view?.hideProgress()
                    view?.onTokenGetFailed(ErrorHandler.handleError(e))
                }
            })
    }
}
