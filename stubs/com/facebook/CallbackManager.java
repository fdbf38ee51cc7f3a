// Stand-in for CallbackManager of the Facebook SDK, a service that cannot be had here. The real one
// routes the results of Facebook's login activity; the stand-in's login starts no activity (see
// LoginManager), so no activity result is for it.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
