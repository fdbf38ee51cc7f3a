// Stand-in for FacebookException of the Facebook SDK, a service that cannot be had here.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
