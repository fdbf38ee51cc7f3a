/*
 * Draws a filled yellow dot of radius 10 pixels at each point of an array, on top of whatever the
 * base view draws. Every constructor calls init, so the paint exists before draw runs. setPoints
 * stores the array and calls invalidate, so the view is redrawn with the new points.
 */
package com.weldaza.app.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

class PointsOverlayView : View {
    private var paint: Paint? = null
    internal var points: Array<PointF>? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context, attrs, defStyleAttr
    ) {
        init()
    }

    private fun init() {
        paint = Paint()
        paint!!.color = Color.YELLOW
        paint!!.style = Paint.Style.FILL
    }

    fun setPoints(points: Array<PointF>) {
        this.points = points
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Until setPoints is called, nothing is drawn beyond the base view.
        if (points != null) {
            for (point in points!!)
                // Points are used as given, in the view's own pixel coordinates, with no scaling.
                canvas.drawCircle(point.x, point.y, 10f, paint!!)
        }
    }
}
