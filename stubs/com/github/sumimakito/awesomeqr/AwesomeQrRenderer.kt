// Stand-in for AwesomeQrRenderer of the AwesomeQRCode library (com.github.sumimakito.awesomeqr),
// which no registry serves: ZXing core encodes the content and the modules are painted into a
// bitmap with the option's colours, border, pattern scale and round dots. renderAsync renders on
// the main looper after the caller returns and hands the result (or the exception) to a callback.
package com.github.sumimakito.awesomeqr

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.github.sumimakito.awesomeqr.option.RenderOption
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.encoder.Encoder

object AwesomeQrRenderer {

    @JvmStatic
    fun renderAsync(
        renderOption: RenderOption,
        resultCallback: (RenderResult) -> Unit,
        errorCallback: (Exception) -> Unit
    ) {
        // The library renders and calls both callbacks on a new thread; here all of it runs on the
        // main thread.
        Handler(Looper.getMainLooper()).post {
            val result = try {
                render(renderOption)
            } catch (e: Exception) {
                errorCallback(e)
                return@post
            }
            resultCallback(result)
        }
    }

    /**
     * Private here; the library's render is public and renders synchronously.
     */
    private fun render(option: RenderOption): RenderResult {
        val size = option.size
        val border = option.borderWidth
        val inner = size - 2 * border
        require(inner > 0) { "size $size leaves no room inside a border of $border" }
        require(option.patternScale > 0f && option.patternScale <= 1f) { "patternScale must be in (0, 1]" }
        val matrix = Encoder.encode(
            option.content, option.ecl, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
        ).matrix
        val modules = matrix.width
        val half = option.patternScale / 2f
        val pixels = IntArray(size * size)
        for (y in 0 until size) {
            for (x in 0 until size) {
                pixels[y * size + x] = if (x < border || y < border || x >= size - border || y >= size - border) {
                    option.color.background
                } else {
                    val fx = (x - border + 0.5f) * modules / inner
                    val fy = (y - border + 0.5f) * modules / inner
                    val mx = fx.toInt()
                    val my = fy.toInt()
                    val dx = fx - mx - 0.5f
                    val dy = fy - my - 0.5f
                    val inDot = if (option.roundedPatterns) dx * dx + dy * dy <= half * half
                    else Math.abs(dx) <= half && Math.abs(dy) <= half
                    if (matrix.get(mx, my).toInt() == 1 && inDot) option.color.dark else option.color.light
                }
            }
        }
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
        return RenderResult(bitmap)
    }
}
