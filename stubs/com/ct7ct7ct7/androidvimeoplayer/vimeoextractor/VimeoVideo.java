// Stand-in for com.ct7ct7ct7.androidvimeoplayer.vimeoextractor.VimeoVideo (Android-VimeoPlayer, not served).
// A video's playable streams, quality name to URL.
package com.ct7ct7ct7.androidvimeoplayer.vimeoextractor;

import java.util.LinkedHashMap;
import java.util.Map;

public class VimeoVideo {
    private final Map<String, String> mStreams;

    public VimeoVideo(Map<String, String> streams) {
        mStreams = new LinkedHashMap<>(streams);
    }

    public Map<String, String> getStreams() {
        return mStreams;
    }
}
