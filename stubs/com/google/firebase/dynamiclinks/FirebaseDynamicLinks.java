// Stand-in for FirebaseDynamicLinks of Firebase Dynamic Links, a service that cannot be had here.
// getDynamicLink reads the intent's link: a short link made in this process resolves to its deep
// link; a long dynamic link gives the deep link in its "link" query parameter; any other intent (or
// none) carries no dynamic link, and the task's result is null.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    /**
     * Short links live only in this process's memory, so one made before a restart no longer
     * resolves; Dynamic Links keeps them on its servers.
     */
    static final Map<String, Uri> SHORT_LINKS = new ConcurrentHashMap<>();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        Uri deepLink = null;
        if (data != null) {
            deepLink = SHORT_LINKS.get(data.toString());
            if (deepLink == null && data.isHierarchical() && data.getQueryParameter("link") != null) {
                deepLink = Uri.parse(data.getQueryParameter("link"));
            }
        }
        return Task.forResult(deepLink == null ? null : new PendingDynamicLinkData(deepLink));
    }
}
