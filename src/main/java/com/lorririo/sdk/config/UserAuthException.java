package com.lorririo.sdk.config;

import android.security.keystore.UserNotAuthenticatedException;

public class UserAuthException extends Exception {
    public UserAuthException() {}
    public UserAuthException(String message) { super(message); }
    public UserAuthException(Exception e) { super(e); }
    public UserAuthException(String message, Exception e) { super(message, e); }

    public boolean isUserNotAuthenticated() {
        return (getCause() instanceof UserNotAuthenticatedException);
    }
}
