/*
 * Fetches user data through a Retrofit-built AppApi and reports either the result or an integer
 * error code from ErrorHandler to the attached view. Callers attach a view and a Retrofit instance
 * first, then call getProfileData. The request runs on the IO scheduler and its callbacks come
 * back on the Android main thread. Each subscription is held in a CompositeDisposable so that
 * detachView can cancel requests still in flight.
 */
package com.weldaza.app.main.presenter

import com.weldaza.app.error.ErrorHandler
import com.weldaza.app.main.contract.MainContract
import com.weldaza.app.server.AppApi
import com.weldaza.app.server.UserData
import com.weldaza.app.utils.AnalyticsUtils
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

class MainPresenter : MainContract.Presenter{

    private var view : MainContract.View? = null
    private lateinit var api : AppApi
    private lateinit var retrofit : Retrofit
    private val subscriptions = CompositeDisposable()

    override fun attachView(view: MainContract.View) {
        this.view = view
    }

    override fun detachView() {
        // clear disposes pending requests but leaves the container usable, so the presenter can be
        // attached again later.
        subscriptions.clear()
        this.view = null
    }

    override fun attachApiInterface(retrofit : Retrofit){
        this.retrofit = retrofit
        api = this.retrofit.create(AppApi::class.java)
    }

    /**
     * Calling this before attachApiInterface throws, because api is lateinit.
     */
    override fun getProfileData( fcmToken: String ) {
        api.getProfileData(fcmToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<UserData> {

                    override fun onSubscribe(d: Disposable) {
                        subscriptions.add(d)
                    }

                    override fun onSuccess(response: UserData) {
                        view?.onUserGetSuccessful(response)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        AnalyticsUtils.setCustomCrashlytics(fcmToken, "https://app-server.example/service/api/v2/get_profile_info", e.stackTraceToString())
                        view?.onUserGetFailed(ErrorHandler.handleError(e))
                    }
                })
    }
}
