/*
 * Sends a create-group request through an API built from an injected Retrofit and reports the
 * outcome to whichever view is attached. Calls must come in order: attachApiInterface before
 * createGroup, because the API field is late-initialized, and attachView before it so progress and
 * results have somewhere to go. Requests run on the IO scheduler and results arrive on the main
 * thread. detachView disposes pending requests and drops the view.
 */
package com.weldaza.app.creategroup.presenter

import com.app.locationapp.server.CommonResponse
import com.weldaza.app.creategroup.contract.CreateGroupContract
import com.weldaza.app.error.ErrorHandler
import com.weldaza.app.server.AppApi
import com.weldaza.app.utils.AnalyticsUtils
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

class CreateGroupPresenter : CreateGroupContract.Presenter {

    private var view: CreateGroupContract.View? = null
    private lateinit var api: AppApi
    private val subscriptions = CompositeDisposable()

    private var retrofit: Retrofit? = null
    override fun attachView(view: CreateGroupContract.View) {
        this.view = view
    }

    override fun detachView() {
        subscriptions.clear()
        this.view = null
    }

    override fun attachApiInterface(retrofit: Retrofit) {
        this.retrofit = retrofit
        this.api = retrofit.create(AppApi::class.java)
    }

    /**
     * The request body is {"group_image": image, "group_name": name}. The progress shown here is
     * hidden in both the success path and the error path.
     */
    override fun createGroup(groupImage: String, groupName: String) {
        val map = HashMap<String, Any>()
        map["group_image"] = groupImage
        map["group_name"] = groupName
        view?.showProgress()
        this.api.createGroup(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CommonResponse> {
                override fun onSubscribe(d: Disposable) {
                    // Tracking the disposable lets detachView cancel this request, so no callback
                    // reaches a stale view.
                    subscriptions.add(d)
                }

                override fun onSuccess(response: CommonResponse) {
                    view?.hideProgress()
                    view?.onCreateGroupSuccessful(response)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    AnalyticsUtils.setCustomCrashlytics(
                        map.toString(),
                        "https://api.example/app/api/v2/manual_group_create",
                        e.stackTraceToString()
                    )
                    view?.hideProgress()
                    view?.onCreateGroupFailed(ErrorHandler.handleError(e))
                }
            })
    }
}
