/*
 * Stand-in for Firebase Auth. Signing in with a Google credential makes the account that its ID
 * token names the current user; each account keeps the uid it got at its first sign-in.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    private final Map<String, String> uids = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** Signs in; the task fails when the credential's token names no account. */
    public Task<Object> i(AuthCredential credential) {
        try {
            String claims = new String(Base64.getUrlDecoder().decode(credential.idToken.split("\\.")[1]),
                    StandardCharsets.UTF_8);
            String email = new JSONObject(claims).getString("email");
            currentUser = new FirebaseUser(uids.computeIfAbsent(email, e -> UUID.randomUUID().toString().replace("-", "")));
            return new Task<>(currentUser, null);
        } catch (RuntimeException | JSONException e) {
            return new Task<>(null, e);
        }
    }

    /** The signed-in user, or null. */
    public FirebaseUser c() {
        return currentUser;
    }

    /** Signs out. */
    public void j() {
        currentUser = null;
    }
}
