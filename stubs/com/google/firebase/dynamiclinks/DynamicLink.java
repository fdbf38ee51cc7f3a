// Stand-in for DynamicLink of Firebase Dynamic Links, a service that cannot be had here. The builder
// makes a short link on the given domain (domain + "/" + 4 random characters) and records which deep
// link it stands for, so FirebaseDynamicLinks.getDynamicLink resolves it in this process.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;

public final class DynamicLink {
    private DynamicLink() {
    }

    public static final class AndroidParameters {
        private final String packageName;

        private AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static final class Builder {
            private final String packageName;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    public static final class IosParameters {
        private final String bundleId;
        private final String appStoreId;

        private IosParameters(String bundleId, String appStoreId) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
        }

        public static final class Builder {
            private final String bundleId;
            private String appStoreId;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Builder setAppStoreId(String appStoreId) {
                this.appStoreId = appStoreId;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(bundleId, appStoreId);
            }
        }
    }

    public static final class Builder {
        private static final String SUFFIX_CHARACTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        private static final SecureRandom RANDOM = new SecureRandom();

        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;
        private IosParameters iosParameters;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            this.iosParameters = iosParameters;
            return this;
        }

        /**
         * The suffix argument is ignored, so every link gets a 4-character path, while Dynamic
         * Links gives a 17-character path for Suffix.UNGUESSABLE. The Android and iOS parameters
         * are stored but never used, and no request goes to the service.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            if (link == null || domainUriPrefix == null) {
                return Task.forException(new IllegalArgumentException("A link and a domain are needed"));
            }
            String prefix = domainUriPrefix.endsWith("/") ? domainUriPrefix : domainUriPrefix + "/";
            String shortLink;
            do {
                StringBuilder path = new StringBuilder();
                for (int i = 0; i < 4; i++) {
                    path.append(SUFFIX_CHARACTERS.charAt(RANDOM.nextInt(SUFFIX_CHARACTERS.length())));
                }
                shortLink = prefix + path;
            } while (FirebaseDynamicLinks.SHORT_LINKS.putIfAbsent(shortLink, link) != null);
            return Task.forResult(new ShortDynamicLink(Uri.parse(shortLink)));
        }
    }
}
