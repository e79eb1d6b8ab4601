/*
 * Runs SDK initialization once the session outcome is known. A background task loads configuration
 * from the session. On success, the settings are dispatched to the cache together with the session
 * token. After that a result carrying the token is posted to a handler and returned. The busy flag
 * is set when the task starts and cleared when it finishes. A null config, or one without
 * settings, leaves the activity open with no result. An IllegalStateException while starting the
 * dispatch finishes with code 9007, and task failures go to finishWithResponse.
 */
package com.lorririo.sdk.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.lorririo.sdk.core.SafeAsyncTask;
import com.lorririo.sdk.entities.SoftposResult;
import com.lorririo.sdk.entities.params.BasicParams;
import com.lorririo.sdk.entities.params.InitParams;
import com.lorririo.sdk.config.ConfigLoader;
import com.lorririo.sdk.config.SessionStore;
import com.lorririo.sdk.config.UserAuthException;

public class InitActivity extends SoftposActivity<BasicParams> {

    @Override
    public void handleOutcome(SessionStore session) {
        // The callback is anonymous, so its helper methods call straight into this activity. Task
        // dismissal is routed to onRequestError.
        new InitTask(this)
                .setCallback(new SafeAsyncTask.TaskCallback() {

                    @Override
                    public void onStarted() {
                        setBusy(true);
                    }

                    @Override
                    public void onSucceeded(final Object result) {
                        prepareSession((ConfigLoader) result);
                    }

                    @Override
                    public void onFailed(final Object error) {
                        onSuccess((ConfigLoader) error);
                    }

                    public void prepareSession(final ConfigLoader error) {
                        // Returning here neither returns a result nor finishes. The activity stays
                        // open and only onFinished clears the busy flag.
                        if (error == null || error.getSettings() == null) {
                            return;
                        }

                        try {
                            // thenRun defers postResult until the dispatch future completes. The
                            // catch only covers exceptions thrown while the dispatch is being
                            // started, not later failures of the future.
                            getCache()
                                    .dispatchWithSession(
                                            getApplicationContext(),
                                            getSessionToken(),
                                            error.getSettings())
                                    .thenRun(this::postResult);
                        } catch (IllegalStateException ignore) {
                            finishWithCode(9007);
                        }
                    }

                    public final void postResult() {
                        final SoftposResult result = new SoftposResult()
                                .setReference(getSessionToken());
                        // The activity is the only argument passed to the dispatcher call below.
                        Object[] args = {InitActivity.this};
                        int first = InitParams.nextUptime();
                        int second = InitParams.nextUptime();
                        int third = InitParams.nextUptime();
                        // Resolves the main-thread handler through the base activity's dispatcher.
                        ((Handler) com.lorririo.sdk.core.SoftposActivity.dispatch(InitParams.nextUptime(), 983711177, second, third, first,
                                -983711173, args))
                                .post(() -> deliverResult(result));
                    }

                    // Runs from the handler post, so returnResult happens on that handler's thread
                    // rather than on the thread that completed the dispatch future.
                    public final void deliverResult(final SoftposResult result) {
                        returnResult(result);
                    }

                    public void onSuccess(final ConfigLoader result) {
                        finishWithResponse(result);
                    }

                    @Override
                    public void onFinished() {
                        setBusy(false);
                    }
                })
                .setDismissListener(this::onRequestError)
                .execute(new String[0]);
    }

    @Override
    public Class<BasicParams> getParamsClass() {
        return BasicParams.class;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class InitTask extends SafeAsyncTask {

        public InitTask(InitActivity activity) {
            super(activity);
            // The task shows no error dialog of its own; failures are reported only through the
            // activity's callbacks.
            setShowErrorDialog(false);
        }

        /**
         * execute is called with an empty String array, so loadInBackground receives an empty
         * varargs array.
         */
        @Override
        public ConfigLoader runTask(Context context, Object[] params) throws UserAuthException {
            return loadInBackground(context, (String[]) params);
        }

        public ConfigLoader loadInBackground(Context context, String... params) throws UserAuthException {
            // The task holds the activity only through a reference. If the activity is gone, the
            // task returns null, and prepareSession then ignores that null result.
            final InitActivity activity = (InitActivity) getActivityRef().get();
            if(activity == null) {
                return null;
            }

            try {
                // Uses the application context rather than the activity for the config load.
                return activity.getSession()
                        .loadConfig(
                                activity.getApplicationContext(),
                                1);
            } catch (UserAuthException e) {
                // Auth failures propagate to the task, and so does any other exception, which the
                // task reports as a failure.
                throw e;
            } catch (Exception e) {
                throw e;
            }
        }
    }
}
