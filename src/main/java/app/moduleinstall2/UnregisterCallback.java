/*
 * IStatusCallback used when removing a listener. onResult completes the Boolean task with TRUE
 * when the status succeeds and with an ApiException otherwise, so a success from this callback is
 * always TRUE.
 */
package app.moduleinstall2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class UnregisterCallback extends com.google.android.gms.common.api.internal.IStatusCallback.Stub {

  public final TaskCompletionSource<Boolean> taskSource;

  public UnregisterCallback(ModuleInstallClient client, TaskCompletionSource<Boolean> taskSource) {

    this.taskSource = taskSource;
    Objects.requireNonNull(client);
  }

  @Override
  public final void onResult(Status status) {
    com.google.android.gms.common.api.internal.TaskUtil.trySetResultOrApiException(status, Boolean.TRUE, taskSource);
  }
}
