/*
 * Runs the remote call that releases the modules in the request. Its reply comes through a
 * RegisterCallback built from the client and the task's completion source.
 */
package app.moduleinstall2;

import android.os.RemoteException;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Tells the service that the app no longer needs the requested modules.
 */
public final class ReleaseRunner implements com.google.android.gms.common.api.internal.RemoteCall {

  public final ApiFeatureRequest request;
  public final ModuleInstallClient client;

  public ReleaseRunner(ModuleInstallClient client,
      ApiFeatureRequest request) {
    this.client = client;
    this.request = request;
  }

  @Override
  public final void accept(Object serviceClient,
      Object taskSource) throws RemoteException {
    ModuleInstallClient client = this.client;
    TaskCompletionSource source = (TaskCompletionSource) taskSource;
    // A wrong client or task source type fails here with ClassCastException.
    BaseGmsClient gmsClient = (ModuleInstallServiceClient) serviceClient;
    RegisterCallback callback = new RegisterCallback(client, source);
    ((ModuleInstallServiceProxy) gmsClient.getService())
        .releaseModules(callback, request);
  }
}
