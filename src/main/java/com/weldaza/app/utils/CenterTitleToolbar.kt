package com.weldaza.app.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.weldaza.app.R

/**
 * Center Align a Toolbar's title.
 */
class CenterTitleToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.toolbarStyle) : Toolbar(context, attrs, defStyleAttr) {
    private val titleView: TextView = TextView(context)

    init {
        // Reads titleTextAppearance from the style. A result of 0 means none was found, so only
        // positive ids are applied.
        val a = context.theme.obtainStyledAttributes(attrs, intArrayOf(R.attr.titleTextAppearance), defStyleAttr, 0)
        val textAppearanceId = try {
            a.getResourceId(0, 0)
        } finally {
            a.recycle()
        }
        if (textAppearanceId > 0) titleView.setTextAppearance(context, textAppearanceId)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // A layout's title reached the Toolbar itself before titleView existed (see setTitle); it
        // moves to the centered view.
        if (!super.getTitle().isNullOrEmpty()) {
            titleView.text = super.getTitle()
            super.setTitle(null)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Centers the title across the full toolbar width, ignoring any navigation icon. A width
        // of 1080 and a title of 400 give x = 340.
        titleView.x = ((width - titleView.width) / 2).toFloat()
    }

    /**
     * Only the centered view gets the text. The Toolbar's constructor calls this for a layout's
     * title before titleView is made; that title goes to the Toolbar until init moves it.
     */
    override fun setTitle(title: CharSequence) {
        @Suppress("SENSELESS_COMPARISON")
        if (titleView == null) super.setTitle(title) else titleView.text = title
    }
}
