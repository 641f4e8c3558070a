// Stand-in for com.ct7ct7ct7.androidvimeoplayer.R (Android-VimeoPlayer's resource class, not served).
// The player's two button images are app drawables of the training module; their ids are read
// from its R class.
package com.ct7ct7ct7.androidvimeoplayer;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int player_player_btn = com.obveria.trainingsdk.R.drawable.player_player_btn;
        public static int stop_btn = com.obveria.trainingsdk.R.drawable.stop_btn;

        private drawable() {
        }
    }
}
