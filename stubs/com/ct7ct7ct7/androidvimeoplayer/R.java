// Stand-in for com.ct7ct7ct7.androidvimeoplayer.R (Android-VimeoPlayer's resource class, not served).
// The player's two button images are drawables of the training module; their ids are read from
// its R class by name (0 while it has none).
package com.ct7ct7ct7.androidvimeoplayer;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int player_player_btn = id("player_player_btn");
        public static int stop_btn = id("stop_btn");

        private drawable() {
        }

        private static int id(String name) {
            try {
                return Class.forName("com.obveria.trainingsdk.R$drawable").getField(name).getInt(null);
            } catch (ReflectiveOperationException e) {
                return 0;
            }
        }
    }
}
