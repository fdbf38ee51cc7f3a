/*
 * Ends a seminar by id and reports the CommonResponse or an Int error code to an attached view.
 * attachApiInterface has to come before endSeminar, since api is lateinit, and attachView has to
 * come first for callbacks to reach the screen. The call runs on the io scheduler with results on
 * the main thread. Its disposable goes into subscriptions, so detachView cancels it and drops the
 * view.
 */
package com.weldaza.app.seminar.presenter

import com.app.locationapp.server.CommonResponse
import com.weldaza.app.error.ErrorHandler
import com.weldaza.app.seminar.contract.EndSeminarContract
import com.weldaza.app.server.AppApi
import com.weldaza.app.utils.AnalyticsUtils

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

class EndSeminarPresenter : EndSeminarContract.Presenter {
    /**
     * Nullable so that late results after detachView are skipped by the safe calls.
     */
    private var view: EndSeminarContract.View? = null
    private val subscriptions: CompositeDisposable = CompositeDisposable()
    private lateinit var retrofit: Retrofit
    private lateinit var api: AppApi

    override fun attachView(view: EndSeminarContract.View) {
        this.view = view
    }

    override fun detachView() {
        // clear, unlike dispose, leaves the container usable if a view attaches again.
        subscriptions.clear()
        view = null
    }

    override fun attachApiInterface(retrofit: Retrofit) {
        this.retrofit = retrofit
        api = this.retrofit.create(AppApi::class.java)
    }

    /**
     * Sends the id under the "seminar_id" key; progress is shown before the call and hidden in
     * both outcomes before the result callback.
     */
    override fun endSeminar(seminarId: Int) {
        val param = HashMap<String, Any>()
        param["seminar_id"] = seminarId
        view?.showProgress()
        api.endSeminar(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CommonResponse> {
                override fun onSubscribe(d: Disposable) {
                    // Tracking the disposable is what lets detachView cancel the request.
                    subscriptions.add(d)
                }

                override fun onSuccess(t: CommonResponse) {
                    view?.hideProgress()
                    view?.onSeminarEndSuccessful(t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // The id map, the endpoint and the stack trace go to the crash reporter before
                    // ErrorHandler maps the throwable to the Int code passed to the view.
                    AnalyticsUtils.setCustomCrashlytics(param.toString(),"https://server.example/backend/api/v2/manually_completed_seminar", e.stackTraceToString())
                    view?.hideProgress()
                    view?.onSeminarEndFailed(ErrorHandler.handleError(e))
                }
            })
    }
}
