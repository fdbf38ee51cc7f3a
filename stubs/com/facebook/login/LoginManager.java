// Stand-in for LoginManager of the Facebook SDK, a service that cannot be had here. No Facebook
// account is on the device: a login reports cancelled unless a test (or the start command) has
// called setAccountForLogIn; then the login succeeds for that user with the permissions asked, and
// its token becomes the current access token until logOut. The outcome comes on the main looper.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static String accountId;
    private static String accountName;
    private static String accountEmail;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The Facebook user who logs in (name and email may be null); a null id: the user cancels. */
    public static void setAccountForLogIn(String id, String name, String email) {
        accountId = id;
        accountName = name;
        accountEmail = email;
    }

    /** Logs in as LoginButton does, telling the callback the outcome. */
    public void logIn(Collection<String> permissions, FacebookCallback<LoginResult> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (accountId == null) {
                if (callback != null) callback.onCancel();
                return;
            }
            AccessToken.setCurrentAccessToken(new AccessToken(
                    accountId, accountName, accountEmail, permissions));
            if (callback != null) callback.onSuccess(new LoginResult());
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
