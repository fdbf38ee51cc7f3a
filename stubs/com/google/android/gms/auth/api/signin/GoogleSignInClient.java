// Stand-in for GoogleSignInClient of Google Sign-In (play-services-auth), a service that cannot be
// had here: signInIntent is an intent for the (absent) Google account chooser, which the caller
// starts for a result; signOut forgets the signed-in account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    /**
     * Forgets the account at once; the library's sign-out completes later.
     */
    public Task<Void> signOut() {
        GoogleSignIn.signedInAccount = null;
        return Task.forResult(null);
    }
}
