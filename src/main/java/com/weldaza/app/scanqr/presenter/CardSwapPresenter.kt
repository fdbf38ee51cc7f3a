/*
 * Runs the four scan requests of CardSwapContract against AppApi and passes their outcomes to the
 * attached view. attachApiInterface must run before any request, because api is lateinit and
 * reading it earlier throws. attachView is optional, because every view call is null-safe. Each
 * request shows progress and runs the call on the IO scheduler. The result is delivered to the
 * main thread, where progress is hidden and the matching success or failure callback runs. All
 * disposables go into one CompositeDisposable, so detachView cancels every pending request at
 * once.
 */
package com.weldaza.app.scanqr.presenter

import com.app.locationapp.server.CommonResponse
import com.weldaza.app.error.ErrorHandler
import com.weldaza.app.scanqr.contract.CardSwapContract
import com.weldaza.app.server.AppApi
import com.weldaza.app.server.GroupsBean
import com.weldaza.app.server.UserData
import com.weldaza.app.utils.AnalyticsUtils

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

class CardSwapPresenter : CardSwapContract.Presenter{

    private lateinit var api: AppApi
    private lateinit var retrofit: Retrofit
    /**
     * Null while detached; results that arrive then are dropped, and progress is neither shown nor
     * hidden.
     */
    private var view: CardSwapContract.View? = null
    /**
     * Holds the disposable of every in-flight request so that detachView can cancel them together.
     */
    private val subscriptions = CompositeDisposable()

    override fun attachView(view: CardSwapContract.View) {
        this.view = view
    }

    override fun detachView() {
        // clear disposes the pending requests but, unlike dispose, leaves the container usable, so
        // the presenter works again after a later attachView.
        subscriptions.clear()
        this.view = null
    }

    override fun attachApiInterface(retrofit: Retrofit) {
        this.retrofit = retrofit
        // Calling this again replaces api, so later requests use the new Retrofit instance;
        // requests already started keep the old one.
        this.api = retrofit.create(AppApi::class.java)
    }

    override fun cardSwap(scanType:String, qrCode: String) {
        view?.showProgress()
        api.cardSwap(scanType, qrCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CommonResponse> {
                override fun onSubscribe(d: Disposable) {
                    // Added before the response arrives, so a detach while the call is in flight
                    // disposes it, and neither onSuccess nor onError then reaches the view.
                    subscriptions.add(d)
                }

                override fun onSuccess(response: CommonResponse) {
                    view?.hideProgress()
                    view?.onCardSwapSuccessfully(response)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // Logs the inputs joined by a space, the endpoint and the stack trace;
                    // scanType "qr" and qrCode "X1" are logged as "qr X1".
                    AnalyticsUtils.setCustomCrashlytics(
                        "$scanType $qrCode", "https://app.example/app/api/v2/card_swap", e.stackTraceToString())
                    view?.hideProgress()
                    // ErrorHandler turns the throwable into the Int the view expects.
                    view?.onCardSwapFailed(ErrorHandler.handleError(e))
                }
            })

    }

    override fun joinSeminar(seminarId: Int, securityCode: String) {
        view?.showProgress()
        // The id and code go into a string-keyed map that is passed whole to AppApi.joinSeminar,
        // so renaming a key changes what that call receives.
        val params = HashMap<String, Any>()
        params["seminar_id"] = seminarId
        params["security_code"] = securityCode
        api.joinSeminar(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<GroupsBean> {
                override fun onSubscribe(d: Disposable) {
                    subscriptions.add(d)
                }

                override fun onSuccess(response: GroupsBean) {
                    view?.hideProgress()
                    view?.onSeminarJoinSuccessfully(response)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // With seminarId 12 and securityCode "ab", the logged input is "12 ab".
                    AnalyticsUtils.setCustomCrashlytics(
                        "$seminarId $securityCode", "https://app.example/app/api/v2/seminar_join", e.stackTraceToString())
                    view?.hideProgress()
                    view?.onSeminarJoinFailed(ErrorHandler.handleError(e))
                }
            })

    }

    override fun joinMeeting(meetingId: Int, meetingCode: String) {
        view?.showProgress()
        // Same map pattern as joinSeminar, with the meeting's own key names.
        val params = HashMap<String, Any>()
        params["meeting_id"] = meetingId
        params["meetingcode"] = meetingCode
        api.joinMeeting(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<GroupsBean> {
                override fun onSubscribe(d: Disposable) {
                    subscriptions.add(d)
                }

                override fun onSuccess(response: GroupsBean) {
                    view?.hideProgress()
                    view?.onMeetingJoinSuccessfully(response)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    AnalyticsUtils.setCustomCrashlytics(
                        "$meetingId $meetingCode", "https://app.example/app/api/v2/joining_meeting", e.stackTraceToString())
                    view?.hideProgress()
                    view?.onMeetingJoinFailed(ErrorHandler.handleError(e))
                }
            })

    }

    override fun getProfileInfoFromCode(scanType:String, qrCode: String) {

        view?.showProgress()
        // Takes the same two inputs as cardSwap but calls getInfoFromCode and answers with
        // UserData on the profile callbacks.
        api.getInfoFromCode(scanType, qrCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<UserData> {
                override fun onSubscribe(d: Disposable) {
                    subscriptions.add(d)
                }

                override fun onSuccess(response: UserData) {
                    view?.hideProgress()
                    view?.onProfileInformationSuccessfully(response)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    AnalyticsUtils.setCustomCrashlytics(
                        "$scanType $qrCode", "https://app.example/app/api/v2/card_swap", e.stackTraceToString())
                    view?.hideProgress()
                    view?.onProfileInformationFailed(ErrorHandler.handleError(e))
                }
            })
    }
}
