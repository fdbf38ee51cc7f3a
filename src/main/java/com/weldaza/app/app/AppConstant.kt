/*
 * Holds app-wide values: a fixed channel name and the folder for saved QR images. The folder path
 * ends in a slash, so a file name can be appended directly.
 */
package com.weldaza.app.app

import android.os.Environment

class AppConstant {
    companion object {
        const val CHANNEL_NAME = "EverID"

        /**
         * Saved QR codes go to the shared Pictures folder. Read on each use, so it follows the
         * current external storage.
         */
        val FOLDER_PATH: String
            get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/EverID/"
    }
}
