/*
 * Application subclass that prepares the process on start: it registers a notification channel,
 * sets a default font through ViewPump and builds the Dagger graph. It also offers helpers for
 * toasts, the saved auth token, a connectivity check and a Retrofit API client. The companion
 * holds process-wide state, and `instance` is only assigned inside `onCreate`, so `appInstance`
 * works only after startup. `apiUrl` is read from a system property on every access and feeds both
 * `NetworkModule` and the `api` getter, so both use the same base URL.
 */
package com.weldaza.app.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.StrictMode
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.weldaza.app.BuildConfig
import com.weldaza.app.R
import com.weldaza.app.dagger.component.AppComponent
import com.weldaza.app.dagger.component.DaggerAppComponent
import com.weldaza.app.dagger.module.AppModule
import com.weldaza.app.dagger.module.LogInModule
import com.weldaza.app.dagger.module.MainModule
import com.weldaza.app.dagger.module.MeetingsModule
import com.weldaza.app.dagger.module.NetworkModule
import com.weldaza.app.dagger.module.NotificationModule
import com.weldaza.app.dagger.module.ProfileModule
import com.weldaza.app.dagger.module.ScanDataModule
import com.weldaza.app.dagger.module.SeminarModule
import com.weldaza.app.dagger.module.UploadModule
import com.weldaza.app.server.AppApi
import com.google.gson.Gson
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class EverIdApp : MultiDexApplication() {

    companion object {
        var openWithPlayStore = false
        /**
         * Reading this, or `appInstance`, before `onCreate` assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: EverIdApp

        /**
         * These mutable values are shared by the whole process without synchronization and go back
         * to their defaults whenever the process is recreated.
         */
        var groupId = 0
        var title: String = ""
        var groupType: String = ""

        val appInstance: EverIdApp
            get() = instance

        // The API base URL; tests and the start command point it at the backend stand-in.
        val apiUrl: String
            get() = System.getProperty("everid.api.url", "https://backend.example/app/api/v2/")
    }

    private lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so any later step in startup can already reach `appInstance`.
        instance = this
        MultiDex.install(this)
        createNotificationChannel()
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        // Views inflated through ViewPump-wrapped contexts get Raleway-Regular.ttf by default, and
        // a view can pick another font with the `fontPath` attribute.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("Raleway-Regular.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )
        // Runs last, so `appComponent` throws if it is read before `onCreate` finishes.
        initDagger()
    }

    fun showToast(message: String) {
        val toast = Toast.makeText(this, message.trim(), Toast.LENGTH_SHORT)
        // Custom toast views can only be styled below Android 11
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val view = toast.view
            view?.setBackgroundResource(R.drawable.toast_dialog)
            // The toast's built-in message text is centered and drawn in the primary color on the
            // custom background.
            val text = view?.findViewById<TextView>(android.R.id.message) as TextView
            text.gravity = Gravity.CENTER_HORIZONTAL
            text.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }
        toast.show()
    }

    private fun initDagger() {
        // Each module is created once here; `AppModule` gets the application itself and
        // `NetworkModule` gets `apiUrl`.
        component = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .networkModule(NetworkModule(this, apiUrl))
            .logInModule(LogInModule())
            .uploadModule(UploadModule())
            .mainModule(MainModule())
            .notificationModule(NotificationModule())
            .scanDataModule(ScanDataModule())
            .profileModule(ProfileModule())
            .meetingsModule(MeetingsModule())
            .seminarModule(SeminarModule())
            .build()
    }

    val appComponent: AppComponent
        get() {
        return component
    }

    /**
     * The getter is synchronized, but every access builds a new OkHttpClient and Retrofit, so
     * separate calls return separate clients that share no connection pool.
     */
    @get:Synchronized
    val api: AppApi
        get() {
            val okHttpClient = OkHttpClient.Builder()
            val interceptor = HttpLoggingInterceptor()
            // BODY logs headers and full request and response bodies, so only a debug build logs.
            interceptor.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            val passThroughInterceptor = Interceptor { chain ->
                chain.proceed(chain.request())
            }
            // The pass-through interceptor is added before the logging one, so it runs first in
            // the application interceptor chain.
            okHttpClient.interceptors().add(passThroughInterceptor)
            val client = okHttpClient.addInterceptor(interceptor).build()
            val retrofit = Retrofit.Builder()
                .baseUrl(apiUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
            return retrofit.create(AppApi::class.java)
        }

    private fun createNotificationChannel() {
        // Notification channels exist from Oreo on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notifications posted on Oreo and later need this channel id; creating a channel that
            // already exists does not add a second one.
            val channel = NotificationChannel("everid-user", AppConstant.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            val manager = getSystemService(NotificationManager::class.java)
            manager!!.createNotificationChannel(channel)
        }
    }

    /**
     * Reads `auth_token` from the private `MainPreference` file and returns an empty string when
     * no token is stored.
     */
    fun getAuthToken(): String {
        val preference = getSharedPreferences("MainPreference", MODE_PRIVATE)
        return if (preference.getString("auth_token", "") != null)
            preference.getString("auth_token", "")!!
        else
            ""
    }

    /**
     * Returns true only when there is an active network and it reports being connected, and false
     * when there is no active network.
     */
    fun isConnectingToInternet(): Boolean {
        val connectivity = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivity.activeNetworkInfo
        if (info != null) {
            return info.isConnected
        }
        return false
    }
}
