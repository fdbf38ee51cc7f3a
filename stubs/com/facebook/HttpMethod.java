// Stand-in for HttpMethod of the Facebook SDK, a service that cannot be had here.
package com.facebook;

public enum HttpMethod {
    GET,
    POST,
    DELETE
}
