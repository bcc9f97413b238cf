/*
 * Stand-in for a Firebase Auth credential: the Google ID token it signs in with.
 */
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
