// Stand-in for com.st.st25sdk.Helper (ST25 SDK, not served).
package com.st.st25sdk;

public class Helper {
    private Helper() {
    }

    public static byte[] reverseByteArray(byte[] data) {
        if (data == null) {
            return null;
        }
        byte[] reversed = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            reversed[i] = data[data.length - 1 - i];
        }
        return reversed;
    }
}
