// Stand-in for com.opentok.android.OpentokError (OpenTok Android SDK, not served).
package com.opentok.android;

public class OpentokError {
    /**
     * The SDK's ErrorCode has many more values.
     */
    public enum ErrorCode {
        ConnectionFailed
    }

    private final ErrorCode mErrorCode;
    private final String mMessage;

    OpentokError(ErrorCode errorCode, String message) {
        mErrorCode = errorCode;
        mMessage = message;
    }

    public ErrorCode getErrorCode() {
        return mErrorCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
