// Stand-in for com.ct7ct7ct7.androidvimeoplayer.vimeoextractor.OnVimeoExtractionListener (Android-VimeoPlayer, not served).
package com.ct7ct7ct7.androidvimeoplayer.vimeoextractor;

public interface OnVimeoExtractionListener {
    void onSuccess(VimeoVideo video);

    void onFailure(Throwable throwable);
}
