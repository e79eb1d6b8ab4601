/*
 * Sends the install request to the module install service together with the status listener
 * holder, in a single call. The InstallAndListenCallback gets the shared response reference and
 * the task's completion source. ResponseExtractor later reads that reference once this task
 * succeeds, so both must be built with the same AtomicReference.
 */
package app.moduleinstall2;

import android.os.RemoteException;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.moduleinstall.ModuleInstallStatusListener;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Registers the status listener with the service and sends the install request; the response is
 * kept in the reference for ResponseExtractor.
 */
public final class InstallAndListenRunner implements com.google.android.gms.common.api.internal.RemoteCall {

  public final ModuleInstallClient client;
  /**
   * Shared with ResponseExtractor; only the callback built in accept is given it to fill.
   */
  public final AtomicReference<ModuleInstallResponse> responseRef;
  public final ModuleInstallStatusListener listener;
  public final ApiFeatureRequest request;
  /**
   * Given to the service with the request; UnregisterListenerRunner takes a holder of this type
   * when the listener is removed.
   */
  public final ModuleInstallStatusListenerHolder holder;

  public InstallAndListenRunner(ModuleInstallClient client,
      AtomicReference<ModuleInstallResponse> responseRef,
      ModuleInstallStatusListener listener,
      ApiFeatureRequest request,
      ModuleInstallStatusListenerHolder holder) {
    this.client = client;
    this.responseRef = responseRef;
    this.listener = listener;
    this.request = request;
    this.holder = holder;
  }

  @Override
  public final void accept(Object serviceClient,
      Object taskSource) throws RemoteException {
    TaskCompletionSource source = (TaskCompletionSource) taskSource;
    BaseGmsClient gmsClient = (ModuleInstallServiceClient) serviceClient;
    InstallAndListenCallback callback = new InstallAndListenCallback(client, responseRef, source, listener);
    ((ModuleInstallServiceProxy) gmsClient.getService())
        .sendModuleRequest(callback, request, holder);
  }
}
