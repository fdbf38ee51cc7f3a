/*
 * Maps a failed request's throwable to a user-facing string resource id, which the presenters pass
 * to their failed callbacks.
 */
package com.weldaza.app.error

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.weldaza.app.R
import java.io.IOException
import java.net.SocketTimeoutException

class ErrorHandler {
    companion object {
        /**
         * Returns the string resource that tells the user why a request failed.
         */
        fun handleError(e: Throwable): Int {
            // HTTP errors come first, so a 500 reply gives error_server. A dropped connection
            // gives error_no_network, and anything that is not an IOException gives error_unknown.
            return when (e) {
                is HttpException -> R.string.error_server
                // Checked before IOException, which it extends.
                is SocketTimeoutException -> R.string.error_timeout
                is IOException -> R.string.error_no_network
                else -> R.string.error_unknown
            }
        }
    }
}
