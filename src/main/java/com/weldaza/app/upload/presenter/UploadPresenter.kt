/*
 * Sends a local file to the server as one multipart part named "upload" and passes the single
 * response back to the attached view. attachApiInterface must run before either upload method,
 * because api is lateinit and is only set there. Each request's disposable goes into
 * subscriptions, which detachView clears while also dropping the view, so callbacks that arrive
 * after detach find a null view. upload also shows and hides progress and reports failures to
 * Crashlytics; fileUpload does neither.
 */
package com.weldaza.app.upload.presenter

import com.chappy.restaurants.upload.ImageUploadResponse
import com.weldaza.app.error.ErrorHandler
import com.weldaza.app.server.AppApi
import com.weldaza.app.upload.contract.UploadContract
import com.weldaza.app.utils.AnalyticsUtils
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Retrofit

class UploadPresenter : UploadContract.Presenter {
    private var view: UploadContract.View? = null
    private lateinit var retrofit: Retrofit
    /**
     * Holds every request in flight; clearing it on detach disposes them, so their results are no
     * longer delivered.
     */
    private val subscriptions = CompositeDisposable()

    private lateinit var api: AppApi

    override fun attachView(view: UploadContract.View) {
        this.view = view
    }

    override fun detachView() {
        subscriptions.clear()
        this.view = null
    }

    override fun attachApiInterface(retrofit: Retrofit) {
        this.retrofit = retrofit
        api = retrofit.create(AppApi::class.java)
    }

    override fun upload(imagePath: String) {

        val file = File(imagePath)

        // The whole file becomes the request body, and the media type is the same whatever kind of
        // file it is.
        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData("upload", file.name, requestFile)

        view?.showProgress()

        // The request runs on an io thread and its result arrives on the main thread, where the
        // view can be touched.
        api.uploadImage(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SingleObserver<ImageUploadResponse> {
                    override fun onSubscribe(d: Disposable) {
                        subscriptions.add(d)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // Stores the part, the endpoint and the stack trace as custom keys, then
                        // records a non-fatal exception.
                        AnalyticsUtils.setCustomCrashlytics(body.toString(), "https://backend.example/app/api/v2/" + "upload", e.stackTraceToString())
                        view?.hideProgress()
                        // ErrorHandler turns the throwable into the Int code the view expects.
                        view?.onUploadedFailed(ErrorHandler.handleError(e))
                    }

                    override fun onSuccess(result: ImageUploadResponse) {
                        view?.hideProgress()
                        view?.onUploadedSuccessful(result)
                    }

                })
    }

    override fun fileUpload(imagePath: String) {
        val file = File(imagePath)

        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData("upload", file.name, requestFile)


        // Builds the request the same way as upload but sends it to a different endpoint, with no
        // progress or Crashlytics reporting.
        api.fileUpload(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SingleObserver<ImageUploadResponse> {
                    override fun onSubscribe(d: Disposable) {
                        subscriptions.add(d)
                    }

                    override fun onError(e: Throwable) {
                        view?.onUploadedFailed(ErrorHandler.handleError(e))
                    }

                    override fun onSuccess(result: ImageUploadResponse) {
                        view?.onUploadedSuccessful(result)
                    }

                })
    }
}
