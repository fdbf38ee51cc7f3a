// Stand-in for ShortDynamicLink of Firebase Dynamic Links, a service that cannot be had here: a
// short link made by DynamicLink.Builder.buildShortDynamicLink.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class ShortDynamicLink {
    private final Uri shortLink;

    ShortDynamicLink(Uri shortLink) {
        this.shortLink = shortLink;
    }

    public Uri getShortLink() {
        return shortLink;
    }

    public static final class Suffix {
        /** A 4-character path. */
        public static final int SHORT = 2;

        private Suffix() {
        }
    }
}
