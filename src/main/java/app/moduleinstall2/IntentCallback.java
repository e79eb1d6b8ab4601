/*
 * Completes a ModuleInstallIntentResponse task. onIntentResult sets the response as the result
 * when the status succeeds and otherwise fails the task with an ApiException; any other callback
 * method falls through to the adapter and throws.
 */
package app.moduleinstall2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.tasks.TaskCompletionSource;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class IntentCallback extends ModuleInstallCallbackAdapter {

  public final TaskCompletionSource<ModuleInstallIntentResponse> taskSource;

  public IntentCallback(ModuleInstallClient client,
      TaskCompletionSource<ModuleInstallIntentResponse> taskSource) {

    this.taskSource = taskSource;
    // A null client is rejected with NullPointerException, and the client is not stored.
    Objects.requireNonNull(client);
  }

  @Override
  public final void onIntentResult(Status status,  @Nullable ModuleInstallIntentResponse response) {
    com.google.android.gms.common.api.internal.TaskUtil.trySetResultOrApiException(status, response, taskSource);
  }
}
