// Stand-in for FederatedAuthProvider of Firebase Auth, a service that cannot be had here: an
// identity provider signed in with through FirebaseAuth.startActivityForSignInWithProvider.
package com.google.firebase.auth;

public abstract class FederatedAuthProvider {
    public abstract String getProviderId();
}
