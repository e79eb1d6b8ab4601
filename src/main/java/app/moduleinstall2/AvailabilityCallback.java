/*
 * Completes an availability task from the service's reply. onAvailabilityResult hands the status
 * and response to TaskUtil, which sets the response as the result when the status succeeds and
 * otherwise fails the task with an ApiException.
 */
package app.moduleinstall2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.tasks.TaskCompletionSource;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class AvailabilityCallback extends ModuleInstallCallbackAdapter {

  public final TaskCompletionSource<ModuleAvailabilityResponse> taskSource;

  public AvailabilityCallback(ModuleInstallClient client,
      TaskCompletionSource<ModuleAvailabilityResponse> taskSource) {

    this.taskSource = taskSource;
    // A null client is rejected with NullPointerException, and the client is not stored.
    Objects.requireNonNull(client);
  }

  @Override
  public final void onAvailabilityResult(
      Status status,  @Nullable ModuleAvailabilityResponse response) {
    com.google.android.gms.common.api.internal.TaskUtil.trySetResultOrApiException(status, response, taskSource);
  }
}
