/*
 * Loads three seminar lists (upcoming, completed and joined) through Retrofit and RxJava and
 * passes each result or error to an attached view. attachApiInterface must run before any get
 * method, because api is lateinit. attachView must run before results can be shown. Each request
 * runs on the io scheduler, delivers on the Android main thread, and registers its Disposable in a
 * shared CompositeDisposable. detachView clears that container, which cancels requests in flight,
 * and nulls the view so late callbacks do nothing.
 */
package com.weldaza.app.seminar.presenter

import com.weldaza.app.error.ErrorHandler
import com.weldaza.app.seminar.contract.SeminarContract
import com.weldaza.app.server.AppApi
import com.weldaza.app.server.SeminarBean
import com.weldaza.app.utils.AnalyticsUtils
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

class SeminarPresenter : SeminarContract.Presenter {

    /**
     * Set only by attachApiInterface; calling a get method before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var api: AppApi
    private var view: SeminarContract.View? = null
    /**
     * Holds every in-flight request; clear() disposes them but, unlike dispose(), keeps the
     * container usable for requests made after a later attach.
     */
    private val subscriptions = CompositeDisposable()
    private var retrofit:Retrofit?=null

    override fun attachView(view: SeminarContract.View) {
        this.view = view
    }

    override fun detachView() {
        // Disposing here stops pending requests before their callbacks can reach the view being
        // detached.
        subscriptions.clear()
        view = null
    }
    override fun attachApiInterface(retrofit: Retrofit) {
        this.retrofit=retrofit
        api = retrofit.create(AppApi::class.java)
    }

    /**
     * Shows progress, then requests the list. On either outcome, progress is hidden before the
     * view gets the result, and view calls are skipped if the view was detached.
     */
    override fun getUpcomingList() {
        view?.showOnScreenProgress()
        api.getUpcomingSeminarList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<SeminarBean> {
                override fun onSuccess(response: SeminarBean) {
                    view?.hideOnScreenProgress()
                    view?.onListGetSuccessful(response)
                }
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    e.printStackTrace()
                    // Sends the stack trace to crash analytics with the endpoint, then passes the
                    // result of ErrorHandler.handleError to the view instead of the raw Throwable.
                    AnalyticsUtils.setCustomCrashlytics("","https://app.example/api/v2/upcoming_seminar",e.stackTraceToString())
                    view?.hideOnScreenProgress()
                    view?.onListGetFailed(ErrorHandler.handleError(e))

                }

                override fun onSubscribe(d: Disposable) {
                    // Registering here lets detachView cancel this request.
                    subscriptions.add(d)
                }
            })
    }

    /**
     * Same flow as getUpcomingList against the completed-list endpoint. All three lists report
     * through the same onListGetSuccessful and onListGetFailed callbacks, so the view cannot tell
     * which list answered.
     */
    override fun getCompletedList() {
                view?.showOnScreenProgress()
                api.getCompletedSeminarList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<SeminarBean> {
                        override fun onSuccess(response: SeminarBean) {
                            view?.hideOnScreenProgress()
                            view?.onListGetSuccessful(response)
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            e.printStackTrace()
                            AnalyticsUtils.setCustomCrashlytics("","https://app.example/api/v2/completed_seminar",e.stackTraceToString())
                            view?.hideOnScreenProgress()
                            view?.onListGetFailed(ErrorHandler.handleError(e))
                        }

                        override fun onSubscribe(d: Disposable) {
                            subscriptions.add(d)
                        }
                    })
    }

    /**
     * Same flow again for the seminars the user has joined.
     */
    override fun getJoinSeminarList() {
                view?.showOnScreenProgress()
                api.getJoinSeminarList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<SeminarBean> {
                        override fun onSuccess(response: SeminarBean) {
                            view?.hideOnScreenProgress()
                            view?.onListGetSuccessful(response)
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            e.printStackTrace()
                            AnalyticsUtils.setCustomCrashlytics("","https://app.example/api/v2/my_join_seminar_list",e.stackTraceToString())
                            view?.hideOnScreenProgress()
                            view?.onListGetFailed(ErrorHandler.handleError(e))
                        }

                        override fun onSubscribe(d: Disposable) {
                            subscriptions.add(d)
                        }
                    })
    }
}
