/*
 * Reports an API failure to Firebase Crashlytics. It sets the date_time, url, params and response
 * custom keys, logs the response and records a non-fatal RuntimeException that carries them.
 */
package com.weldaza.app.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

class AnalyticsUtils {

    companion object {
        /**
         * TO ADD THE DATA INTO THE FIREBASE CRASHLYTICS
         * */
        public fun setExceptionAnalytics(apiUrl: String, apiResponse: String) {
            FirebaseCrashlytics.getInstance().setCustomKey("date_time", TimeUtils.getServerCurrentDateTime())
            // Callers pass only the path; the base URL is prefixed here, and params is set to an
            // empty string.
            FirebaseCrashlytics.getInstance().setCustomKey("url", "https://backend.example/app/api/v2/" + apiUrl)
            FirebaseCrashlytics.getInstance().setCustomKey("params", "")
            FirebaseCrashlytics.getInstance().setCustomKey("response", apiResponse)
            FirebaseCrashlytics.getInstance().log(apiResponse)
            FirebaseCrashlytics.getInstance().recordException(java.lang.RuntimeException("API Exception"))
        }

        /**
         * TO ADD THE DATA INTO THE FIREBASE CRASHLYTICS
         * */
        public fun setCustomCrashlytics(params: String, apiUrl: String, response: String) {
            FirebaseCrashlytics.getInstance().setCustomKey("date_time", TimeUtils.getServerCurrentDateTime())
            // Unlike setExceptionAnalytics, apiUrl is stored as given, so callers pass the full
            // URL, as UploadPresenter does.
            FirebaseCrashlytics.getInstance().setCustomKey("url", apiUrl)
            FirebaseCrashlytics.getInstance().setCustomKey("params", params)
            FirebaseCrashlytics.getInstance().setCustomKey("response", response)
            FirebaseCrashlytics.getInstance().log(response)
            // The keys are set before recordException so that they are attached to this report.
            FirebaseCrashlytics.getInstance().recordException(java.lang.RuntimeException("API Exception"))
        }
    }
}
