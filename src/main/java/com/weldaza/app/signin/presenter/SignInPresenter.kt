/*
 * Collects profile, login and settings input, sends it to server endpoints and passes each result
 * back to an attached view. Each request builds a string-keyed map from its input and calls an
 * AppApi method built by Retrofit. The call runs on the RxJava io scheduler, and its callbacks
 * come back on the Android main thread. attachApiInterface must run before any request, and
 * attachView before results can be shown. Every request shares one CompositeDisposable, which
 * detachView clears. Outcomes go to onUserLoggedInSuccessful or onUserLoggedInFailed, and failures
 * from every endpoint except editProfile are also sent to AnalyticsUtils.
 */
package com.weldaza.app.signin.presenter

import android.util.Log

import com.weldaza.app.error.ErrorHandler
import com.weldaza.app.server.AddProfileParams
import com.weldaza.app.server.AppApi
import com.weldaza.app.server.EditParams
import com.weldaza.app.server.PrivacyBean
import com.weldaza.app.server.SocialLinkParams
import com.weldaza.app.server.SocialLoginParams
import com.weldaza.app.server.UserData
import com.weldaza.app.signin.contract.SignInContract
import com.weldaza.app.utils.AnalyticsUtils
import com.weldaza.app.utils.LogX
import com.weldaza.app.utils.ValidationUtils

import com.app.locationapp.server.CommonResponse

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

class SignInPresenter : SignInContract.Presenter {

    /**
     * Declared lateinit, so calling any request method before attachApiInterface throws
     * UninitializedPropertyAccessException instead of sending anything.
     */
    private lateinit var api: AppApi
    private var retrofit: Retrofit? = null

    /**
     * Every callback reaches the view through a safe call, so once detachView sets this to null,
     * late results and progress updates do nothing.
     */
    private var view: SignInContract.View? = null
    /**
     * Holds the Disposable of every request in flight, across all methods, so that one clear() in
     * detachView cancels all of them together.
     */
    private val subscriptions = CompositeDisposable()

    override fun attachView(view: SignInContract.View) {
        this.view = view
    }

    override fun detachView() {
        // clear() disposes the current requests but leaves the container usable, so attaching
        // again and starting new requests still registers them (dispose() would cancel every later
        // add at once).
        subscriptions.clear()
        this@SignInPresenter.view = null
    }

    /**
     * Must run before any request method, because this is the only place api is assigned; each
     * call replaces the proxy with one built from the given Retrofit.
     */
    override fun attachApiInterface(retrofit: Retrofit) {
        this.retrofit = retrofit
        api = retrofit.create(AppApi::class.java)
    }



    /**
     * Signs in with social credentials and, when the input carries a urlCode, follows up with a
     * card swap request before notifying the view.
     */
    override fun userSocialLogin(params: SocialLoginParams) {
        // Keys are the field names sent to userSocialLogin.
        var map: HashMap<String, Any> = HashMap()
        map["user_email"] = params.user_email
        map["user_logintype"] = params.login_type
        map["user_social_id"] = params.user_social_id
        map["mobile"] = params.mobile
        map["name"] = params.name
        map["user_token"] = params.token
        map["user_device"] = params.device
        map["firebaseUID"] = params.firebaseUID

        LogX.E("" + params.toString())



        // Every path below ends with hideProgress, including the nested swap call, so the
        // indicator stays up until the last request finishes.
        view?.showProgress()

        api.userSocialLogin(map)
                .subscribeOn(Schedulers.io())// "work" on io thread
                .observeOn(AndroidSchedulers.mainThread())// "listen" on UIThread
                .subscribe(object : SingleObserver<UserData> {

                    override fun onSubscribe(d: Disposable) {
                        subscriptions.add(d)
                    }

                    override fun onSuccess(response: UserData) {

                        // A false success flag is forwarded to the view straight away with no
                        // follow-up request; only a true flag can lead to the card swap.
                        if(!response.success!!){
                            view?.hideProgress()
                            view?.onUserLoggedInSuccessful(response)
                        }else{
                            // Example: success true and urlCode "abc" leads to a second request
                            // using "qr_scan", "abc" and the userApi value from the login result;
                            // an empty urlCode skips straight to notifying the view.
                            if(!ValidationUtils.isEmptyFiled(params.urlCode)){

                                // The follow-up call's Disposable joins the same container, so
                                // detachView also cancels a swap that is still pending.
                                api.cardSwapWithHeader("qr_scan", params.urlCode,response.result?.userApi!!)
                                    .subscribeOn(Schedulers.io())// "work" on io thread
                                    .observeOn(AndroidSchedulers.mainThread())// "listen" on UIThread
                                    .subscribe(object : SingleObserver<CommonResponse> {

                                        override fun onSubscribe(d: Disposable) {
                                            subscriptions.add(d)
                                        }

                                        // The swap response is not read; the view always receives
                                        // the earlier login response.
                                        override fun onSuccess(commanResponse: CommonResponse) {
                                            view?.hideProgress()
                                            view?.onUserLoggedInSuccessful(response)

                                        }

                                        // A failed swap still reports the login as successful;
                                        // only the analytics record, tagged with the urlCode and
                                        // the stack trace, shows that the swap failed.
                                        override fun onError(e: Throwable) {
                                            e.printStackTrace()

                                            AnalyticsUtils.setCustomCrashlytics("qr_scan ${params.urlCode}",
                                                "https://cards.example/app/api/v2/card_swap",e.stackTraceToString())

                                            view?.hideProgress()
                                            view?.onUserLoggedInSuccessful(response)
                                        }

                                    })
                            }else{
                                view?.hideProgress()
                                view?.onUserLoggedInSuccessful(response)
                            }
                        }

                    }

                    // Map minus a list of keys returns a new map without those keys and leaves map
                    // itself unchanged, so the report carries only user_logintype and user_device.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()


                        // The account's own details and tokens stay out of the third-party report.
                        AnalyticsUtils.setCustomCrashlytics("${map - listOf("user_email", "user_social_id", "mobile", "name", "user_token", "firebaseUID")}",
                            "https://cards.example/app/api/v2/social_register",e.stackTraceToString())

                        view?.hideProgress()

                        // The raw Throwable is not passed on; the view gets whatever
                        // ErrorHandler.handleError derives from it.
                        view?.onUserLoggedInFailed(ErrorHandler.handleError(e))

                    }
                })

    }

    /**
     * Sends eight edited profile fields under user_profile_* style keys and restaurant_timings,
     * and reports the returned UserData through the same success callback used for sign-in.
     */
    override fun userEdit(params: EditParams) {
        var map: HashMap<String, Any> = HashMap()
        map["user_profile_name"] = params.user_name
        map["user_profile_number"] = params.user_phoneno
        map["user_profile_address"] = params.user_address
        map["user_latitude"] = params.user_latitude
        map["user_longitude"] = params.user_longitude
        map["user_profile_website"] = params.user_website
        map["user_profile_logo"] = params.user_logo
        map["restaurant_timings"] = params.restaurant_timings

        view?.showProgress()

        api.editProfile(map)
                .subscribeOn(Schedulers.io())// "work" on io thread
                .observeOn(AndroidSchedulers.mainThread())// "listen" on UIThread
                .subscribe(object : SingleObserver<UserData> {

                    override fun onSubscribe(d: Disposable) {
                        subscriptions.add(d)
                    }

                    override fun onSuccess(response: UserData) {


                        view?.hideProgress()

                        view?.onUserLoggedInSuccessful(response)

                    }

                    // Unlike the other requests, a failure here is only printed and shown to the
                    // view; nothing is sent to AnalyticsUtils.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()

                        view?.hideProgress()

                        view?.onUserLoggedInFailed(ErrorHandler.handleError(e))

                    }
                })

    }


    /**
     * Creates a profile from eleven fields, renaming them for the server (user_phoneno goes under
     * mobile, user_image under photo).
     */
    override fun addProfile(params: AddProfileParams) {
        var map: HashMap<String, Any> = HashMap()
        map["name"] = params.name
        map["mobile"] = params.user_phoneno
        map["username"] = params.user_name
        map["email"] = params.user_email
        map["bio"] = params.user_bio
        map["photo"] = params.user_image
        map["latitude"] = params.latitude
        map["longitude"] = params.longitude
        map["address"] = params.address
        map["business_name"] = params.business_name
        map["job_title"] = params.job_title
        view?.showProgress()

        api.addProfile(map)
                .subscribeOn(Schedulers.io())// "work" on io thread
                .observeOn(AndroidSchedulers.mainThread())// "listen" on UIThread
                .subscribe(object : SingleObserver<UserData> {

                    override fun onSubscribe(d: Disposable) {
                        subscriptions.add(d)
                    }

                    override fun onSuccess(response: UserData) {


                        view?.hideProgress()

                        view?.onUserLoggedInSuccessful(response)

                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()


                        // The whole request map becomes the report payload, with no keys removed.
                        AnalyticsUtils.setCustomCrashlytics("$map",
                            "https://cards.example/app/api/v2/profile_add",e.stackTraceToString())

                        view?.hideProgress()

                        view?.onUserLoggedInFailed(ErrorHandler.handleError(e))
                        // Logged under Dev_Tag after the view has already been told about the
                        // failure.
                        Log.e("Dev_Tag","onError: $e")

                    }
                })

    }

    /**
     * Each link is added only when ValidationUtils.isEmptyFiled does not flag it, so the request
     * carries just the links that were filled in. Example: with only instagram and web filled, the
     * map has exactly those two keys. If every link is empty, an empty map is still sent.
     */
    override fun addSocialLinks(params: SocialLinkParams) {
        var map: HashMap<String, Any> = HashMap()
        if(!ValidationUtils.isEmptyFiled(params.instagram)){
            map["instagram"] = params.instagram
        }
        if(!ValidationUtils.isEmptyFiled(params.tiktok)){
            map["tiktok"] = params.tiktok
        }
        if(!ValidationUtils.isEmptyFiled(params.facebook)){
            map["facebook"] = params.facebook
        }
        if(!ValidationUtils.isEmptyFiled(params.twitter)){
            map["twitter"] = params.twitter
        }
        if(!ValidationUtils.isEmptyFiled(params.youtube)){
            map["youtube"] = params.youtube
        }
        if(!ValidationUtils.isEmptyFiled(params.snapchat)){
            map["snapchat"] = params.snapchat
        }
        if(!ValidationUtils.isEmptyFiled(params.linkedin)){
            map["linkedin"] = params.linkedin
        }
        if(!ValidationUtils.isEmptyFiled(params.soundcloud)){
            map["soundcloud"] = params.soundcloud
        }
        if(!ValidationUtils.isEmptyFiled(params.web)){
            map["web"] = params.web
        }
        if(!ValidationUtils.isEmptyFiled(params.moj)){
            map["moj"] = params.moj
        }
        if(!ValidationUtils.isEmptyFiled(params.skype)){
            map["skype"] = params.skype
        }
        if(!ValidationUtils.isEmptyFiled(params.paypal)){
            map["paypal"] = params.paypal
        }
        if(!ValidationUtils.isEmptyFiled(params.crypto)){
            map["crypto"] = params.crypto
        }



        if(!ValidationUtils.isEmptyFiled(params.telegram)){
            map["telegram"] = params.telegram
        }
        if(!ValidationUtils.isEmptyFiled(params.lbry)){
            map["lbry"] = params.lbry
        }
        if(!ValidationUtils.isEmptyFiled(params.vimeo)){
            map["vimeo"] = params.vimeo
        }
        if(!ValidationUtils.isEmptyFiled(params.onlyfans)){
            map["onlyfans"] = params.onlyfans
        }
        if(!ValidationUtils.isEmptyFiled(params.patreon)){
            map["patreon"] = params.patreon
        }
        if(!ValidationUtils.isEmptyFiled(params.cash)){
            map["cash"] = params.cash
        }





        view?.showProgress()
        // The filtered map, not the full parameter object, is what the server receives and what
        // the error report records.
        api.addSocialLinks(map)
                .subscribeOn(Schedulers.io())// "work" on io thread
                .observeOn(AndroidSchedulers.mainThread())// "listen" on UIThread
                .subscribe(object : SingleObserver<UserData> {

                    override fun onSubscribe(d: Disposable) {
                        subscriptions.add(d)
                    }

                    override fun onSuccess(response: UserData) {


                        view?.hideProgress()

                        view?.onUserLoggedInSuccessful(response)

                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()


                        AnalyticsUtils.setCustomCrashlytics("$map",
                            "https://cards.example/app/api/v2/social_link_add",e.stackTraceToString())

                        view?.hideProgress()

                        view?.onUserLoggedInFailed(ErrorHandler.handleError(e))

                    }
                })

    }

    /**
     * Turns a list of privacy entries into one map of dataType to status.
     */
    override fun addSocialLinksPrivacy(params: ArrayList<PrivacyBean>) {
        var map: HashMap<String, Any> = HashMap()

        // A repeated dataType overwrites the earlier entry, so the last status in the list wins.
        // An empty list sends an empty map.
        for(item in params){
            // A null dataType throws here, before showProgress and before any request starts.
            map[item.dataType!!] = item.status
        }

        view?.showProgress()
        api.addSocialLinksPrivacy(map)
                .subscribeOn(Schedulers.io())// "work" on io thread
                .observeOn(AndroidSchedulers.mainThread())// "listen" on UIThread
                .subscribe(object : SingleObserver<UserData> {

                    override fun onSubscribe(d: Disposable) {
                        subscriptions.add(d)
                    }

                    override fun onSuccess(response: UserData) {


                        view?.hideProgress()

                        view?.onUserLoggedInSuccessful(response)

                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()

                        AnalyticsUtils.setCustomCrashlytics("$map",
                            "https://cards.example/app/api/v2/social_link_notification",e.stackTraceToString())

                        view?.hideProgress()

                        view?.onUserLoggedInFailed(ErrorHandler.handleError(e))

                    }
                })

    }

    /**
     * Sends the PIN with a status code; neither value is checked here before sending.
     */
    override fun addPin(pinStatus: Int, lockPin: String) {
        var map: HashMap<String, Any> = HashMap()
        map["pin"] = lockPin
        map["status"] = pinStatus
        view?.showProgress()
        api.addLockPin(map)
                .subscribeOn(Schedulers.io())// "work" on io thread
                .observeOn(AndroidSchedulers.mainThread())// "listen" on UIThread
                .subscribe(object : SingleObserver<UserData> {

                    override fun onSubscribe(d: Disposable) {
                        subscriptions.add(d)
                    }

                    override fun onSuccess(response: UserData) {


                        view?.hideProgress()

                        view?.onUserLoggedInSuccessful(response)

                    }

                    override fun onError(e: Throwable) {
                        // Map minus one key returns a copy without pin, so the report holds only
                        // the status entry.
                        e.printStackTrace()

                        // the PIN itself is kept out of the crash report
                        AnalyticsUtils.setCustomCrashlytics("${map - "pin"}",
                            "https://cards.example/app/api/v2/set_pin",e.stackTraceToString())

                        view?.hideProgress()

                        view?.onUserLoggedInFailed(ErrorHandler.handleError(e))

                    }
                })

    }

    /**
     * Sends the four notification settings as integers under the keys mobile, email, social and
     * card_scan, exactly as the caller passed them.
     */
    override fun changeNotifications(mobile: Int, email: Int, social: Int, cardScan: Int) {
        var map: HashMap<String, Any> = HashMap()
        map["mobile"] = mobile
        map["email"] = email
        map["social"] = social
        map["card_scan"] = cardScan
        view?.showProgress()
        api.changeNotificationsStatus(map)
                .subscribeOn(Schedulers.io())// "work" on io thread
                .observeOn(AndroidSchedulers.mainThread())// "listen" on UIThread
                .subscribe(object : SingleObserver<UserData> {

                    override fun onSubscribe(d: Disposable) {
                        subscriptions.add(d)
                    }

                    override fun onSuccess(response: UserData) {


                        view?.hideProgress()

                        view?.onUserLoggedInSuccessful(response)

                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()

                        AnalyticsUtils.setCustomCrashlytics("$map",
                            "https://cards.example/app/api/v2/contact_notification",e.stackTraceToString())

                        view?.hideProgress()

                        view?.onUserLoggedInFailed(ErrorHandler.handleError(e))

                    }
                })

    }

    /**
     * Fetches the profile for the given token without showing or hiding progress, so it can run
     * behind the current screen. Its result goes to the same view callbacks as sign-in.
     */
    override fun getProfileData(fcmToken: String) {
        api.getProfileData(fcmToken)
                .subscribeOn(Schedulers.io())// "work" on io thread
                .observeOn(AndroidSchedulers.mainThread())// "listen" on UIThread
                .subscribe(object : SingleObserver<UserData> {

                    override fun onSubscribe(d: Disposable) {
                        subscriptions.add(d)
                    }

                    // No hideProgress here, since this request never showed progress.
                    override fun onSuccess(response: UserData) {

                        view?.onUserLoggedInSuccessful(response)

                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()

                        // The token itself is used as the report payload.
                        AnalyticsUtils.setCustomCrashlytics("$fcmToken",
                            "https://cards.example/app/api/v2/get_profile_info",e.stackTraceToString())

                        // Failures reach the view through onUserLoggedInFailed, the same callback
                        // a failed sign-in uses.
                        view?.onUserLoggedInFailed(ErrorHandler.handleError(e))

                    }
                })

    }



}
