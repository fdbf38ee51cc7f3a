// Stand-in for RenderResult of the AwesomeQRCode library (com.github.sumimakito.awesomeqr), which no
// registry serves: the rendered QR bitmap.
package com.github.sumimakito.awesomeqr

import android.graphics.Bitmap

class RenderResult(val bitmap: Bitmap?)
