// Stand-in for FirebaseAuth of Firebase Auth, a service that cannot be had here, as used for Sign in
// with Apple. No account is at the provider: a sign-in fails as cancelled unless a test (or the
// start command) has called setAccountForSignIn. Then the sign-in gives that user; the provider's
// profile holds "sub" and, if the "email" scope was asked, "email"; the user's email and display
// name are given only when the "email" and "name" scopes were asked.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static String accountUid;
    private static String accountSub;
    private static String accountEmail;
    private static String accountName;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * The account the user signs in with at the provider: the Firebase user id, the provider's
     * subject id, email and name (may be null). A null uid: the user cancels.
     */
    public static void setAccountForSignIn(String uid, String sub, String email, String name) {
        accountUid = uid;
        accountSub = sub;
        accountEmail = email;
        accountName = name;
    }

    /**
     * The activity is ignored and no browser sign-in is opened: the task is already complete when
     * returned, while FirebaseAuth launches the provider's web flow from the activity and
     * completes later.
     */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, FederatedAuthProvider provider) {
        if (accountUid == null) {
            return Task.forException(new Exception("The web operation was canceled by the user."));
        }
        List<String> scopes = provider instanceof OAuthProvider
                ? ((OAuthProvider) provider).getScopes() : java.util.Collections.emptyList();
        String email = scopes.contains("email") ? accountEmail : null;
        String name = scopes.contains("name") ? accountName : null;
        Map<String, Object> profile = new HashMap<>();
        profile.put("sub", accountSub);
        if (email != null) profile.put("email", email);
        return Task.forResult(new AuthResult(
                new FirebaseUser(accountUid, email, name),
                new AdditionalUserInfo(provider.getProviderId(), profile),
                new AuthCredential(provider.getProviderId())));
    }
}
