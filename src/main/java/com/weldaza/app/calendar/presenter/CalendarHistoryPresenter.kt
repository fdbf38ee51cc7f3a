/*
 * Fetches calendar data through an AppApi created from Retrofit, running each request on the IO
 * scheduler and delivering its result on the Android main thread to the attached view.
 * attachApiInterface must run before either request, because api is lateinit and stays unset until
 * then. Each request's Disposable goes into one CompositeDisposable, which detachView clears along
 * with the view reference, so responses still pending after detaching are dropped. Both requests
 * send the device's default time-zone id. Failures are printed, logged through AnalyticsUtils with
 * a request-specific key and endpoint, then mapped to an Int by ErrorHandler for the view.
 */
package com.weldaza.app.calendar.presenter

import com.weldaza.app.calendar.contract.CalendarHistoryContract
import com.weldaza.app.error.ErrorHandler
import com.weldaza.app.server.AppApi
import com.weldaza.app.server.CalendarDataBean
import com.weldaza.app.server.CalendarDateList
import com.weldaza.app.utils.AnalyticsUtils

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.TimeZone

import retrofit2.Retrofit

class CalendarHistoryPresenter : CalendarHistoryContract.Presenter {


    /**
     * Nullable so that any callback arriving after detachView is skipped by the safe calls.
     */
    private var view: CalendarHistoryContract.View? = null

    private lateinit var api: AppApi
    /**
     * clear() disposes the current subscriptions but leaves the container usable, so the presenter
     * can be attached and used again.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Stored on attachment; within this class only the api created from it is used afterwards.
     */
    private lateinit var retrofit: Retrofit

    override fun attachView(
        view: CalendarHistoryContract.View) {
        this.view = view
    }

    override fun detachView() {
        subscriptions.clear()
        this.view = null
    }

    override fun attachApiInterface(
        retrofit: Retrofit
    ) {
        this.retrofit = retrofit
        this.api = retrofit.create(
            AppApi::class.java
        )
    }

    override fun getCalendarHistoryList(
        date: String
    ) {
        view?.showOnScreenProgress()
        // The zone id is a string such as "Asia/Kolkata" and is sent with the requested date.
        val timeZone: String = TimeZone.getDefault().id
        api.getCalendarHistoryList(
            date, timeZone
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : SingleObserver<CalendarDataBean> {
            override fun onSubscribe(
                d: Disposable
            ) {
                subscriptions.add(d)
            }

            override fun onSuccess(
                response: CalendarDataBean
            ) {
                // Both the success and error paths hide the indicator before calling the view, so
                // the progress shown on entry does not stay visible.
                view?.hideOnScreenProgress()
                view?.onCalendarListSuccessful(
                    response
                )
            }

            override fun onError(
                e: Throwable
            ) {
                e.printStackTrace()
                // The log key is the date string followed directly by the zone id, with no
                // separator between them.
                AnalyticsUtils.setCustomCrashlytics(
                    date + TimeZone.getDefault().id,
                    "https://api.example/app/api/v2/date_wise_search",
                    e.stackTraceToString()
                )
                view?.hideOnScreenProgress()
                view?.onCalendarListFailed(
                    ErrorHandler.handleError(
                        e
                    )
                )
            }
        })
    }

    /**
     * Unlike getCalendarHistoryList, this shows no progress indicator; the view learns the outcome
     * only through its success or failure callback.
     */
    override fun getCalendarDateList() {

        val timeZone: String = TimeZone.getDefault().id

        api.getCalendarDateList(
            timeZone
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : SingleObserver<CalendarDateList> {
            override fun onSubscribe(
                d: Disposable
            ) {
                subscriptions.add(d)
            }

            override fun onSuccess(
                response: CalendarDateList
            ) {
                view?.onCalendarDateListSuccessfully(
                    response
                )
            }

            override fun onError(
                e: Throwable
            ) {
                e.printStackTrace()
                AnalyticsUtils.setCustomCrashlytics(
                    TimeZone.getDefault().id,
                    "https://api.example/app/api/v2/date_list",
                    e.stackTraceToString()
                )
                view?.onCalendarDateListFailed(
                    ErrorHandler.handleError(
                        e
                    )
                )
            }
        })

    }
}
