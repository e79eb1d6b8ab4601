/*
 * Handles the install result on the listener path of installModules. A non-null response is kept
 * in the shared AtomicReference, and the task is completed with no value, or with an ApiException
 * on failure. The status listener is then unregistered once the status fails or the response's
 * zaa() is true.
 */
package app.moduleinstall2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.tasks.TaskCompletionSource;

import androidx.annotation.Nullable;

import app.moduleinstall.ModuleInstallStatusListener;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class InstallAndListenCallback extends ModuleInstallCallbackAdapter {

  public final TaskCompletionSource<ModuleInstallResponse> taskSource;
  public final ModuleInstallStatusListener listener;
  public final AtomicReference<ModuleInstallResponse> responseRef;
  public final ModuleInstallClient client;

  public InstallAndListenCallback(ModuleInstallClient client,
      AtomicReference<ModuleInstallResponse> responseRef,
      TaskCompletionSource<ModuleInstallResponse> taskSource,
      ModuleInstallStatusListener listener) {
    this.responseRef = responseRef;
    this.taskSource = taskSource;
    this.listener = listener;
    Objects.requireNonNull(client);
    this.client = client;
  }

  @Override
  public final void onModuleInstallResult(Status status, @Nullable ModuleInstallResponse response) {
    // Stored before the task is completed, so the reference is already set when that task's
    // success continuations run. A null response leaves any earlier value in place.
    if (response != null) {
      responseRef.set(response);
    }
    // The task itself carries null, so the response is available only through responseRef.
    com.google.android.gms.common.api.internal.TaskUtil.trySetResultOrApiException(status, null, taskSource);
    // Example: a successful status with a null response leaves the listener registered.
    if (!status.isSuccess() || (response != null && response.zaa())) {
      // The key uses the same listener and class simple name as the registration made in
      // installModules, so it targets that registration.
      client.doUnregisterEventListener(
          com.google.android.gms.common.api.internal.ListenerHolders.createListenerKey(listener,
              ModuleInstallStatusListener.class.getSimpleName()),
          27306);
    }
  }

}
