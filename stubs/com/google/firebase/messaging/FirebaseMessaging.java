// Stand-in for FirebaseMessaging of Firebase Cloud Messaging, a service that cannot be had here: the
// registration token is a random one made on first use and kept while the app's process lives
// (under Robolectric, one install).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        // A local random value, never registered with Cloud Messaging.
        if (token == null) token = UUID.randomUUID().toString().replace("-", "");
        return Task.forResult(token);
    }
}
