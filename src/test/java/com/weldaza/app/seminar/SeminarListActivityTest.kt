/*
 * Tests SeminarListActivity, opened from the list button on the seminars tab: its upcoming and
 * completed segments, sharing an upcoming seminar, and opening a seminar's detail. The test moves
 * both activities through their lifecycles by hand. MainActivity is paused and stopped while the
 * list is in front, then restarted afterwards. The last check shows that the tab still loads its
 * own list after the other screen has come and gone.
 */
package com.weldaza.app.seminar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.weldaza.app.R
import com.weldaza.app.server.SeminarBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SeminarListActivityTest : SeminarTest() {

    /** The full list shows the upcoming and the completed seminars and shares an upcoming one; the seminars tab works again after it. */
    @Test
    fun fullListShowsUpcomingAndCompletedSeminars() {
        val me = Backend.createUser("Grace Hopper", "grace", "grace@mail.example", "5550000002")
        val compilers = hostSeminar(me, "Compilers", "2030-04-01")
        hostSeminar(me, "Cobol", "2020-04-01")
        signIn(me)
        val main = openSeminarTab()
        main.findViewById<View>(R.id.img_seminar_list).performClick()
        val started = nextStarted(main)
        assertEquals(SeminarListActivity::class.java.name, started.component?.className)
        // Main is paused and stopped as if the list screen covered it; mainController was set by
        // openSeminarTab.
        mainController.pause().stop()

        val listController = Robolectric.buildActivity(SeminarListActivity::class.java, started).setup()
        val screen = listController.get()
        val list = screen.findViewById<RecyclerView>(R.id.data_recycle)
        waitFor("the upcoming seminars") { rowTitles(list) == listOf("Compilers") }
        // The share button is visible only on upcoming rows; the completed row below hides it.
        assertEquals(View.VISIBLE, rowView<View>(list, 0, R.id.img_share_data).visibility)
        rowView<View>(list, 0, R.id.img_share_data).performClick()
        assertSharedImage(screen, nextShared(screen))
        // On this screen segment 1 is the completed list, because it has only upcoming and
        // completed segments, unlike the tab's three.
        selectSegment(screen, 1)
        waitFor("the completed seminars") { rowTitles(list) == listOf("Cobol") }
        assertEquals(View.GONE, rowView<View>(list, 0, R.id.img_share_data).visibility)

        // An upcoming row opens its detail
        selectSegment(screen, 0)
        waitFor("the upcoming seminars") { rowTitles(list) == listOf("Compilers") }
        list.getChildAt(0).performClick()
        // The detail must be started for a result and must carry the seminar as a parcelable under
        // "bean".
        val detail = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(SeminarDetailActivity::class.java.name, detail.component?.className)
        @Suppress("DEPRECATION")
        assertEquals(compilers.seminarId, detail.getParcelableExtra<SeminarBean.Result>("bean")!!.seminarId)

        // Back on the seminars tab, its own list answers again
        listController.pause()
        // Follows the system's order on return: the list pauses, main restarts and resumes, then
        // the list stops and is destroyed.
        mainController.restart().resume()
        listController.stop().destroy()
        // Back on the tab, segment 2 is the completed list.
        selectSegment(main, 2)
        val tabList = main.findViewById<RecyclerView>(R.id.data_SeminarRecycle)
        waitFor("the completed seminars on the tab") { rowTitles(tabList) == listOf("Cobol") }
    }
}
