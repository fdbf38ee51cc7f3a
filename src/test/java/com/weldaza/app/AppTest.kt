/*
 * Gives every Robolectric test the running app, its preferences and a test backend that is cleared
 * before each test. Setup helpers sign users in or up by writing preferences or by calling the
 * backend's API directly. Wait helpers run the main looper in 16 ms steps with short real sleeps,
 * so background Rx work can reach the backend and its answers get posted back. Inspection helpers
 * read started activities, toasts, dialogs, shown texts and contact writes. Every test runs on a
 * fresh application, and the file-provider cache is cleared before each test.
 */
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
import io.reactivex.plugins.RxJavaPlugins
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
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Base of the app tests: the app as the manifest builds it (EverIdApp, Dagger), pointed at the
 * backend stand-in, which is started before the application exists and emptied before each test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Runs once per test class, before Robolectric creates the application for the first
            // test.
            Backend.start()
        }
    }

    /**
     * Read on each access, so it is always the current test's application.
     */
    val app: EverIdApp get() = RuntimeEnvironment.getApplication() as EverIdApp

    /**
     * A new wrapper over the "MainPreference" file on each access; writes go to the current app's
     * shared preferences.
     */
    val preferences: PreferenceUtils
        get() = PreferenceUtils(app.getSharedPreferences("MainPreference", Activity.MODE_PRIVATE))

    @Before
    fun resetBackend() {
        // The backend is emptied before each test, and the image loader is installed on that
        // test's new application.
        Backend.start()
        Backend.reset()
        BackendPicasso.install(app)
    }

    /** Stores the stand-in's user as the app does after sign-in: token and credentials. */
    fun signIn(userId: Int, complete: Boolean = true): UserData {
        // The map is built into JSON and parsed back, so UserData gets the same field mapping a
        // server answer would give it.
        val json = Gson().toJson(mapOf("success" to true, "message" to "", "Result" to Backend.user(userId)))
        val userData = Gson().fromJson(json, UserData::class.java)
        // complete false leaves the user mid-onboarding, as signUp uses it.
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
            // The condition is checked after every step, so the wait ends as soon as it holds.
            if (condition()) return
            // Real time passes between steps, so background threads can finish their calls.
            Thread.sleep(20)
        }
        // After timeoutMs, 10 seconds by default, the test fails with the name of what it waited
        // for.
        fail("timed out waiting for $what")
    }

    /** What reached RxJava's error handler while the block ran: a callback that threw, which crashes a phone's app. */
    fun crashesDuring(block: () -> Unit): List<Throwable> {
        // A synchronized list, because the handler may be called from Rx worker threads.
        val errors = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        try {
            block()
        } finally {
            // The handler is cleared even if the block throws, so later tests do not collect
            // errors here.
            RxJavaPlugins.setErrorHandler(null)
        }
        return errors
    }

    /** Runs the main looper for about a second, so that answers under way arrive (or, dropped, do not). */
    fun settle() {
        // 50 steps of 16 ms on the looper clock and 20 ms of real sleep, about 0.8 s of posted
        // work and 1 s of real time.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    /** The next app screen the given one started, waiting for it (intents of other apps are skipped). */
    fun nextStarted(activity: Activity): Intent {
        var intent: Intent? = null
        waitFor("an activity to start") {
            // Intents without a component, such as implicit ones for other apps, are dropped until
            // an app screen or nothing is left.
            do intent = shadowOf(activity).nextStartedActivity
            while (intent != null && intent!!.component == null)
            intent != null
        }
        return intent!!
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The shown texts under a view, in layout order. */
    fun texts(view: View): List<String> = when {
        // Gone and invisible views are skipped along with all their children.
        view.visibility != View.VISIBLE -> emptyList()
        // Children are visited depth-first in child order, which is the order of the returned
        // texts.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Blank texts are left out.
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** What the given screen next offered through the share sheet (the chooser's intent), waiting for it. */
    fun nextShared(activity: Activity): Intent {
        System.gc() // as a phone may while the shared image loads: a target held only weakly is lost
        var intent: Intent? = null
        waitFor("the share sheet") {
            do intent = shadowOf(activity).nextStartedActivity
            // Every started intent that is not a chooser is dropped.
            while (intent != null && intent!!.action != Intent.ACTION_CHOOSER)
            intent != null
        }
        // The intent wrapped inside the chooser is returned; the test fails if it is missing.
        @Suppress("DEPRECATION")
        return intent!!.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    /** FileProvider keeps its roots for the JVM, but each test has its own files folders. */
    @Before
    fun forgetFileProviderRoots() {
        // The private static field is opened by reflection.
        val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        cache.isAccessible = true
        // The same map object is locked while it is emptied, then FileProvider rebuilds its roots
        // on next use.
        synchronized(cache.get(null)) { (cache.get(null) as MutableMap<*, *>).clear() }
    }

    /** Calls the stand-in's API as the app does (form fields; the user's token unless null): for a test's setup. */
    fun callApi(userId: Int?, endpoint: String, vararg fields: Pair<String, Any>): Map<*, *> {
        val form = FormBody.Builder()
        // Values are sent as their toString, so 5 is sent as "5".
        fields.forEach { form.add(it.first, it.second.toString()) }
        val request = Request.Builder().url(Backend.apiUrl() + endpoint).post(form.build())
        // With a null userId the request goes without the authorization header, as for sign-up.
        if (userId != null) request.header("X-Authorization", Backend.tokenOf(userId))
        OkHttpClient().newCall(request.build()).execute().use {
            // The response is closed after reading, and its JSON object body comes back as a Map.
            return Gson().fromJson(it.body!!.string(), Map::class.java)
        }
    }

    /** A user just signed up with Google (no profile, no links yet), signed in here mid-onboarding. */
    fun signUp(name: String, email: String): Int {
        // Registers through the social sign-up endpoint with an empty mobile number.
        callApi(null, "social_register", "user_social_id" to "g-$email", "user_logintype" to "google",
            "name" to name, "user_email" to email, "mobile" to "", "user_device" to "android")
        // The test fails here if the registration left no user with that social id.
        val id = Backend.userIdBySocialId("g-$email")!!
        // Only token and credentials are stored, with complete left false.
        signIn(id, complete = false)
        return id
    }

    /** The shown TextView under a view whose text is exactly this, or null. */
    fun viewWithText(view: View, text: String): TextView? = when {
        // Hidden subtrees never match.
        view.visibility != View.VISIBLE -> null
        // A TextView matches only when its whole text equals the given one.
        view is TextView && view.text.toString() == text -> view
        // The first match in depth-first child order wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    /** Types the digits on a PIN pad, whose keys are the TextViews "0".."9". */
    fun typePin(pinView: View, pin: String) {
        // One click per character, so "1234" presses four keys; a character with no matching key
        // fails the test.
        pin.forEach { viewWithText(pinView, it.toString())!!.performClick() }
    }

    /** Posts a form to the stand-in's API as the given user's own app would (the other side of an exchange). */
    fun callAs(userId: Int, endpoint: String, vararg fields: Pair<String, String>): String {
        // Plain HttpURLConnection; the raw response text is returned instead of a parsed map.
        val connection = java.net.URL(Backend.apiUrl() + endpoint).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("X-Authorization", Backend.tokenOf(userId))
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // Names and values are URL-encoded, so ("a b", "x&y") becomes "a+b=x%26y".
        val body = fields.joinToString("&") {
            java.net.URLEncoder.encode(it.first, "UTF-8") + "=" + java.net.URLEncoder.encode(it.second, "UTF-8")
        }
        connection.outputStream.use { it.write(body.toByteArray()) }
        // An error status makes inputStream throw, which fails the calling test.
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    /** The values of the rows of the app's latest write (one batch) to the phone's contacts, the new raw contact's id resolved. */
    fun savedContactValues(): List<android.content.ContentValues> {
        // Only operations recorded for the contacts authority are read.
        val rows = shadowOf(app.contentResolver).getContentProviderOperations(android.provider.ContactsContract.AUTHORITY)
        // A fake result for operation 0 whose raw_contacts URI ends in 1.
        val rawContact = arrayOf(android.content.ContentProviderResult(android.net.Uri.parse("content://com.android.contacts/raw_contacts/1")))
        // Rows that refer back to the first operation get raw contact id 1 in place of the
        // reference.
        return rows.map { it.resolveValueBackReferences(rawContact, 1) }
    }

    /** The dialog shown last (AlertViewDialog, bottom sheets, AlertDialog). */
    fun latestDialog(): android.app.Dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
}
