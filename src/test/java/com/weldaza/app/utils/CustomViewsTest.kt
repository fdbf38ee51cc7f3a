/*
 * Measures AspectImageView to check the side it derives from its aspect ratio, and builds
 * CenterTitleToolbar to check that a title, from the layout or set later, shows in exactly one
 * TextView child.
 */
package com.weldaza.app.utils

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View.MeasureSpec
import android.widget.TextView
import com.weldaza.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A plain Application keeps the app's own startup out of these view tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomViewsTest {
    /**
     * The app theme supplies the attributes both views read when they are built from code.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * EXACTLY specs fix both sides, so the test sees which side the view overrides.
     */
    private fun exactly(size: Int) = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)

    /** The ratio is width / height, whichever side is given. */
    @Test
    fun anAspectImageViewDerivesItsOtherSideFromTheRatio() {
        val view = AspectImageView(context, null)
        view.setAspectRatio(2f)
        view.setAspectRatioEnabled(true)
        // Width is dominant by default: width 300 at ratio 2 gives a height of 300 / 2 = 150, and
        // the offered 999 is ignored.
        view.measure(exactly(300), exactly(999))
        assertEquals(150, view.measuredHeight)

        // With height dominant, height 200 at ratio 1.5 gives a width of 200 × 1.5 = 300.
        view.setDominantMeasurement(view.MEASUREMENT_HEIGHT)
        view.setAspectRatio(1.5f)
        view.measure(exactly(999), exactly(200))
        assertEquals(300, view.measuredWidth)
    }

    /** A title given in the layout shows once, in the centered view, as later titles do. */
    @Test
    fun aToolbarTitleFromItsLayoutShowsCentered() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.title, "Guests").build()
        val toolbar = CenterTitleToolbar(context, attrs)
        // Counts every TextView child, so a title also shown by the stock toolbar view would
        // appear twice.
        fun titles() = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals(listOf("Guests"), titles())

        toolbar.title = "Scan"
        assertEquals(listOf("Scan"), titles())
    }
}
