/*
 * Keeps per-registration data in one SharedPreferences file, with each kind of value under a
 * prefix joined to the token, e.g. "config:" + token. RecordStore wraps the preferences and must
 * be started with a Context before any read or write. AsyncDispatcher runs every operation on one
 * single-thread executor and opens the store first, so operations run one at a time in the order
 * they were submitted, and callers get CompletableFutures back.
 */
package com.lorririo.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import com.lorririo.sdk.config.ApiRecord;
import com.lorririo.sdk.config.SessionStore;

/**
 * The SDK's local store of registrations: for each registration id (token) the stored login key and PIN methods,
 * the merchant configuration, the verified state and the last session answer. It lives in the app's private
 * preferences and is read and written on one worker thread.
 */
public final class CacheProvider {
    /**
     * remove and tokens rely on every kind of value using one of these prefixes, so that all of a
     * token's entries can be found and dropped together.
     */
    private static final String PREFERENCES = "lorririo_sdk_store";
    private static final String VALUE = "value:";
    private static final String PIN_METHODS = "pinMethods:";
    private static final String CONFIG = "config:";
    private static final String VERIFIED = "verified:";
    private static final String ACCOUNT = "account:";

    private CacheProvider() {
    }

    /** The opened store. */
    public static class RecordStore {
        /**
         * Null before start and after close, and read, write, remove and tokens throw
         * NullPointerException in that state.
         */
        private SharedPreferences preferences;

        public synchronized void start(Context context) {
            // Opened only once, and later calls keep the same preferences. The application context
            // is used, so no Activity is held.
            if (preferences == null)
                preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        }

        synchronized void close() {
            preferences = null;
        }

        public synchronized String read(String key) {
            return preferences.getString(key, null);
        }

        public synchronized void write(String key, String value) {
            // commit writes synchronously and blocks until the value is stored, which is done here
            // on the worker thread.
            preferences.edit().putString(key, value).commit();
        }

        synchronized boolean remove(String token) {
            // Presence is checked before removing because the key is gone afterwards. Only the
            // login-key entry decides the result, not the other four.
            boolean present = preferences.contains(VALUE + token);
            preferences.edit().remove(VALUE + token).remove(PIN_METHODS + token).remove(CONFIG + token)
                    .remove(VERIFIED + token).remove(ACCOUNT + token).commit();
            return present;
        }

        synchronized HashMap<String, String> tokens() {
            HashMap<String, String> tokens = new HashMap<>();
            // Inverts the mapping, so each stored value maps to its token, e.g. the entry
            // "value:abc" = "K1" becomes K1 -> abc. If two tokens store the same value, only one
            // of them survives in the map.
            for (Map.Entry<String, ?> entry : preferences.getAll().entrySet())
                if (entry.getKey().startsWith(VALUE))
                    tokens.put(String.valueOf(entry.getValue()), entry.getKey().substring(VALUE.length()));
            return tokens;
        }
    }

    /** Runs the store's reads and writes on its worker thread. */
    public static class AsyncDispatcher {
        public interface Task2<T> {
            T execute(RecordStore record);
        }

        /**
         * Static, so every AsyncDispatcher instance shares one store, one worker thread and
         * therefore one order of tasks.
         */
        private static final RecordStore store = new RecordStore();
        private static final ExecutorService worker = Executors.newSingleThreadExecutor();
        private boolean started;

        public synchronized <T> CompletableFuture<T> submitTask(Task2<T> task) {
            // The task gets the store as it is, so a task passed here directly must start the
            // store itself, as checkOrFail does.
            return CompletableFuture.supplyAsync(() -> task.execute(store), worker);
        }

        private <T> CompletableFuture<T> run(Context context, Task2<T> task) {
            // Opening the store before each task means it works again after reset2 has closed it.
            return submitTask(record -> {
                record.start(context);
                return task.execute(record);
            });
        }

        /** The stored value for the key, or an IllegalStateException when there is none. */
        public static Object checkOrFail(Context context, String key, RecordStore record) {
            // Opens the store and reads on the caller's thread, without going through the worker.
            // When no login key is stored, it throws IllegalStateException with the token as the
            // message.
            record.start(context);
            String value = record.read(VALUE + key);
            if (value == null)
                throw new IllegalStateException(key);
            return value;
        }

        public RecordStore getStore() {
            return store;
        }

        public synchronized void markStarted() {
            started = true;
        }

        public synchronized void reset() {
            started = false;
        }

        /** Drops the opened store; the next call opens it again. */
        public void reset2() {
            // close synchronizes on the store, and the next task queued through run opens it
            // again.
            store.close();
        }

        public CompletableFuture<Boolean> isReady(Context context) {
            // Only opens the store and completes with true. Because the worker runs one task at a
            // time, completion also shows that all earlier queued work is done.
            return run(context, record -> true);
        }

        public CompletableFuture<Boolean> loadAndChain(Context context) {
            // Same as isReady: it opens the store and completes with true once the earlier queued
            // tasks have run.
            return run(context, record -> true);
        }

        public CompletableFuture<HashMap<String, String>> loadTokens(Context context) {
            // Completes with the inverted value-to-token map that RecordStore.tokens builds.
            return run(context, RecordStore::tokens);
        }

        public CompletableFuture<String> readValue(Context context, String token) {
            // Completes with null when the token has no stored login key.
            return run(context, record -> record.read(VALUE + token));
        }

        public CompletableFuture<String> loadConfig(Context context, String token) {
            return run(context, record -> record.read(CONFIG + token));
        }

        public CompletableFuture<Boolean> dispatchWithSession(Context context, String token, ApiRecord settings) {
            return run(context, record -> {
                // settings must not be null. Its JSON is stored as text, and loadConfig gives that
                // text back without parsing it.
                record.write(CONFIG + token, settings.getJson().toString());
                return true;
            });
        }

        /** Removes the registration; true when it was stored. */
        public CompletableFuture<Boolean> loadThenVerify(Context context, String token) {
            // All five entries of the token are removed, whether or not the login key existed.
            return run(context, record -> record.remove(token));
        }

        public CompletableFuture<Boolean> storeCredentials(Context context, String token, String key, int pinMethods) {
            return run(context, record -> {
                record.write(VALUE + token, key);
                // pinMethods is stored as a decimal string, e.g. 3 as "3".
                record.write(PIN_METHODS + token, String.valueOf(pinMethods));
                return true;
            });
        }

        public CompletableFuture<Boolean> updateSession(Context context, String token, boolean verified) {
            return run(context, record -> {
                // Stored as "true" or "false", and the future completes with the same flag.
                record.write(VERIFIED + token, String.valueOf(verified));
                return verified;
            });
        }

        /** A registration used again starts unverified. */
        public CompletableFuture<Boolean> refreshSession(Context context, String token) {
            // Writes false but completes with true, which means the write happened, not that the
            // session is verified.
            return updateSession(context, token, false).thenApply(ignored -> true);
        }

        public CompletableFuture<SessionStore> loadAccount(Context context, String token) {
            return run(context, record -> {
                String json = record.read(ACCOUNT + token);
                try {
                    // A missing stored answer and one that fails to parse both complete with null,
                    // so a corrupt entry looks like no session at all.
                    return json == null ? null : new SessionStore(new JSONObject(json));
                } catch (JSONException e) {
                    return null;
                }
            });
        }

        public CompletableFuture<Void> verifyAgainstAccount(Context context, String token, SessionStore session) {
            return run(context, record -> {
                // Replaces any earlier answer for the token, and loadAccount rebuilds a
                // SessionStore from this text.
                record.write(ACCOUNT + token, session.getJson().toString());
                return null;
            });
        }
    }
}
