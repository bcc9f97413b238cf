/*
 * Stand-in for Firebase's Google provider: turns a Google ID token into a credential.
 */
package com.google.firebase.auth;

public class GoogleAuthProvider {
    /** The access token is not used by the stand-in. */
    public static AuthCredential a(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
