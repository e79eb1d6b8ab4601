/*
 * Drives a card operation through static callbacks that helper classes invoke with the flow.
 * handleOutcome saves the session and starts the configuration check. onLookupSuccess moves the
 * state to PICK and starts account selection, and finishWith ends the screen. The session field is
 * shared state that later steps read, so handleOutcome must run first. Every end path calls
 * returnResult or one of the finish methods.
 */
package com.lorririo.sdk.ui;

import android.content.Context;

import com.lorririo.sdk.AppResourceUtils;
import com.lorririo.sdk.config.ConfigLoader;
import com.lorririo.sdk.config.Item;
import com.lorririo.sdk.config.RemoteConfig2;
import com.lorririo.sdk.config.SessionStore;
import com.lorririo.sdk.config.UserAuthException;
import com.lorririo.sdk.core.CacheProvider;
import com.lorririo.sdk.core.SafeAsyncTask;
import com.lorririo.sdk.core.SessionRegistry;
import com.lorririo.sdk.entities.SoftposResult;
import com.lorririo.sdk.entities.Transaction;
import com.lorririo.sdk.entities.params.SoftposParams;
import com.lorririo.sdk.model.CardSdkManager;

/**
 * The card operation screen: payment (PaymentParams) and reverse (TransactionParams2) both start here. After the
 * common session step it checks the merchant profile against the backend's configuration (ResultHandler,
 * LookupCallback), lets the user pick the account when the session offers them (TransactionCallback2,
 * ItemPickerDialog), and then hands the operation to the card SDK; an order sheet (ReceiptSheet, through
 * ServiceListener) answers with its order. The card SDK's exchange is not in this tree, so
 * the operation answers as an exchange that got none.
 */
public class AuthFlow<P extends SoftposParams<P>> extends SoftposActivity<P> {
    public enum State { START, LOOKUP, PICK }

    /**
     * Starts at START and changes only through setState.
     */
    public State state = State.START;
    /**
     * One instance per screen, shared with the helper classes through getResultDialog.
     */
    public final ResultDialog resultDialog = new ResultDialog();
    public SessionStore session;

    @SuppressWarnings("unchecked")
    @Override
    public Class<P> getParamsClass() {
        // Returns SoftposParams.class whatever P is. The cast through Class<?> is needed because
        // Class<SoftposParams> is not a Class<P>.
        return (Class<P>) (Class<?>) SoftposParams.class;
    }

    @Override
    public void handleOutcome(SessionStore session) {
        // Stored before ResultHandler runs, because onLookupSuccess later passes flow.session on
        // to the account step.
        this.session = session;
        new ResultHandler(this).onSucceeded(session);
    }

    /** The order sheet's order settled: the screen answers with it as the transaction. */
    public void onItemReady(Item item) {
        // A null session gives a null prefix, which is passed unchanged to formatMessage together
        // with the item's id.
        String prefix = session == null ? null : session.createSessionId();
        returnResult(new SoftposResult(new Transaction(item, AppResourceUtils.formatMessage(prefix, item.getId())))
                .setReference(getSessionToken()));
    }

    public void showFailure(int code, String message) {
        finishWithError(code, message);
    }

    /** The user closed the order sheet before the order settled. */
    public void onDone(Item item) {
        // Ends the screen with status 9005 whatever item is passed.
        finishWithCode(9005);
    }

    /** A step failed with the backend's answer: the screen answers with it. */
    public static void onSessionReady(AuthFlow<?> flow, RemoteConfig2 answer) {
        flow.finishWithResponse(answer);
    }

    public static void setState(AuthFlow<?> flow, State state, Object detail) {
        flow.state = state;
    }

    public static CacheProvider.AsyncDispatcher getDispatcher(AuthFlow<?> flow) {
        return flow.getCache();
    }

    /** The registration the flow works for (the key its configuration is stored under). */
    public static String getContext(AuthFlow<?> flow) {
        return flow.getSessionToken();
    }

    /** The profile matches the stored configuration: the account is chosen next. */
    public static void onLookupSuccess(AuthFlow<?> flow) {
        setState(flow, State.PICK, null);
        // Passes the session that handleOutcome stored; before handleOutcome runs, this is null.
        new TransactionCallback2(flow).onSucceeded(flow.session);
    }

    public static void showErrorCode(AuthFlow<?> flow, int code) {
        flow.finishWithCode(code);
    }

    public static ResultDialog getResultDialog(AuthFlow<?> flow) {
        return flow.resultDialog;
    }

    /** The account is settled: the card SDK runs the operation and its answer ends the screen. */
    public static void finishWith(AuthFlow<?> flow, SessionStore store) {
        // Ends the screen with the status-9001 answer from noAnswer, with the flow serving as the
        // Context for the message lookup.
        flow.finishWithResponse(CardSdkManager.noAnswer(flow, RemoteConfig2.class));
    }

    /** The account the operation goes to, as the picker settled it. */
    public static class ResultDialog {
        public CardSdkManager.Mode mode;
        public String selectedValue;

        /** The picked account, or null while none is picked. */
        public String getDialog() {
            return selectedValue;
        }

        public void setMode(CardSdkManager.Mode mode) {
            this.mode = mode;
        }

        public void setSelectedValue(String value) {
            selectedValue = value;
        }
    }

    /** Fetches the merchant configuration that the session's profile is checked against. */
    public static class ProfileFetcher extends SafeAsyncTask<Void, ConfigLoader> {
        public ProfileFetcher(AuthFlow<?> flow) {
            super(flow);
        }

        @Override
        public ConfigLoader runTask(Context context, Void... params) throws UserAuthException {
            // Runs inside SafeAsyncTask's task method. The terminal id from SessionRegistry is
            // passed as loadConfig's version argument.
            return getService().loadConfig(context, SessionRegistry.INSTANCE.terminalId());
        }
    }
}
