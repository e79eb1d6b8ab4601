package com.lorririo.sdk.model;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.function.Supplier;

import com.lorririo.sdk.ErrorMessages;
import com.lorririo.sdk.UrlFilter;
import com.lorririo.sdk.config.ConfigBlock;
import com.lorririo.sdk.config.ConfigLoader;
import com.lorririo.sdk.config.ItemCollection;
import com.lorririo.sdk.config.RemoteConfig2;
import com.lorririo.sdk.config.SessionStore;
import com.lorririo.sdk.config.UserAuthException;

/**
 * The SDK's client of its payment backend. The backend's address, paths and field names were among the hidden
 * strings, so no exchange can be made: each call that would go to the backend answers as an exchange that got no
 * answer (status 9001), which its callers report as a failure. The local state (credentials, PIN, session, hooks)
 * is kept here as the callers set it.
 */
public class CardSdkManager {
    /** Status of an exchange that got no answer from the backend. */
    public static final int NO_ANSWER = 9001;
    private static final String TAG = "CardSdkManager";
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final CardSdkManager instance = new CardSdkManager();
    /**
     * Static, so the PIN is shared by every caller and lasts until clearValue or clearAll. It is
     * not tied to the instance.
     */
    private static String pin;
    private static String storedSession;

    public enum ErrorType { a, b, c, d, g, h, i, j, n, o, p, q, r, y }

    public enum Mode { PRIMARY, SECONDARY, STANDARD }

    public static final class ErrorCodeSet {
        /** Backend codes shown as a formatted "code" message; none is known without the backend. */
        public static final int[] FORMATTED_CODES = {};
    }

    /** The kind of a report entry (model.ReportEntry); the backend defines its values. */
    public static class Config {
    }

    /**
     * Hook installed through setValidator. An implementation may reject with UserAuthException
     * instead of returning a value.
     */
    public interface Validator {
        String validate(String accountToken, String storedKey) throws UserAuthException;
    }

    private Application application;
    private Supplier<String> tokenProvider;
    private Validator validator;
    private boolean flag;
    private UrlFilter urlFilter;
    private UrlFilter sessionListener;
    private String credential;
    private String key;
    private SessionStore session;

    public static CardSdkManager getInstance() {
        return instance;
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void setValue(String value) {
        pin = value;
    }

    public static void clearValue() {
        pin = null;
    }

    public static void storeValue(String value) {
        storedSession = value;
    }

    /**
     * Resets only the two static values. The instance's credential, key and session stay as they
     * are.
     */
    public static void clearAll() {
        pin = null;
        storedSession = null;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void setTokenProvider(Supplier<String> tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    public void setValidator(Validator validator) {
        this.validator = validator;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public UrlFilter getUrlFilter() {
        return urlFilter;
    }

    public void setUrlFilter(UrlFilter urlFilter) {
        this.urlFilter = urlFilter;
    }

    public UrlFilter getSessionListener() {
        return sessionListener;
    }

    public void setSessionListener(UrlFilter sessionListener) {
        this.sessionListener = sessionListener;
    }

    public void prepare(String credential, Object options) {
        this.credential = credential;
    }

    public void storeKey(String key, Object options) {
        this.key = key;
    }

    public void attachSession(Context context, SessionStore session) {
        this.session = session;
    }

    /**
     * Every query below takes this same path: noAnswer builds a model of the requested type with
     * status 9001. Callers therefore see a failed answer, and UserAuthException is never thrown
     * from these methods.
     */
    public SessionStore loadSession(Context context, HashMap<String, Object> request) throws UserAuthException {
        return noAnswer(context, SessionStore.class);
    }

    public ConfigLoader loadConfig(Context context, int version) throws UserAuthException {
        return noAnswer(context, ConfigLoader.class);
    }

    public RemoteConfig2 fetchConfig(Context context, String transactionId, String phone, String email, Object options)
            throws UserAuthException {
        return noAnswer(context, RemoteConfig2.class);
    }

    public RemoteConfig2 requestPayload(Context context, String merchantKey, String terminalKey, String serialNumber,
            Object options) throws UserAuthException {
        return noAnswer(context, RemoteConfig2.class);
    }

    public RemoteConfig2 queryTransactions(Context context, ConfigFlags flags) throws UserAuthException {
        return noAnswer(context, RemoteConfig2.class);
    }

    public ItemCollection findTransactions(Context context, int page, int limit) throws UserAuthException {
        return noAnswer(context, ItemCollection.class);
    }

    public ItemCollection findByRrn(Context context, String rrn) throws UserAuthException {
        return noAnswer(context, ItemCollection.class);
    }

    public ItemCollection findByAuthCode(Context context, String authCode) throws UserAuthException {
        return noAnswer(context, ItemCollection.class);
    }

    public ItemCollection findByExternalId(Context context, String externalId) throws UserAuthException {
        return noAnswer(context, ItemCollection.class);
    }

    public ItemCollection findByTransactionId(Context context, String transactionId) throws UserAuthException {
        return noAnswer(context, ItemCollection.class);
    }

    public ConfigBlock queryItem(Context context, String transactionId) throws UserAuthException {
        return noAnswer(context, ConfigBlock.class);
    }

    public ConfigBlock queryItems(Context context, String transactionId) throws UserAuthException {
        return noAnswer(context, ConfigBlock.class);
    }

    /** Reports a runtime-guard event to the backend; null when it was not delivered. */
    public Object runCheck(Context context, RuntimeGuard guard) {
        // Always null here, so callers treat every report as undelivered.
        return null;
    }

    /** The answer of an exchange that got none: status 9001 with its message. */
    public static <T extends RemoteConfig2> T noAnswer(Context context, Class<T> type) {
        // A null context skips the message lookup. The payload's message is then null while its
        // status stays 9001.
        String message = context != null ? ErrorMessages.getErrorMessage(context, NO_ANSWER) : null;
        try {
            // ModelFactory calls the type's public JSONObject constructor, so every requested
            // class needs one. If it is missing, IllegalArgumentException is thrown instead of
            // returning null.
            return ModelFactory.create(type, RemoteConfig2.buildPayload(NO_ANSWER, message));
        } catch (org.json.JSONException e) {
            // Only a JSON failure while building the model gives null, so callers must handle a
            // null answer as well as status 9001.
            return null;
        }
    }
}
