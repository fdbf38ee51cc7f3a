// Stand-in for AccessToken of the Facebook SDK, a service that cannot be had here: the token of a
// Facebook login (made by LoginManager), for the user it was given to and the permissions granted.
// The current token is null until a login succeeds and again after LoginManager.logOut.
package com.facebook;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {
    private static AccessToken currentAccessToken;

    final String userId;
    final String userName;
    final String userEmail;
    final Set<String> permissions;

    public AccessToken(String userId, String userName, String userEmail, Collection<String> permissions) {
        this.userId = userId;
        this.userName = userName;
        this.userEmail = userEmail;
        this.permissions = new HashSet<>(permissions);
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /**
     * Only sets the field in this stub; the SDK's setter also caches the token so that it outlives
     * the process.
     */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }
}
