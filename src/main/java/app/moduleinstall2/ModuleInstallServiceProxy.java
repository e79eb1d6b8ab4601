package app.moduleinstall2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

/** Proxy to the IModuleInstallService binder. */
public final class ModuleInstallServiceProxy extends og.a_2 implements IInterface {


  /** Creates a new interface on a given {@link IBinder}. */
  public ModuleInstallServiceProxy(IBinder iBinder) {
    // Descriptor must match the one checked by ModuleInstallServiceClient.x.
    super(iBinder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
  }

  /**
   * Calls the {@code areModulesAvailable} method on the implementing Service.
   *
   * @param callback callback to receive the response
   * @param apiFeatureRequest the list of modules requested
   * @throws RemoteException on transport error
   */
  public final void areModulesAvailable(
          ModuleInstallCallback callback,  ApiFeatureRequest apiFeatureRequest)
          throws RemoteException {
    // Every call writes the callback first and the request second; the service reads arguments in
    // that order.
    Parcel data = r();
    og.c_2.c(data, callback);
    og.c_2.b(data, apiFeatureRequest);
    // Transaction code 1; codes must match the service side, which is why they differ from method
    // order.
    R4(1, data);
  }

  /**
   * Calls the {@code sendModuleRequest} method on the implementing Service.
   *
   * @param callback callback to receive the response and status
   * @param apiFeatureRequest the list of modules requested
   * @param listener callback to receive the status update
   * @throws RemoteException on transport error
   */
  public final void sendModuleRequest(
          ModuleInstallCallback callback,
           ApiFeatureRequest apiFeatureRequest,
           IModuleInstallStatusListener listener)
          throws RemoteException {
    // A null listener is written for plain install and uninstall calls.
    Parcel data = r();
    og.c_2.c(data, callback);
    og.c_2.b(data, apiFeatureRequest);
    // The status listener follows the request, so argument order matters here too.
    og.c_2.c(data, listener);

    // Code 2 carries install, uninstall and install-with-listener calls; the request itself
    // separates them.
    R4(2, data);
  }

  /**
   * Calls the {@code getInstallIntent} method on the implementing Service.
   *
   * @param callback callback to receive the response and status
   * @param apiFeatureRequest the list of modules requested
   * @throws RemoteException on transport error
   */
  public final void getInstallIntent(
          ModuleInstallCallback callback,
           ApiFeatureRequest apiFeatureRequest)
          throws RemoteException {
    Parcel data = r();
    og.c_2.c(data, callback);
    og.c_2.b(data, apiFeatureRequest);
    R4(3, data);
  }

  /**
   * Calls the {@code deferredInstall} method on the implementing Service.
   *
   * @param callback callback to receive the status update
   * @param apiFeatureRequest the list of modules requested
   * @throws RemoteException on transport error
   */
  public final void deferredInstall(
          com.google.android.gms.common.api.internal.k_2 callback,
           ApiFeatureRequest apiFeatureRequest)
          throws RemoteException {
    Parcel data = r();
    og.c_2.c(data, callback);
    og.c_2.b(data, apiFeatureRequest);
    // Code 4 takes a generic status callback rather than a ModuleInstallCallback.
    R4(4, data);
  }

  /**
   * Calls the {@code registerStatusListener} method on the implementing Service.
   *
   * @param callback callback to receive the status update
   * @param listener callback to receive the status update
   * @throws RemoteException on transport error
   */
  public final void registerStatusListener(
           com.google.android.gms.common.api.internal.k_2 callback,
           IModuleInstallStatusListener listener)
          throws RemoteException {
    Parcel data = r();
    og.c_2.c(data, callback);
    og.c_2.c(data, listener);
    // Code 6; code 5 is not used by this proxy.
    R4(6, data);
  }

}
