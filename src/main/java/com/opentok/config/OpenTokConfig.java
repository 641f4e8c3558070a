package com.opentok.config;

/**
 * Values are static final constants, so any change needs a rebuild of code that reads them.
 */
public class OpenTokConfig {
    // Replace with a generated SESSION_ID for a regular (not Pro) session
    public static final String SESSION_ID = "";

    // Replace with a generated token (from the dashboard or using an OpenTok server SDK)
    public static final String TOKEN = "";

    // Replace with your OpenTok API key
    public static final String API_KEY = "YOUR_OPENTOK_API_KEY";

    public static final boolean SUBSCRIBE_TO_SELF = false;
}
