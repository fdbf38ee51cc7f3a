/*
 * Runs the business detail requests with RxJava. Each request method calls the Retrofit-created
 * AppApi, runs the call on the IO scheduler and hands the result to the attached view on the
 * Android main thread. Every subscription goes into one CompositeDisposable, so detachView cancels
 * all in-flight calls. attachApiInterface must run before any request because api is lateinit.
 * Results that arrive while no view is attached are dropped by the null-safe calls.
 */
package com.weldaza.app.businessinfo.presenter

import com.weldaza.app.businessinfo.contract.BusinessDetailContract
import com.weldaza.app.error.ErrorHandler
import com.weldaza.app.server.AppApi
import com.weldaza.app.server.BusinessDetail
import com.weldaza.app.server.MainMenuBean
import com.weldaza.app.server.ProductsBean
import com.weldaza.app.server.ServicesBean
import com.weldaza.app.server.SportsBean
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

class BusinessDetailPresenter : BusinessDetailContract.Presenter {

    /*  Variables    */
    private val subscriptions = CompositeDisposable()
    private lateinit var api: AppApi
    private var retrofit: Retrofit? = null
    /**
     * Nullable so that callbacks arriving after detachView are silently skipped by the safe calls.
     */
    private var view: BusinessDetailContract.View? = null

    /*  Functions   */
    override fun attachView(view: BusinessDetailContract.View) {
        this.view = view
    }

    override fun detachView() {
        // clear disposes every tracked request but leaves the container usable, so after a later
        // attachView new subscriptions still take effect.
        subscriptions.clear()
        this.view = null
    }

    override fun attachApiInterface(retrofit: Retrofit) {
        this.retrofit = retrofit
        api = retrofit.create(AppApi::class.java)
    }

    override fun getBusinessInfo(userId: Int) {
        // Only this request shows progress. Both terminal callbacks hide it before reporting, so
        // the indicator is cleared whether the call succeeds or fails.
        view?.showOnScreenProgress()
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // observer callbacks back to the main thread, where the view may update the UI.
        api.getBusinessDetail(userId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                SingleObserver<BusinessDetail> {
                override fun onSubscribe(disposable: Disposable) {
                    // Tracking the disposable lets detachView cancel this request instead of
                    // leaving it running after the screen is gone.
                    subscriptions.add(disposable)
                }

                override fun onSuccess(response: BusinessDetail) {
                    view?.hideOnScreenProgress()
                    view?.onDetailSuccessful(response)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    view?.hideOnScreenProgress()
                    // ErrorHandler turns the throwable into the integer code the view expects. The
                    // stack trace is printed only as a side effect.
                    view?.onDetailFailed(ErrorHandler.handleError(e))
                }
            })
    }

    override fun getProductTitleList(userId: Int, offsetCount: Int) {
        // Unlike getBusinessInfo, the list requests show no progress indicator. Success and
        // failure go straight to the matching view callback.
        api.getProductList(userId, offsetCount).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                SingleObserver<ProductsBean> {
                override fun onSubscribe(disposable: Disposable) {
                    subscriptions.add(disposable)
                }

                override fun onSuccess(response: ProductsBean) {
                    view?.onGetProductSuccessful(response)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    view?.onGetProductFailed(ErrorHandler.handleError(e))
                }
            })
    }

    override fun getServiceTitleList(userId: Int, offsetCount: Int) {
        // Follows the product list pattern, routing ServicesBean results to the service callbacks.
        api.getServiceList(userId, offsetCount).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                SingleObserver<ServicesBean> {
                override fun onSubscribe(disposable: Disposable) {
                    subscriptions.add(disposable)
                }

                override fun onSuccess(response: ServicesBean) {
                    view?.onGetServiceSuccessful(response)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    view?.onGetServiceFailed(ErrorHandler.handleError(e))
                }
            })
    }

    override fun getMenuList(userId: Int, offsetCount: Int) {
        // Follows the same pattern, delivering MainMenuBean to the menu callbacks.
        api.getMenuList(userId, offsetCount).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                SingleObserver<MainMenuBean> {
                override fun onSubscribe(disposable: Disposable) {
                    subscriptions.add(disposable)
                }

                override fun onSuccess(response: MainMenuBean) {
                    view?.onGetMenuListSuccessful(response)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    view?.onGetMenuListFailed(ErrorHandler.handleError(e))
                }
            })
    }

    override fun getSportsList(userId: Int, offsetCount: Int) {
        // Follows the same pattern for SportsBean. Overlapping list requests each report in the
        // order their responses complete.
        api.getSportsList(userId, offsetCount).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                SingleObserver<SportsBean> {
                override fun onSubscribe(disposable: Disposable) {
                    subscriptions.add(disposable)
                }

                override fun onSuccess(response: SportsBean) {
                    view?.onGetSportSuccessful(response)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    view?.onGetSportFailed(ErrorHandler.handleError(e))
                }
            })
    }

}
