package com.lorlemex.android.opentok.config;

/*
 Fill the following variables using your own API Key
 */

public class OpenTokConfig {

    /**
     * Compile-time constant, so Java copies this value into every class that reads it; changing it
     * means recompiling those classes, not just this one.
     */
    public static final String API_KEY = "YOUR_OPENTOK_API_KEY";

}
