/*
 * Sends a mobile number to the server and reports the outcome to an attached view.
 * attachApiInterface must run before checkMobile, because the api field is lateinit and reading it
 * earlier throws. attachView supplies the view that all progress and result calls go through. Each
 * request's Disposable joins a shared CompositeDisposable, so detachView cancels whatever is still
 * running, and any later callback meets a null view and does nothing.
 */
package com.weldaza.app.mobilecheck.presenter

import com.weldaza.app.error.ErrorHandler
import com.weldaza.app.mobilecheck.contract.MobileCheckContract
import com.weldaza.app.server.AppApi
import com.weldaza.app.server.CheckMobileParams
import com.weldaza.app.server.UserData
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

class MobileCheckPresenter : MobileCheckContract.Presenter {

    private var view: MobileCheckContract.View? = null
    private lateinit var api: AppApi
    private lateinit var retrofit: Retrofit
    /**
     * Holds every in-flight request; clear() disposes them but leaves the container usable after a
     * later attachView.
     */
    private val subscriptions = CompositeDisposable()

    override fun attachView(view: MobileCheckContract.View) {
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

    override fun checkMobile(params: CheckMobileParams) {
        // The request body has the single key "mobile".
        val map = HashMap<String, String>()
        map["mobile"] = params.mobile
        view?.showProgress()
        // Network work runs on the io scheduler, and the callbacks arrive on the main thread,
        // where the view may be touched.
        api.checkMobile(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<UserData> {
                override fun onSubscribe(disposable: Disposable) {
                    subscriptions.add(disposable)
                }

                override fun onSuccess(response: UserData) {
                    view?.hideProgress()
                    view?.onMobileCheckSuccessful(response)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    view?.hideProgress()
                    view?.onMobileCheckFailed(ErrorHandler.handleError(e))
                }
            })
    }
}
