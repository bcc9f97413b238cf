/*
 * Stand-in for Google's one-tap sign-in credential: the Google ID token.
 */
package r2;

public final class SignInCredential {
    private final String idToken;

    SignInCredential(String idToken) {
        this.idToken = idToken;
    }

    public String i() {
        return idToken;
    }
}
