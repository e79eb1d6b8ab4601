/*
 * Turns incoming binder transactions on the module install callbacks interface into
 * ModuleInstallCallback calls. zaa switches on the transaction code, unparcels the Status and, for
 * codes 1 to 3, a typed response from the data parcel. It then calls the matching method that a
 * subclass implements. Codes 1, 2, 3 and 4 map to availability, install, intent and status-only
 * results.
 */
package app.moduleinstall2;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

/**
 * Stub class for receiving various results of module install APIs.
 */
public abstract class ModuleInstallCallbackStub extends com.google.android.gms.internal.base.zab
    implements ModuleInstallCallback {

  /** Creates a stub bound to the module install callbacks descriptor. */
  public ModuleInstallCallbackStub() {
    super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks");
  }

  /**
   * Returns true once a known code has been dispatched. For any other code it returns false
   * without reading the parcel or calling a subclass method.
   */
  @Override
  protected final boolean zaa(int code, Parcel data, Parcel reply, int flags)
          throws RemoteException {
    switch (code) {
      // Reads must follow the sender's layout, Status first and then the response; reading them in
      // another order would unparcel the wrong type.
      case 1: {
        Status status = (Status) com.google.android.gms.internal.base.zac.zaa(data, Status.CREATOR);
        ModuleAvailabilityResponse response =
                (ModuleAvailabilityResponse) com.google.android.gms.internal.base.zac.zaa(data, ModuleAvailabilityResponse.CREATOR);
        com.google.android.gms.internal.base.zac.zab(data);
        onAvailabilityResult(status, response);
        break;
      }
      // Same layout as code 1, but the response is a ModuleInstallResponse, routed to
      // onModuleInstallResult.
      case 2: {
        Status status = (Status) com.google.android.gms.internal.base.zac.zaa(data, Status.CREATOR);
        ModuleInstallResponse response =
                (ModuleInstallResponse) com.google.android.gms.internal.base.zac.zaa(data, ModuleInstallResponse.CREATOR);
        com.google.android.gms.internal.base.zac.zab(data);
        onModuleInstallResult(status, response);
        break;
      }
      // Code 3 carries a ModuleInstallIntentResponse, routed to onIntentResult.
      case 3: {
        Status status = (Status) com.google.android.gms.internal.base.zac.zaa(data, Status.CREATOR);
        ModuleInstallIntentResponse response =
                (ModuleInstallIntentResponse) com.google.android.gms.internal.base.zac.zaa(data, ModuleInstallIntentResponse.CREATOR);
        com.google.android.gms.internal.base.zac.zab(data);
        onIntentResult(status, response);
        break;
      }
      // Code 4 carries only a Status, so no response is read before onStatusResult.
      case 4: {
        Status status = (Status) com.google.android.gms.internal.base.zac.zaa(data, Status.CREATOR);
        com.google.android.gms.internal.base.zac.zab(data);
        onStatusResult(status);
        break;
      }
      default:
        return false;
    }
    return true;
  }
}
