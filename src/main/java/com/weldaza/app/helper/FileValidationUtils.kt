/*
 * Picks the folder where shared images are written.
 */
package com.weldaza.app.helper

import android.content.Context
import android.os.Environment
import java.io.File

class FileValidationUtils {
    companion object {
        /**
         * A file in the app's own Pictures folder, which needs no storage permission from Android
         * Q on and which the FileProvider's external-files path covers.
         */
        fun fileGenerateWithQVersion(context: Context, fileName: String): File {
            // getExternalFilesDir returns null when shared storage is unavailable, so the file
            // then goes to the internal filesDir instead.
            val folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
            return File(folder, fileName)
        }
    }
}
