/*
 * A singleton that names a fixed terminal id and fetches that terminal's configuration through
 * CardSdkManager.
 */
package com.lorririo.sdk.core;

import com.lorririo.sdk.config.RemoteConfig2;
import com.lorririo.sdk.config.UserAuthException;
import com.lorririo.sdk.model.CardSdkManager;

/** The terminal this device works as, and its current configuration, which comes from the backend. */
public final class SessionRegistry {
    public static final SessionRegistry INSTANCE = new SessionRegistry();
    /** The configuration version InitActivity asks for too. */
    private static final int TERMINAL = 1;

    private SessionRegistry() {
    }

    public int terminalId() {
        return TERMINAL;
    }

    public RemoteConfig2 currentConfig() throws UserAuthException {
        // Calls loadConfig with a null first argument and terminal 1; a UserAuthException from it
        // passes straight to the caller.
        return CardSdkManager.getInstance().loadConfig(null, TERMINAL);
    }
}
