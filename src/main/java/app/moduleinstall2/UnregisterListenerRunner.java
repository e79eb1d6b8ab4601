/*
 * Runs the remote call that removes the status listener in the holder from the service, with an
 * UnregisterCallback built from the client and the task's completion source.
 */
package app.moduleinstall2;

import android.os.RemoteException;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Unregisters the status listener of an install from the service. */
public final class UnregisterListenerRunner implements com.google.android.gms.common.api.internal.RemoteCall {

  public final ModuleInstallClient client;
  public final ModuleInstallStatusListenerHolder holder;

  public UnregisterListenerRunner(ModuleInstallClient client,
      ModuleInstallStatusListenerHolder holder) {
    this.client = client;
    this.holder = holder;
  }

  @Override
  public final void accept(Object serviceClient,
      Object taskSource) throws RemoteException {
    TaskCompletionSource source = (TaskCompletionSource) taskSource;
    BaseGmsClient gmsClient = (ModuleInstallServiceClient) serviceClient;
    // The callback gets the completion source; the holder goes to the service as is.
    UnregisterCallback callback = new UnregisterCallback(client, source);
    ((ModuleInstallServiceProxy) gmsClient.getService())
        .unregisterStatusListener(callback, holder);
  }
}
