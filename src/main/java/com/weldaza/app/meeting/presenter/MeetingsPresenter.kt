/*
 * Runs the meeting network calls on behalf of an attached view. Each method sends one request on
 * the IO scheduler, receives the reply on the main thread and forwards it to the view.
 * attachApiInterface must be called before any request, because the API field is lateinit and
 * throws if it is read first. Every request's disposable goes into one shared CompositeDisposable,
 * so detachView cancels all in-flight calls at once. On failure the request body and endpoint are
 * logged, then ErrorHandler reduces the error to an Int before it reaches the view.
 */
package com.weldaza.app.meeting.presenter

import android.net.Uri

import com.app.locationapp.server.CommonResponse
import com.weldaza.app.error.ErrorHandler
import com.weldaza.app.meeting.contract.MeetingsContract
import com.weldaza.app.server.AppApi
import com.weldaza.app.server.MeetingBean
import com.weldaza.app.utils.AnalyticsUtils

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

class MeetingsPresenter : MeetingsContract.Presenter {

    /**
     * Nullable so that callbacks arriving after detachView are dropped by the safe calls instead
     * of reaching a view that is gone.
     */
    private var view: MeetingsContract.View? = null
    private val subscriptions = CompositeDisposable()
    private lateinit var api: AppApi
    private lateinit var retrofit: Retrofit

    override fun attachView(view: MeetingsContract.View) {
        this.view = view
    }

    override fun detachView() {
        // clear disposes the pending requests but leaves the container usable, so a later
        // attachView can issue new calls.
        this.subscriptions.clear()
        this.view = null
    }

    override fun attachApiInterface(retrofit: Retrofit) {
        this.retrofit = retrofit
        api = this.retrofit.create(AppApi::class.java)
    }

    override fun getMeetings() {
        // The progress indicator is hidden again in both onSuccess and onError.
        view?.showOnScreenProgress()
        api.getMeetings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<MeetingBean> {
            override fun onSubscribe(d: Disposable) {
                subscriptions.add(d)
            }

            override fun onSuccess(t: MeetingBean) {
                view?.hideOnScreenProgress()
                view?.onMeetingGetSuccessful(t)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                e.printStackTrace()
                AnalyticsUtils.setCustomCrashlytics("","https://service.example/app/api/v2/host_meeting",e.stackTraceToString())
                view?.hideOnScreenProgress()
                view?.onMeetingGetFailed(ErrorHandler.handleError(e))
            }

        })
    }

    /**
     * Reports through the same callbacks as getMeetings, so the view receives both lists via
     * onMeetingGetSuccessful.
     */
    override fun getJoinMeetingsList() {
        view?.showOnScreenProgress()
        api.getJoinMeetingList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<MeetingBean> {
            override fun onSubscribe(d: Disposable) {
                subscriptions.add(d)
            }

            override fun onSuccess(t: MeetingBean) {
                view?.hideOnScreenProgress()
                view?.onMeetingGetSuccessful(t)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                e.printStackTrace()
                AnalyticsUtils.setCustomCrashlytics("","https://service.example/app/api/v2/joining_meeting",e.stackTraceToString())
                view?.hideOnScreenProgress()
                view?.onMeetingGetFailed(ErrorHandler.handleError(e))
            }

        })
    }

    override fun createMeeting(name: String, date: String, time: String, minute: String) {
        // Builds the request body from the four strings exactly as given, with no trimming or
        // format check, so the caller must supply values the server accepts.
        val map=HashMap<String,Any>()
        map["meetingName"]=name
        map["meeting_date"]=date
        map["meeting_start_time"]=time
        map["meetingMinute"]=minute
        view?.showProgress()
        api.createMeeting(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<MeetingBean> {
            override fun onSubscribe(d: Disposable) {
                
               subscriptions.add(d)
            }

            override fun onSuccess(t: MeetingBean) {
                view?.hideProgress()
                view?.onCreateMeetingSuccessful(t)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                e.printStackTrace()
                // The request map is logged so the failing input can be seen next to the stack
                // trace.
                AnalyticsUtils.setCustomCrashlytics(map.toString(),"https://service.example/app/api/v2/createmeeting_hosting",e.stackTraceToString())
                view?.hideProgress()
                view?.onCreateMeetingFailed(ErrorHandler.handleError(e))
            }

        })

    }

    override fun updateMeetingShortLink(meetingBean:MeetingBean.Meeting, meetingCode: String, shortLink: Uri) {
        val map=HashMap<String,Any>()
        // meetingId must be set, because the !! throws before any request is made if it is null.
        map["meeting_id"]=meetingBean.meetingId!!
        map["meeting_shortlink"]=shortLink.toString()
        api.updateMeetingShortUrl(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<CommonResponse> {
            override fun onSubscribe(d: Disposable) {

                subscriptions.add(d)
            }

            override fun onSuccess(t: CommonResponse) {
                // Passes the original meeting, code and link back so the view can act on them
                // without keeping its own copy.
                view?.onUpdateMeetingSuccessful(t,meetingBean,meetingCode,shortLink)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                e.printStackTrace()
                AnalyticsUtils.setCustomCrashlytics(map.toString(),"https://service.example/app/api/v2/meeting_shortlink_update",e.stackTraceToString())
                view?.hideProgress()
                view?.onUpdateMeetingFailed(ErrorHandler.handleError(e))
            }

        })
    }



}
