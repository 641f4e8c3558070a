// Stand-in for com.st.st25sdk.STException (ST25 SDK, not served).
package com.st.st25sdk;

public class STException extends Exception {
    public STException(String message) {
        super(message);
    }
}
