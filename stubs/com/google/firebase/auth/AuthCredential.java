// Stand-in for AuthCredential of Firebase Auth, a service that cannot be had here: how the user
// signed in.
package com.google.firebase.auth;

public class AuthCredential {
    private final String signInMethod;

    AuthCredential(String signInMethod) {
        this.signInMethod = signInMethod;
    }

    public String getSignInMethod() {
        return signInMethod;
    }
}
