package com.obveria.trainingsdk.legacy;

/** Tells the server a class video was watched to the end. */
public interface SendWexerVideoFinishInteractor {

    void execute();

    boolean isRunning();

    void cancel();

    interface Callback {
        void onSendWexerVideoFinishSuccess();

        void onSendWexerVideoFinishError(String errorMessage);
    }
}
