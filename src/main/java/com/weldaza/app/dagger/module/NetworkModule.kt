/*
 * Builds the networking objects for the graph: a snake-case Gson, an OkHttp client with a header
 * interceptor, a response-checking interceptor and a logging interceptor, and a Retrofit that
 * combines them with RxJava2 call adapters. Retrofit resolves endpoints against the base URL
 * passed to the constructor. The client and Retrofit providers are unscoped, so each injection
 * builds a fresh client; only the Gson is shared.
 */
package com.weldaza.app.dagger.module

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.locationapp.server.CommonResponse
import com.weldaza.app.BuildConfig
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.utils.AnalyticsUtils
import com.weldaza.app.utils.PreferenceUtils
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import dagger.Module
import dagger.Provides
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule(val context: EverIdApp, var baseURL: String) {


    @Provides
    @Singleton
    fun provideGson(): Gson {
        // Maps Kotlin property names to JSON keys. For example, groupName is read and written as
        // group_name.
        return GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
    }

    /**
     * Application interceptors run in the order they are added: headers first, then the response
     * check, then logging. As a result, the log shows the request with its headers already set.
     */
    @Provides
    fun provideOkhttpClient(preferenceUtils: PreferenceUtils): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val interceptor = HttpLoggingInterceptor()
        // BODY logs full request and response bodies, personal data included: debug builds only.
        interceptor.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // Keeps the token value out of the log even when BODY logging is on.
        interceptor.redactHeader("X-Authorization")
        // Adds the common headers and, when present, the auth token
        builder.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {

                val newRequest = chain.request().newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .addHeader("Cache-Control", "no-cache")
                if (!preferenceUtils.authToken!!.isEmpty()) {
                    newRequest.addHeader("X-Authorization", preferenceUtils.authToken!!.trim())
                }

                return chain.proceed(newRequest.build())
            }
        })

        // Reports responses that don't parse and broadcasts an expired session on 401
        builder.interceptors().add(Interceptor { chain ->
            val response = chain.proceed(chain.request())

            val bodyString = response.body!!.string()
            val url = response.request.url
            val requestBody = response.request.body
            // Parsing is only a probe and its result is discarded. When Gson rejects the body, the
            // request, URL and raw body are reported, and the response still passes on unchanged.
            try {
                Gson().fromJson(bodyString, CommonResponse::class.java)
            } catch (e: Exception) {
                val json: String = Gson().toJson(requestBody)
                AnalyticsUtils.setCustomCrashlytics(
                    json,
                    url.toString(),
                    bodyString
                )
            }
            val contentType = response.body!!.contentType()

            // A 401 does not stop the call: the local broadcast is sent and the response is still
            // returned to the caller.
            if (response.code == 401) {
                val intent = Intent("session_broadcast")
                intent.putExtra("data_type", "yes")

                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }

            response.newBuilder()
                .body(
                    ResponseBody.create(contentType, bodyString)
                ).build()

        })
        return builder.addInterceptor(interceptor)
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()

    }

    @Provides
    fun provideApiInterface(gson: Gson, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder().baseUrl(baseURL).client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
    }
}
