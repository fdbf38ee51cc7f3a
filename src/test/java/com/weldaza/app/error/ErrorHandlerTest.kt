/*
 * Feeds ErrorHandler.handleError one failure of each kind and checks the string resource id it
 * returns: server for HTTP 500, timeout, no network for both an unknown host and a refused
 * connection, and unknown for a JSON parse error. Every id must also resolve to non-empty text.
 */
package com.weldaza.app.error

import android.app.Application
import com.google.gson.JsonSyntaxException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.weldaza.app.R
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/**
 * A failed request shows the message that fits its cause; screens pass the id to getString. HTTP errors
 * come as the exception of the call adapter that NetworkModule installs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorHandlerTest {

    @Test
    fun eachFailureMapsToItsMessage() {
        // A 500 with a JSON body, wrapped in the HttpException type that handleError must
        // recognise.
        val http500 = HttpException(Response.error<Any>(500, "{}".toResponseBody("application/json".toMediaTypeOrNull())))
        val cases = mapOf(
            http500 to R.string.error_server,
            SocketTimeoutException("timeout") to R.string.error_timeout,
            UnknownHostException("backend.example") to R.string.error_no_network,
            ConnectException("refused") to R.string.error_no_network,
            JsonSyntaxException("bad body") to R.string.error_unknown
        )
        val context = RuntimeEnvironment.getApplication()
        for ((error, expected) in cases) {
            val id = ErrorHandler.handleError(error)
            // The failure's text is the assertion message, so a mismatch names its case.
            assertEquals(error.toString(), expected, id)
            assertTrue(context.getString(id).isNotEmpty())
        }
    }
}
