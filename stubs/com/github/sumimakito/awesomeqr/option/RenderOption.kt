// Stand-in for option.RenderOption of the AwesomeQRCode library (com.github.sumimakito.awesomeqr),
// which no registry serves: what AwesomeQrRenderer renders and how.
package com.github.sumimakito.awesomeqr.option

import com.github.sumimakito.awesomeqr.option.color.Color
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

class RenderOption {
    var content: String = ""

    /** Width and height of the bitmap in pixels, border included. */
    var size: Int = 800
    var borderWidth: Int = 20
    var ecl: ErrorCorrectionLevel = ErrorCorrectionLevel.M

    /** Share (0..1] of a module that its dark dot covers. */
    var patternScale: Float = 1f

    /** Round dark dots instead of squares. */
    var roundedPatterns: Boolean = false

    /** Keeps the border free of a background image; there are no background images here. */
    var clearBorder: Boolean = true
    var color: Color = Color()
}
