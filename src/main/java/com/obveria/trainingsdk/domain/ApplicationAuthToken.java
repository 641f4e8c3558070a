package com.obveria.trainingsdk.domain;

/**
 * The tokens of the training server: the app's (OAuth client) token and the member's token.
 */
public interface ApplicationAuthToken {

    String getAuthToken();

    void setAuthToken(String token);

    String getUserToken();

    void setUserToken(String token);

    String getUserRefreshToken();

    void setUserRefreshToken(String token);
}
