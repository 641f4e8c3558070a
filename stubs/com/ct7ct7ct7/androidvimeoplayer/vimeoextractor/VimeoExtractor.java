// Stand-in for com.ct7ct7ct7.androidvimeoplayer.vimeoextractor.VimeoExtractor (Android-VimeoPlayer, not served).
// Looking up a video's streams needs the Vimeo service, which is not reachable here: every fetch
// reports failure.
package com.ct7ct7ct7.androidvimeoplayer.vimeoextractor;

import java.io.IOException;

public class VimeoExtractor {
    private static final VimeoExtractor sInstance = new VimeoExtractor();

    private VimeoExtractor() {
    }

    public static VimeoExtractor getInstance() {
        return sInstance;
    }

    public void fetchVideoWithIdentifier(String identifier, String referrer, OnVimeoExtractionListener listener) {
        listener.onFailure(new IOException("Vimeo video " + identifier + " cannot be fetched: no Vimeo service"));
    }
}
