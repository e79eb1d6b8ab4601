/*
 * IStatusCallback that receives a single Status. onResult completes the Void task with null when
 * the status succeeds, or fails it with an ApiException otherwise.
 */
package app.moduleinstall2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class RegisterCallback extends com.google.android.gms.common.api.internal.IStatusCallback.Stub {

  public final TaskCompletionSource<Void> taskSource;

  public RegisterCallback(ModuleInstallClient client, TaskCompletionSource<Void> taskSource) {

    this.taskSource = taskSource;
    // A null client is rejected with NullPointerException, and the client is not stored.
    Objects.requireNonNull(client);
  }

  @Override
  public final void onResult(Status status) {
    com.google.android.gms.common.api.internal.TaskUtil.trySetResultOrApiException(status, null, taskSource);
  }
}
