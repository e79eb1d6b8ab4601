package app.moduleinstall2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

/** Proxy to the IModuleInstallService binder. */
public final class ModuleInstallServiceProxy extends com.google.android.gms.internal.base.zaa implements IInterface {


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
    Parcel data = zaa();
    com.google.android.gms.internal.base.zac.zad(data, callback);
    com.google.android.gms.internal.base.zac.zac(data, apiFeatureRequest);
    // Transaction code 1; codes must match the service side, which is why they differ from method
    // order.
    zac(1, data);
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
    Parcel data = zaa();
    com.google.android.gms.internal.base.zac.zad(data, callback);
    com.google.android.gms.internal.base.zac.zac(data, apiFeatureRequest);
    // The status listener follows the request, so argument order matters here too.
    com.google.android.gms.internal.base.zac.zad(data, listener);

    // Code 2 carries install, uninstall and install-with-listener calls; the request itself
    // separates them.
    zac(2, data);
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
    Parcel data = zaa();
    com.google.android.gms.internal.base.zac.zad(data, callback);
    com.google.android.gms.internal.base.zac.zac(data, apiFeatureRequest);
    zac(3, data);
  }

  /**
   * Calls the {@code releaseModules} method on the implementing Service.
   *
   * @param callback callback to receive the status update
   * @param apiFeatureRequest the list of modules requested
   * @throws RemoteException on transport error
   */
  public final void releaseModules(
          com.google.android.gms.common.api.internal.IStatusCallback callback,
           ApiFeatureRequest apiFeatureRequest)
          throws RemoteException {
    Parcel data = zaa();
    com.google.android.gms.internal.base.zac.zad(data, callback);
    com.google.android.gms.internal.base.zac.zac(data, apiFeatureRequest);
    // Code 4 takes a generic status callback rather than a ModuleInstallCallback.
    zac(4, data);
  }

  /**
   * Calls the {@code unregisterStatusListener} method on the implementing Service.
   *
   * @param callback callback to receive the status update
   * @param listener callback to receive the status update
   * @throws RemoteException on transport error
   */
  public final void unregisterStatusListener(
           com.google.android.gms.common.api.internal.IStatusCallback callback,
           IModuleInstallStatusListener listener)
          throws RemoteException {
    Parcel data = zaa();
    com.google.android.gms.internal.base.zac.zad(data, callback);
    com.google.android.gms.internal.base.zac.zad(data, listener);
    // Code 6; code 5 is not used by this proxy.
    zac(6, data);
  }

}
