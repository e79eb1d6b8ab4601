package app.moduleinstall2;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import androidx.annotation.Nullable;

/**
 * Callback interface for receiving the results of a module install API.
 */
public interface ModuleInstallCallback extends IInterface {

  /**
   * Called from {@code areModulesAvailable}.
   *
   * @param status The status of the request.
   * @param response The areModulesAvailable response.
   * @throws RemoteException On a remote failure.
   */
  void onAvailabilityResult(Status status, @Nullable ModuleAvailabilityResponse response)
          throws RemoteException;

  /**
   * Called from {@code installModules}.
   *
   * @param status The status of the request.
   * @param response The ModuleInstallResponse for the request.
   * @throws RemoteException On a remote failure.
   */
  void onModuleInstallResult(Status status, @Nullable ModuleInstallResponse response)
      throws RemoteException;

  /**
   * Called from {@code getInstallIntent}.
   *
   * @param status The status of the request.
   * @param response The ModuleInstallIntentResponse for the request.
   * @throws RemoteException On a remote failure.
   */
  void onIntentResult(Status status, @Nullable ModuleInstallIntentResponse response)
          throws RemoteException;

  /**
   * Called for requests that report only a status, such as {@code releaseModules}.
   *
   * @param status The status of the request.
   * @throws RemoteException On a remote failure.
   */
  void onStatusResult(Status status) throws RemoteException;

}
