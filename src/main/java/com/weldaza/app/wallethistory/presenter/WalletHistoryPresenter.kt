/*
 * Drives the wallet history screen by running each list, search, delete and contact request
 * through the AppApi service and reporting the outcome to an attached view. Every request follows
 * one path: show progress, subscribe on the IO scheduler, deliver on the Android main thread, then
 * hide progress and call the matching success or failure callback. All subscriptions sit in one
 * CompositeDisposable, so detachView can drop pending requests. attachApiInterface must run before
 * any request because the API is created there. Personal and group lists are saved through
 * PreferenceUtils and served from that copy when there is no connection.
 */
package com.weldaza.app.wallethistory.presenter

import android.util.Log

import com.app.locationapp.server.CommonResponse
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.error.ErrorHandler
import com.weldaza.app.server.AppApi
import com.weldaza.app.server.BusinessDataBean
import com.weldaza.app.server.ContactListResponse
import com.weldaza.app.server.GroupsBean
import com.weldaza.app.server.PersonalDataBean
import com.weldaza.app.server.UserData
import com.weldaza.app.utils.AnalyticsUtils
import com.weldaza.app.utils.PreferenceUtils
import com.weldaza.app.wallethistory.contract.WalletHistoryContract

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import retrofit2.Retrofit

class WalletHistoryPresenter : WalletHistoryContract.Presenter {

    /**
     * Nullable so that responses arriving after detachView become no-ops through the safe calls.
     */
    private var view: WalletHistoryContract.View? = null
    /**
     * Created in attachApiInterface, and any request method called before that throws because the
     * property is lateinit.
     */
    private lateinit var api: AppApi
    private var retrofit: Retrofit? = null
    /**
     * Holds every in-flight request so that detachView can dispose them together.
     */
    private val subscriptions = CompositeDisposable()

    override fun attachView(view: WalletHistoryContract.View) {
        this.view = view
    }

    override fun detachView() {
        // Disposing first stops pending responses from reaching the view, and clear, unlike
        // dispose, leaves the container usable if a view is attached again.
        subscriptions.clear()
        view = null
    }


    override fun attachApiInterface(retrofit: Retrofit) {
        this.retrofit = retrofit
        // Retrofit builds the AppApi implementation from its annotated interface, and every
        // request method below goes through it.
        api = retrofit.create(AppApi::class.java)
    }


    /**
     * The offset selects a page and also keys the cached copy, so a page fetched online at offset
     * 20 is the one replayed offline for offset 20.
     */
    override fun getPersonalList(offset: Int, preferenceUtils: PreferenceUtils) {
        view?.showOnScreenProgress()
        // Connectivity is checked only here and in getGroupList, and the other requests go
        // straight to the network.
        if (EverIdApp.appInstance.isConnectingToInternet()) {

            api.getPersonalList(offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<PersonalDataBean?> {
                    override fun onSubscribe(disposable: Disposable) {
                        // Registered on subscribe so that a detach before the response arrives
                        // cancels this request.
                        subscriptions.add(disposable)
                    }

                    override fun onSuccess(response: PersonalDataBean) {
                        view?.hideOnScreenProgress()
                        view?.onPersonalListSuccessful(response)
                        // The view is updated before the page is saved under its offset, so the
                        // cache write happens after rendering.
                        preferenceUtils.savePersonalData(response,offset)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // The failure is reported with the endpoint string and the full stack
                        // trace before the view sees the error code.
                        AnalyticsUtils.setCustomCrashlytics("",
                            "https://wallet.example/app/api/v2/personal_list",
                            e.stackTraceToString())
                        view?.hideOnScreenProgress()
                        // The failure callback receives the Int that ErrorHandler.handleError
                        // derives from the throwable.
                        view?.onPersonalListFailed(ErrorHandler.handleError(e))
                    }
                })
        } else {
            // Offline path: no request is made, so the progress shown above is hidden at once.
            view?.hideOnScreenProgress()
            // A cached page for this offset is delivered through the success callback, exactly as
            // if it came from the server.
            if(preferenceUtils.getPersonalData(offset)!=null) {
                preferenceUtils.getPersonalData(offset)
                    ?.let { view?.onPersonalListSuccessful(it) }
            }else {
                // With no cached page, an empty bean carrying the message "No data Found" still
                // goes to the success callback, so the view renders an empty list rather than an
                // error.
                view?.onPersonalListSuccessful(PersonalDataBean(true,"No data Found",0,0, ArrayList<UserData.Result>(),false))
            }
        }
    }

    /**
     * Unlike getPersonalList, nothing is cached or read from the cache, so a missing connection
     * reaches onError like any other failure.
     */
    override fun getBusinessList(offset: Int) {
        view?.showOnScreenProgress()
        api.getBusinessList(offset)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BusinessDataBean?> {
                override fun onSubscribe(disposable: Disposable) {
                    subscriptions.add(disposable)
                }

                override fun onSuccess(response: BusinessDataBean) {
                    view?.hideOnScreenProgress()
                    view?.onBusinessListSuccessful(response)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    AnalyticsUtils.setCustomCrashlytics("",
                        "https://wallet.example/app/api/v2/business_personal_list",
                        e.stackTraceToString())
                    view?.hideOnScreenProgress()
                    view?.onBusinessListListFailed(ErrorHandler.handleError(e))
                }
            })
    }

    /**
     * Search results reuse the personal list callbacks, so the view gets a search page through the
     * same onPersonalListSuccessful path as a plain list page.
     */
    override fun searchPersonalData(searchText: String, offset: Int) {
        view?.showOnScreenProgress()
        api.searchPersonalData(searchText,offset)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<PersonalDataBean?> {
                override fun onSubscribe(disposable: Disposable) {
                    subscriptions.add(disposable)
                }

                override fun onSuccess(response: PersonalDataBean) {
                    view?.hideOnScreenProgress()
                    view?.onPersonalListSuccessful(response)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // The search text goes into the report so that the failing query can be
                    // identified.
                    AnalyticsUtils.setCustomCrashlytics(searchText,
                        "https://wallet.example/app/api/v2/search_personal_list",
                        e.stackTraceToString())
                    view?.hideOnScreenProgress()
                    view?.onPersonalListFailed(ErrorHandler.handleError(e))
                }
            })
    }

    /**
     * Mirrors searchPersonalData for business entries and reuses the business list callbacks, with
     * no caching.
     */
    override fun searchBusinessData(searchText: String, offset: Int) {
        view?.showOnScreenProgress()
        api.searchBusinessData(searchText,offset)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BusinessDataBean?> {
                override fun onSubscribe(disposable: Disposable) {
                    subscriptions.add(disposable)
                }

                override fun onSuccess(response: BusinessDataBean) {
                    view?.hideOnScreenProgress()
                    view?.onBusinessListSuccessful(response)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    AnalyticsUtils.setCustomCrashlytics(searchText,
                        "https://wallet.example/app/api/v2/search_business_personal_list",
                        e.stackTraceToString())
                    view?.hideOnScreenProgress()
                    view?.onBusinessListListFailed(ErrorHandler.handleError(e))
                }
            })
    }

    /**
     * Same online/offline split as getPersonalList, but the group list is one response with no
     * offset, so a single cached copy is kept.
     */
    override fun getGroupList(preferenceUtils: PreferenceUtils) {
        view?.showOnScreenProgress()
        if (EverIdApp.appInstance.isConnectingToInternet()) {
            api.getGroupList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<GroupsBean?> {
                    override fun onSubscribe(disposable: Disposable) {
                        subscriptions.add(disposable)
                    }

                    override fun onSuccess(response: GroupsBean) {
                        view?.hideOnScreenProgress()
                        // Here the cache is written before the view is notified, the reverse of
                        // the order in getPersonalList.
                        preferenceUtils.saveGroupDataData(response)
                        view?.onGroupListSuccessful(response)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        AnalyticsUtils.setCustomCrashlytics("",
                            "https://wallet.example/app/api/v2/group",
                            e.stackTraceToString())
                        view?.hideOnScreenProgress()
                        view?.onGroupListFailed(ErrorHandler.handleError(e))
                    }
                })
        } else {
            view?.hideOnScreenProgress()
            // Falls back to the last saved group list, or else sends an empty GroupsBean with the
            // "No data Found" message as a success.
            if(preferenceUtils.getGroupDataData()!=null) {
                preferenceUtils.getGroupDataData()
                    ?.let { view?.onGroupListSuccessful(it) }
            }else {
                view?.onGroupListSuccessful(GroupsBean(true,"No data Found", ArrayList<GroupsBean.Result>(),false))
            }
        }
    }

    /**
     * Search results are neither saved nor read from the cache, so an offline search fails through
     * onError instead of showing saved groups.
     */
    override fun searchGroupData(searchText: String) {
        view?.showOnScreenProgress()
        api.searchGroupData(searchText)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<GroupsBean?> {
                override fun onSubscribe(disposable: Disposable) {
                    subscriptions.add(disposable)
                }

                override fun onSuccess(response: GroupsBean) {
                    view?.hideOnScreenProgress()
                    view?.onGroupListSuccessful(response)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    AnalyticsUtils.setCustomCrashlytics(searchText,
                        "https://wallet.example/app/api/v2/search_group",
                        e.stackTraceToString())
                    view?.hideOnScreenProgress()
                    view?.onGroupListFailed(ErrorHandler.handleError(e))
                }
            })
    }

    override fun deletePersonalData(dataId: Int) {
        // Uses the base view's progress methods rather than the on-screen ones that every other
        // request here uses, and the hide calls below match them.
        view?.showProgress()
        api.deleteData(dataId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CommonResponse?> {
                override fun onSubscribe(disposable: Disposable) {
                    subscriptions.add(disposable)
                }

                override fun onSuccess(response: CommonResponse) {
                    view?.hideProgress()
                    view?.onDeleteDataSuccessfully(response)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // The id of the entry being deleted goes into the report so that the failing
                    // entry can be identified.
                    AnalyticsUtils.setCustomCrashlytics(dataId.toString(),
                        "https://wallet.example/app/api/v2/delete_card",
                        e.stackTraceToString())
                    view?.hideProgress()
                    view?.onDeleteDataFailed(ErrorHandler.handleError(e))
                }
            })
    }

    /**
     * The emails argument is passed to the API unchanged and is also attached to the failure
     * report.
     */
    override fun getContactList(emails: String) {
        view?.showOnScreenProgress()
        api.getContact(emails)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ContactListResponse?> {
                override fun onSubscribe(disposable: Disposable) {
                    subscriptions.add(disposable)
                }

                override fun onSuccess(contactListResponse: ContactListResponse) {
                    view?.hideOnScreenProgress()
                    view?.onContactListSuccessfull(contactListResponse)
                }
                override fun onError(e: Throwable) {
                    // Unlike the other requests, this failure is also written to Logcat under the
                    // tag "error", in addition to the stack trace and report.
                    Log.e("error", "onError: ", e)
                    e.printStackTrace()
                    AnalyticsUtils.setCustomCrashlytics(emails,
                        "https://wallet.example/app/api/v2/contactemail_exists",
                        e.stackTraceToString())
                    view?.hideOnScreenProgress()
                    view?.onContactFailed(ErrorHandler.handleError(e))
                }
            })
    }
}
