// Stand-in for option.color.Color of the AwesomeQRCode library (com.github.sumimakito.awesomeqr),
// which no registry serves: the colours of a rendered QR code (ARGB ints).
package com.github.sumimakito.awesomeqr.option.color

class Color {
    /** Light modules. */
    var light: Int = 0xFFFFFFFF.toInt()

    /** Dark modules. */
    var dark: Int = 0xFF000000.toInt()

    /** The border around the code. */
    var background: Int = 0xFFFFFFFF.toInt()

    /** Picking colours from a background image; there are no background images here. */
    var auto: Boolean = false
}
