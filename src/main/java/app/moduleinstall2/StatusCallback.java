/*
 * Module install callback for status-only replies, used by DeferredUninstallRunner. onStatusResult
 * completes the Void task with null on success, or with an ApiException on failure; every other
 * result method throws through the adapter.
 */
package app.moduleinstall2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class StatusCallback extends ModuleInstallCallbackAdapter {

  public final TaskCompletionSource<Void> taskSource;

  public StatusCallback(ModuleInstallClient client, TaskCompletionSource<Void> taskSource) {

    this.taskSource = taskSource;
    Objects.requireNonNull(client);
  }

  @Override
  public final void onStatusResult(Status status) {
    com.google.android.gms.common.api.internal.TaskUtil.trySetResultOrApiException(status, null, taskSource);
  }
}
