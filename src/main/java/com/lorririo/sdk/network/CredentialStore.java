/*
 * Mutable pair that save always sets together. Both fields stay null until save runs and are
 * overwritten on each call.
 */
package com.lorririo.sdk.network;

/** The login the sign-up screen took without asking the backend, kept for the PIN step that follows. */
public class CredentialStore {
    public String username;
    public String password;

    public void save(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
