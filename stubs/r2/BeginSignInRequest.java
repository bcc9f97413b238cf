/*
 * Stand-in for Google's one-tap sign-in request, which asks for a Google ID token for a server.
 */
package r2;

public final class BeginSignInRequest {
    final String serverClientId;

    private BeginSignInRequest(String serverClientId) {
        this.serverClientId = serverClientId;
    }

    public static Builder f() {
        return new Builder();
    }

    public static final class Builder {
        private GoogleIdTokenRequestOptions options;

        public Builder c(GoogleIdTokenRequestOptions options) {
            this.options = options;
            return this;
        }

        public BeginSignInRequest a() {
            return new BeginSignInRequest(options.serverClientId);
        }
    }

    public static final class GoogleIdTokenRequestOptions {
        final String serverClientId;

        private GoogleIdTokenRequestOptions(String serverClientId) {
            this.serverClientId = serverClientId;
        }

        public static Builder f() {
            return new Builder();
        }

        /** The stand-in always offers an ID token, for every account on the device. */
        public static final class Builder {
            private String serverClientId;

            public Builder d(boolean supported) {
                return this;
            }

            public Builder c(String serverClientId) {
                this.serverClientId = serverClientId;
                return this;
            }

            public Builder b(boolean filterByAuthorizedAccounts) {
                return this;
            }

            public GoogleIdTokenRequestOptions a() {
                return new GoogleIdTokenRequestOptions(serverClientId);
            }
        }
    }
}
