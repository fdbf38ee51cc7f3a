/*
 * Submits a new seminar with its payment details and reports the created SeminarBean or an Int
 * error code to an attached view. attachApiInterface must run before createSeminar, because api is
 * lateinit, and attachView must run for the progress and result callbacks to land. The request
 * runs on the io scheduler and answers on the main thread. Its disposable is kept in
 * subscriptions, so detachView cancels pending calls and nulls the view.
 */
package com.weldaza.app.seminar.presenter

import com.weldaza.app.error.ErrorHandler
import com.weldaza.app.seminar.contract.CreateSeminarContract
import com.weldaza.app.server.AppApi
import com.weldaza.app.server.CreateSeminarParams
import com.weldaza.app.server.SeminarBean
import com.weldaza.app.utils.AnalyticsUtils

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

class CreateSeminarPresenter : CreateSeminarContract.Presenter {
    /**
     * Nullable so that responses after detachView are dropped by the safe calls.
     */
    private var view: CreateSeminarContract.View? = null
    private val subscriptions: CompositeDisposable = CompositeDisposable()
    private lateinit var retrofit: Retrofit
    private lateinit var api: AppApi

    override fun attachView(view: CreateSeminarContract.View) {
        this.view = view
    }

    override fun detachView() {
        // clear disposes pending calls but keeps the container reusable after a later attachView.
        subscriptions.clear()
        view = null
    }

    override fun attachApiInterface(retrofit: Retrofit) {
        this.retrofit = retrofit
        api = this.retrofit.create(AppApi::class.java)
    }

    /**
     * Copies the eight fields of params into the snake_case keys the request map carries; each
     * value is passed through as it is, with no checks.
     */
    override fun createSeminar(params: CreateSeminarParams) {
        val param = HashMap<String, Any>()
        param["seminar_name"] = params.seminar_name
        param["seminar_date"] = params.seminar_date
        param["seminar_start_time"] = params.seminar_start_time
        param["seminar_end_time"] = params.seminar_end_time
        param["payment_type"] = params.payment_type
        param["payment_token"] = params.payment_token
        param["payment_price"] = params.payment_price
        param["payment_id"] = params.payment_id
        view?.showProgress()
        api.createSeminar(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<SeminarBean> {
                override fun onSubscribe(d: Disposable) {
                    // Keeping this disposable is what lets detachView cancel the request.
                    subscriptions.add(d)
                }

                override fun onSuccess(t: SeminarBean) {
                    view?.hideProgress()
                    view?.onCreateSeminarSuccessful(t)
                }

                // Map minus builds a new map, so param itself still holds the token; the crash
                // report also gets the endpoint and stack trace, and ErrorHandler turns the
                // throwable into the Int code for the view.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // the payment token stays out of crash reports
                    AnalyticsUtils.setCustomCrashlytics((param - "payment_token").toString(),"https://server.example/backend/api/v2/add_seminar", e.stackTraceToString())
                    view?.hideProgress()
                    view?.onCreateSeminarFailed(ErrorHandler.handleError(e))
                }
            })
    }
}
