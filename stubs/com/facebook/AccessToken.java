// Stand-in for com.facebook.AccessToken (Facebook Login SDK). No login succeeds here, so none is
// ever made.
package com.facebook;

public final class AccessToken {

    private final String token;

    private AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
