package app.moduleinstall2;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

/**
 * Binder interface for status updates pushed from the service during an install.
 */
public interface IModuleInstallStatusListener extends IInterface {

  /**
   * Called when the status of the install changes.
   *
   * @param update The status update for the request.
   * @throws RemoteException On a remote failure.
   */
  void onStatusUpdate(ModuleInstallStatusUpdate update) throws RemoteException;

}
