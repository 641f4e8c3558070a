// Stand-in for com.pelbera.digitalhealth.novopen.sdk.nfc.ApduException (NovoPen SDK, not served).
// An NFC command to the pen answered with an error status word.
package com.pelbera.digitalhealth.novopen.sdk.nfc;

public class ApduException extends Exception {
    private final int mStatusWord;

    public ApduException(String message, int statusWord) {
        super(message);
        mStatusWord = statusWord;
    }

    public int getStatusWord() {
        return mStatusWord;
    }
}
