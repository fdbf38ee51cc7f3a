/*
 * Holds the helpers that the seminar tests share. Setup calls act as a user's app against
 * Backend's HTTP API, and UI steps open MainActivity on its seminars tab and read its lists.
 * hostSeminar, joinSeminar and seminars all go through call, which sends the user's token and
 * parses the reply as SeminarBean. openSeminarTab must run before anything that uses
 * mainController.
 */
package com.weldaza.app.seminar

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.weldaza.app.AppTest
import com.weldaza.app.R
import com.weldaza.app.main.MainActivity
import com.weldaza.app.server.SeminarBean
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Base of the seminar tests: seminars made by other users' apps, and the seminar tab as the user opens it. */
abstract class SeminarTest : AppTest() {

    /**
     * One client is reused for every call a test makes.
     */
    private val http = OkHttpClient()

    /** What the stand-in answers the user's app on an API call (form fields make it a POST). */
    private fun call(userId: Int, path: String, form: Map<String, String>? = null): SeminarBean {
        // The token in X-Authorization makes the request act as that user; without a form the
        // builder stays a GET.
        val request = Request.Builder().url(Backend.apiUrl() + path).header("X-Authorization", Backend.tokenOf(userId))
        if (form != null) request.post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build())
        // use closes the response; a missing body fails on the !!, and a reply that is not
        // SeminarBean JSON fails in Gson.
        http.newCall(request.build()).execute().use { return Gson().fromJson(it.body!!.string(), SeminarBean::class.java) }
    }

    /** A seminar the user hosts on the date (yyyy-MM-dd), from 10:00 to 12:00, as add_seminar makes it. */
    fun hostSeminar(userId: Int, name: String, date: String): SeminarBean.Result =
        call(userId, "add_seminar", mapOf("seminar_name" to name, "seminar_date" to date,
            "seminar_start_time" to "10:00:00", "seminar_end_time" to "12:00:00", "payment_type" to "stripe",
            "payment_token" to "test", "payment_price" to "0.0", "payment_id" to "123")).result!![0]

    /** The user joins the seminar with its security code, as a scan or an invite link does. */
    fun joinSeminar(userId: Int, seminar: SeminarBean.Result) {
        // The reply is ignored, so a refused join shows up only in later checks.
        call(userId, "seminar_join", mapOf("seminar_id" to seminar.seminarId.toString(),
            "security_code" to seminar.seminarSecuritycode!!))
    }

    /** The seminars the stand-in lists for the user (upcoming_seminar, completed_seminar, my_join_seminar_list). */
    fun seminars(userId: Int, list: String): List<SeminarBean.Result> = call(userId, list).result!!

    /** The MainActivity of openSeminarTab, to pause and resume it as other screens come and go. */
    lateinit var mainController: ActivityController<MainActivity>

    /** MainActivity on its seminars tab, as the user opens it from the bottom navigation. */
    fun openSeminarTab(): MainActivity {
        // setup runs create, start and resume; the controller is kept so later steps can pause and
        // restart the screen.
        mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainController.get()
        // Setting selectedItemId acts like a tap on the seminars item of the bottom navigation.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.im_seminar
        // The tab's fragment is added asynchronously, so this waits until its list view exists.
        waitFor("the seminars tab") { main.findViewById<View>(R.id.data_SeminarRecycle) != null }
        return main
    }

    /** Taps the segment at the position of a screen's segmentedButtonGroup. */
    fun selectSegment(screen: android.app.Activity, position: Int) {
        // The position counts the group's child views, so 0 is the first segment.
        screen.findViewById<SegmentedButtonGroup>(R.id.segmentedButtonGroup).getChildAt(position).performClick()
    }

    /** The titles of the rows a seminar list shows. */
    fun rowTitles(list: RecyclerView): List<String> =
        if (list.visibility != View.VISIBLE) emptyList()
        else (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txt_title).text.toString() }

    /** A view of the row at the position of a seminar list. */
    fun <T : View> rowView(list: RecyclerView, position: Int, id: Int): T =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
}
