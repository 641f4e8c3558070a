// Stand-in for com.facebook.CallbackManager (Facebook Login SDK). There is no Facebook app or
// service here: no login result ever comes back, so there is nothing to hand on.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
