/*
 * Turns screen requests into Retrofit calls. Both list methods funnel into getList, which runs the
 * request on the IO scheduler, returns to the main thread and reports through the view; addUsers
 * posts a group_id/user_id map. attachApiInterface must run before any request, because it creates
 * the late-initialised api. Every subscription joins one CompositeDisposable, and detachView
 * clears it and drops the view, so pending requests are disposed and late results find no screen.
 */
package com.weldaza.app.adduserintogroup.presenter

import com.app.locationapp.server.CommonResponse
import com.weldaza.app.adduserintogroup.contract.AddUserContract
import com.weldaza.app.error.ErrorHandler
import com.weldaza.app.server.AppApi
import com.weldaza.app.server.PersonalDataBean
import com.weldaza.app.utils.AnalyticsUtils
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

/**
 * Lists the wallet's personal or business cards for a group, page by page, and adds the chosen
 * ones to the group.
 */
class AddUserPresenter : AddUserContract.Presenter {

    /**
     * Nullable so that callbacks arriving after detachView are skipped by the ?. calls.
     */
    private var view: AddUserContract.View? = null
    private lateinit var retrofit: Retrofit
    private lateinit var api: AppApi
    private val subscriptions = CompositeDisposable()

    override fun attachView(view: AddUserContract.View) {
        this.view = view
    }

    override fun detachView() {
        subscriptions.clear()
        view = null
    }

    override fun attachApiInterface(retrofit: Retrofit) {
        this.retrofit = retrofit
        // Until this runs, api is uninitialised and any request throws
        // UninitializedPropertyAccessException.
        api = retrofit.create(AppApi::class.java)
    }

    override fun getPersonalList(dataId: Int, offset: Int) {
        // The path string only labels the crash report on failure; the request itself comes from
        // api.
        getList(api.getGroupPersonalList(dataId, offset), "group_personal_list/$dataId", offset)
    }

    override fun getBusinessList(dataId: Int, offset: Int) {
        getList(api.getGroupBusinessList(dataId, offset), "group_business_personal_list/$dataId", offset)
    }

    /**
     * Progress is shown before subscribing and hidden in both onSuccess and onError.
     */
    private fun getList(request: Single<PersonalDataBean>, path: String, offset: Int) {
        view?.showOnScreenProgress()
        request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<PersonalDataBean> {
                override fun onSubscribe(d: Disposable) {
                    subscriptions.add(d)
                }

                override fun onSuccess(response: PersonalDataBean) {
                    view?.hideOnScreenProgress()
                    view?.onListGetSuccessful(response)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // The report carries the page offset, the endpoint with the group id and the
                    // exception text; for example, offset 20 on group 5's personal list.
                    AnalyticsUtils.setCustomCrashlytics(
                        offset.toString(),
                        "https://backend.example/app/api/v2/$path",
                        e.toString()
                    )
                    view?.hideOnScreenProgress()
                    // ErrorHandler maps the throwable to a string resource; for example, a timeout
                    // becomes R.string.error_timeout.
                    view?.onListGetFailed(ErrorHandler.handleError(e))
                }
            })
    }

    /**
     * Uses showProgress/hideProgress, not the on-screen pair that the list loads use.
     */
    override fun addUsers(dataId: Int, userIds: String) {
        view?.showProgress()
        val params = HashMap<String, Any>()
        params["group_id"] = dataId
        // userIds goes in as the JSON array string, so for group 5 and ids 3 and 7 the map is
        // group_id=5, user_id=[3,7].
        params["user_id"] = userIds
        api.addUsers(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CommonResponse> {
                override fun onSubscribe(d: Disposable) {
                    subscriptions.add(d)
                }

                override fun onSuccess(response: CommonResponse) {
                    view?.hideProgress()
                    view?.onUserAddedSuccessful(response)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    AnalyticsUtils.setCustomCrashlytics(
                        params.toString(),
                        "https://backend.example/app/api/v2/manual_group_join",
                        e.toString()
                    )
                    view?.hideProgress()
                    view?.onUserAddedFailed(ErrorHandler.handleError(e))
                }
            })
    }
}
