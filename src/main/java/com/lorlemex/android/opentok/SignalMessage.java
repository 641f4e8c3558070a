package com.lorlemex.android.opentok;

/**
 * The text of a signal sent over the OpenTok session ("reject", "busy").
 */
public class SignalMessage {

    private final String messageText;

    public SignalMessage(String messageText) {
        this.messageText = messageText;
    }

    public String getMessageText() {
        return messageText;
    }
}
