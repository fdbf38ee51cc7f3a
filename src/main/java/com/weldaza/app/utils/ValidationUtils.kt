/*
 * Holds two small helpers: an emptiness test for text fields and a renderer that draws a view into
 * a bitmap at a fixed size.
 */
package com.weldaza.app.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

class ValidationUtils {
    companion object {
        /**
         * Callers pass nullable fields through toString(), so the text "null" counts as empty too.
         */
        fun isEmptyFiled(text: String): Boolean {
            // Whitespace-only text counts as empty, but "null" must match exactly, so " null " is
            // not empty.
            return text.trim().isEmpty() || text == "null"
        }

        /**
         * Lays the view out at width by height pixels and draws it into a new bitmap.
         */
        fun viewToBitmap(view: View, width: Int, height: Int): Bitmap {
            // EXACTLY forces the view to the given size whatever its layout params ask for.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            // The view is placed at the origin; without a layout pass it would draw nothing.
            view.layout(0, 0, width, height)
            // ARGB_8888 uses 4 bytes per pixel, so a 100 by 100 view takes 40,000 bytes.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap
        }
    }
}
