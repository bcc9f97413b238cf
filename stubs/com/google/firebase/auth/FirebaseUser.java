/*
 * Stand-in for a Firebase user: its uid and the Firebase ID token issued to it.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseUser {
    private final String uid;
    private String idToken;

    FirebaseUser(String uid) {
        this.uid = uid;
        this.idToken = issueToken();
    }

    public String k() {
        return uid;
    }

    /** The user's ID token; forceRefresh issues a new one. */
    public Task<GetTokenResult> f(boolean forceRefresh) {
        if (forceRefresh) {
            idToken = issueToken();
        }
        return new Task<>(new GetTokenResult(idToken), null);
    }

    private String issueToken() {
        return uid + "." + System.currentTimeMillis() / 1000 + "." + UUID.randomUUID();
    }
}
