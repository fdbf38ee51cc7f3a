// Stand-in for ApiException of Google Play services (com.google.android.gms.common.api), part of the
// Google Sign-In stand-in: the failure of a sign-in, with its status code (12501: cancelled).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final int statusCode;

    /**
     * The library's takes a Status instead.
     */
    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
