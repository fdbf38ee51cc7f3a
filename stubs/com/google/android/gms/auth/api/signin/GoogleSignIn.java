// Stand-in for GoogleSignIn of Google Sign-In (play-services-auth), a service that cannot be had
// here. No Google account is on the device: a sign-in reports cancelled (ApiException 12501) unless
// a test (or the start command) has called setAccountForSignIn, whose account the sign-in then
// gives and keeps as the signed-in account until GoogleSignInClient.signOut.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private static GoogleSignInAccount accountForSignIn;
    static GoogleSignInAccount signedInAccount;

    private GoogleSignIn() {
    }

    /** The account the user picks when the Google sign-in opens; null: the user cancels. */
    public static void setAccountForSignIn(GoogleSignInAccount account) {
        accountForSignIn = account;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        // The context and options are ignored: every client is alike and shares the one static
        // signed-in account, unlike the library's clients, which carry their options.
        return new GoogleSignInClient();
    }

    /** The signed-in account, or null when none is signed in (or after signOut). */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedInAccount;
    }

    /** Reads the result of the sign-in intent: the picked account, or ApiException 12501. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || accountForSignIn == null) {
            return Task.forException(new ApiException(12501, "Sign in action cancelled"));
        }
        signedInAccount = accountForSignIn;
        return Task.forResult(signedInAccount);
    }
}
