package com.weldaza.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import backend.Backend
import backend.BackendPicasso
import com.google.gson.Gson
import com.weldaza.app.app.EverIdApp
import com.weldaza.app.server.UserData
import com.weldaza.app.utils.PreferenceUtils
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Base of the job tests: the app as the manifest builds it (EverIdApp, Dagger), pointed at the
 * backend stand-in, which is started before the application exists and emptied before each test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    val app: EverIdApp get() = RuntimeEnvironment.getApplication() as EverIdApp

    val preferences: PreferenceUtils
        get() = PreferenceUtils(app.getSharedPreferences("MainPreference", Activity.MODE_PRIVATE))

    @Before
    fun resetBackend() {
        Backend.start()
        Backend.reset()
        BackendPicasso.install(app)
    }

    /** Stores the stand-in's user as the app does after sign-in: token and credentials. */
    fun signIn(userId: Int, complete: Boolean = true): UserData {
        val json = Gson().toJson(mapOf("success" to true, "message" to "", "Result" to Backend.user(userId)))
        val userData = Gson().fromJson(json, UserData::class.java)
        userData.result!!.complete = complete
        preferences.saveAuthToken(Backend.tokenOf(userId))
        preferences.saveLoginCredential(userData)
        return userData
    }

    /** Runs the main looper until the condition holds, while the app's Rx io calls reach the stand-in. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // a frame's worth of the clock, so posted layout passes and animations run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** The next app screen the given one started, waiting for it (intents of other apps are skipped). */
    fun nextStarted(activity: Activity): Intent {
        var intent: Intent? = null
        waitFor("an activity to start") {
            do intent = shadowOf(activity).nextStartedActivity
            while (intent != null && intent!!.component == null)
            intent != null
        }
        return intent!!
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The shown texts under a view, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** FileProvider keeps each authority's folders in a static cache, but each test has its own folders. */
    @Before
    fun forgetFileProviderFolders() {
        val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        cache.isAccessible = true
        val folders = cache.get(null) as MutableMap<*, *>
        synchronized(folders) { folders.clear() }
    }
}
