/*
 * Stand-in for Firebase's ID token result.
 */
package com.google.firebase.auth;

public final class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String c() {
        return token;
    }
}
