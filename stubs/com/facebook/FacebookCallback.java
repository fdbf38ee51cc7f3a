// Stand-in for FacebookCallback of the Facebook SDK, a service that cannot be had here: hears how a
// Facebook login ended.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
