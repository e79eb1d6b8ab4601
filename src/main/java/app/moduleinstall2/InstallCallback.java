/*
 * Completes the task of an installModules call made without a listener. The service's
 * ModuleInstallResponse becomes the result on a successful status; otherwise the task fails with
 * an ApiException built from the status.
 */
package app.moduleinstall2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.tasks.TaskCompletionSource;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class InstallCallback extends ModuleInstallCallbackAdapter {

  public final TaskCompletionSource<ModuleInstallResponse> taskSource;

  public InstallCallback(ModuleInstallClient client,
      TaskCompletionSource<ModuleInstallResponse> taskSource) {

    this.taskSource = taskSource;
    // A null client is rejected with NullPointerException, and the client is not kept.
    Objects.requireNonNull(client);
  }

  @Override
  public final void onModuleInstallResult(Status status, @Nullable ModuleInstallResponse response) {
    com.google.android.gms.common.api.internal.TaskUtil.trySetResultOrApiException(status, response, taskSource);
  }

}
