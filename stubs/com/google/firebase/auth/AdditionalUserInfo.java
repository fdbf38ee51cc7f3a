// Stand-in for AdditionalUserInfo of Firebase Auth, a service that cannot be had here: the provider
// and the profile it gave at sign-in.
package com.google.firebase.auth;

import java.util.Map;

public class AdditionalUserInfo {
    private final String providerId;
    private final Map<String, Object> profile;

    AdditionalUserInfo(String providerId, Map<String, Object> profile) {
        this.providerId = providerId;
        this.profile = profile;
    }

    public String getProviderId() {
        return providerId;
    }

    public Map<String, Object> getProfile() {
        return profile;
    }
}
