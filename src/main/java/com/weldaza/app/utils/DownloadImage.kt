package com.weldaza.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.widget.Toast
import com.weldaza.app.R
import com.weldaza.app.app.AppConstant
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

class DownloadImage(val context: Context) : AsyncTask<String, Void, Void>() {
    // Set once the image is written, so onPostExecute can tell the user whether it was saved.
    private var saved = false

    /**
     * Only the first string is used as the URL. Each failure is printed, and the steps after it
     * still run.
     */
    override fun doInBackground(vararg strings: String): Void? {
        var url: URL? = null
        try {
            url = URL(strings[0])
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        var bitmap: Bitmap? = null
        try {
            // use closes the connection's stream once it is read.
            url?.openConnection()?.getInputStream()?.use { bitmap = BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val folder = File(AppConstant.FOLDER_PATH)
        if (!folder.exists()) {
            folder.mkdirs()
        }

        // The timestamp in the name makes each save a new file.
        val file = File(folder, "TEMP" + System.currentTimeMillis() + ".png")
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        try {
            // A null bitmap throws here and the catch swallows it. By then the file has already
            // been created, so the catch removes it again. PNG is lossless, so the quality value
            // of 100 has no effect.
            bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out!!)
            out?.flush()
            out?.close()
            saved = true
        } catch (e: Exception) {
            out?.close()
            file.delete()
        }

        return null
    }

    override fun onPostExecute(aVoid: Void?) {
        super.onPostExecute(aVoid)
        // Runs on the main thread after the background work, and says whether the image was saved.
        Toast.makeText(context, if (saved) "Your QR code has been saved to your photo gallery!" else context.getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
    }
}
