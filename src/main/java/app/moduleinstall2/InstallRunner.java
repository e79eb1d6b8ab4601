/*
 * Remote call for installModules without a listener. The framework runs it with the connected
 * ModuleInstallServiceClient and the call's TaskCompletionSource, and it sends the request through
 * sendModuleRequest, wired to an InstallCallback on that source.
 */
package app.moduleinstall2;

import android.os.RemoteException;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class InstallRunner implements com.google.android.gms.common.api.internal.RemoteCall {

  public final ApiFeatureRequest request;
  public final ModuleInstallClient client;

  public InstallRunner(ModuleInstallClient client,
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
    // No status listener is passed, so the task completes only through the callback's
    // onModuleInstallResult.
    InstallCallback callback = new InstallCallback(client, source);
    ((ModuleInstallServiceProxy) gmsClient.getService())
        .sendModuleRequest(callback, request, null);
  }
}
