/*
 * Keeps one AES key per registration token in the AndroidKeyStore, under the alias prefix plus the
 * token, and uses it to seal and open that registration's secret as Base64 text. wrapKey creates
 * the key on first use and writes the IV followed by the ciphertext. unwrapKey reads that same
 * layout and sets the pending flag, which stays set until releaseKeys clears it. The flag and the
 * held activity are guarded by the instance lock, and every key-store call opens a freshly loaded
 * KeyStore.
 */
package com.lorririo.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.security.keystore.UserNotAuthenticatedException;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import com.lorririo.sdk.config.RemoteConfig2;
import com.lorririo.sdk.errors.IntegrityException;
import com.lorririo.sdk.errors.KeyStoreFailureException;
import com.lorririo.sdk.model.CardSdkManager;

/**
 * The device key store (the platform's AndroidKeyStore): one AES key per registration wraps the secret that the
 * backend gave it. The per-URL checks it would make go to the backend, so they answer as exchanges that got none.
 */
public final class KeyStoreManager {
    public static final KeyStoreManager INSTANCE = new KeyStoreManager();
    private static final String PROVIDER = "AndroidKeyStore";
    private static final String ALIAS = "lorririo:";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * GCM nonce size in bytes that the AndroidKeyStore generates for encryption; the wrapped
     * layout always puts exactly this many bytes first.
     */
    private static final int IV_LENGTH = 12;

    private SoftposActivity listener;
    private Activity activity;
    /**
     * Set only after a successful unwrap and cleared only by releaseKeys, always under the
     * instance lock.
     */
    private boolean pendingKey;

    private KeyStoreManager() {
    }

    /**
     * The AndroidKeyStore must be loaded, here with a null parameter, before any getKey call.
     * Opening it anew on each call means no store object is cached between calls.
     */
    private static KeyStore keyStore() throws GeneralSecurityException, java.io.IOException {
        KeyStore store = KeyStore.getInstance(PROVIDER);
        store.load(null);
        return store;
    }

    /** True when the device key store can be opened. */
    public boolean isReady() {
        // Any failure to get or load the provider, checked or unchecked, gives false instead of
        // escaping.
        try {
            keyStore();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void attachLifecycle(SoftposActivity activity) {
        listener = activity;
    }

    public SoftposActivity getListener() {
        return listener;
    }

    public synchronized void setActivity(boolean active, Activity activity) {
        // Passing active as false drops the stored reference, whatever activity is passed.
        this.activity = active ? activity : null;
    }

    /** True while an unwrapped key is held for the running work. */
    public synchronized boolean getPendingKey() {
        return pendingKey;
    }

    public synchronized void releaseKeys() {
        pendingKey = false;
    }

    /** Wraps the registration's secret with its key (made on first use); null when the key store refuses. */
    public String wrapKey(String token, String secret) {
        try {
            KeyStore store = keyStore();
            // AndroidKeyStore keys take no password, so the password argument is null. A null
            // result means this token has no key yet.
            SecretKey key = (SecretKey) store.getKey(ALIAS + token, null);
            if (key == null) {
                // The new key is bound to the same alias, limited to GCM without padding, and
                // allowed both to encrypt and to decrypt, so unwrapKey can later open what is
                // sealed here.
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER);
                generator.init(new KeyGenParameterSpec.Builder(ALIAS + token,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build());
                key = generator.generateKey();
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // No IV is supplied, so the key store picks a random one. It must be read back from
            // the cipher before the output is assembled.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] sealed = cipher.doFinal(secret.getBytes(StandardCharsets.UTF_8));
            // Layout: the 12-byte IV, then the ciphertext with the 16-byte GCM tag appended. For a
            // 10-byte secret, sealed is 26 bytes, out is 38 bytes and the Base64 text is 52
            // characters. copyOf pads the IV with zeros to the full length, and arraycopy then
            // overwrites those zeros from index 12.
            byte[] out = Arrays.copyOf(cipher.getIV(), IV_LENGTH + sealed.length);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a null secret, yields null rather than an exception, so
            // callers must check for it.
            return null;
        }
    }

    /** The registration's secret from its wrapped form; null when nothing is stored. */
    public String unwrapKey(String token, String storedKey) throws IntegrityException, UserNotAuthenticatedException {
        // Null or empty input is the only case that returns null; every other failure throws.
        if (storedKey == null || storedKey.isEmpty())
            return null;
        try {
            SecretKey key = (SecretKey) keyStore().getKey(ALIAS + token, null);
            // A stored value whose key is gone cannot be opened, so it is reported as an integrity
            // failure rather than as nothing stored.
            if (key == null)
                throw new IntegrityException();
            byte[] data = Base64.decode(storedKey, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The first 12 bytes are the IV and the tag is 128 bits, which matches wrapKey's
            // layout. Input shorter than 12 bytes fails here and ends as IntegrityException
            // through the generic catch.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, IV_LENGTH));
            // doFinal checks the GCM tag over the remaining bytes. An altered byte or a different
            // key makes it throw, and the generic catch turns that into IntegrityException.
            String secret = new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
            // The flag is raised only after decryption succeeds, so a failed unwrap never marks a
            // key as pending.
            synchronized (this) {
                pendingKey = true;
            }
            return secret;
        } catch (UserNotAuthenticatedException e) {
            // Rethrown as it is, ahead of the generic catch, so callers can tell a locked key
            // apart from a corrupt value.
            throw e;
        } catch (IntegrityException e) {
            throw e;
        } catch (Exception e) {
            throw new IntegrityException();
        }
    }

    /**
     * The answer is the RemoteConfig2 that CardSdkManager.noAnswer builds for the context.
     */
    public RemoteConfig2 checkStatus(Context context, String url) {
        return CardSdkManager.noAnswer(context, RemoteConfig2.class);
    }

    public RemoteConfig2 verifyCertificate(Context context, String url) throws KeyStoreFailureException {
        return CardSdkManager.noAnswer(context, RemoteConfig2.class);
    }
}
