/*
 * Runs the remote call that asks the module install service whether the modules in the request are
 * available. It builds an AvailabilityCallback from the client and the task's completion source
 * and passes it with the request to the service proxy.
 */
package app.moduleinstall2;

import android.os.RemoteException;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Asks the service whether the requested modules are installed.
 */
public final class AvailabilityRunner implements com.google.android.gms.common.api.internal.RemoteCall {

  public final ApiFeatureRequest request;
  public final ModuleInstallClient client;

  public AvailabilityRunner(ModuleInstallClient client,
      ApiFeatureRequest request) {
    this.client = client;
    this.request = request;
  }

  @Override
  public final void accept(Object serviceClient,
      Object taskSource) throws RemoteException {
    ModuleInstallClient client = this.client;
    TaskCompletionSource source = (TaskCompletionSource) taskSource;
    // serviceClient must be a ModuleInstallServiceClient and taskSource a TaskCompletionSource;
    // anything else throws ClassCastException.
    BaseGmsClient gmsClient = (ModuleInstallServiceClient) serviceClient;
    AvailabilityCallback callback = new AvailabilityCallback(client, source);
    ((ModuleInstallServiceProxy) gmsClient.getService())
        .areModulesAvailable(callback, request);
  }
}
