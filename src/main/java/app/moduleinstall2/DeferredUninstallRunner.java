/*
 * Remote call used by deferInstall. When the framework runs it with the connected
 * ModuleInstallServiceClient and the call's TaskCompletionSource, it sends the stored request
 * through sendModuleRequest with a StatusCallback that completes that source.
 */
package app.moduleinstall2;

import android.os.RemoteException;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DeferredUninstallRunner implements com.google.android.gms.common.api.internal.RemoteCall {

  public final ApiFeatureRequest request;
  public final ModuleInstallClient client;

  public DeferredUninstallRunner(ModuleInstallClient client,
      ApiFeatureRequest request) {
    this.client = client;
    this.request = request;
  }

  @Override
  public final void accept(Object serviceClient,
      Object taskSource) throws RemoteException {
    ModuleInstallClient client = this.client;
    TaskCompletionSource source = (TaskCompletionSource) taskSource;
    BaseGmsClient gmsClient = (ModuleInstallServiceClient) serviceClient;
    // No status listener is passed, so the outcome reaches the task only through the callback's
    // onStatusResult.
    StatusCallback callback = new StatusCallback(client, source);
    ((ModuleInstallServiceProxy) gmsClient.getService())
        .sendModuleRequest(callback, request, null);
  }
}
