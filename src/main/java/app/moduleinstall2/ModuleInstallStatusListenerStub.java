package app.moduleinstall2;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

/**
 * Binder stub that receives status updates from the service.
 */
public abstract class ModuleInstallStatusListenerStub extends og.b_2
    implements IModuleInstallStatusListener {

  public ModuleInstallStatusListenerStub() {
    super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallStatusListener");
  }

  @Override
  public final boolean B6(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
    // Only code 1 is handled; others return false so the base class can handle them.
    switch (code) {
      case 1: {
        ModuleInstallStatusUpdate update =
            (ModuleInstallStatusUpdate) og.c_2.a(data, ModuleInstallStatusUpdate.CREATOR);
        og.c_2.d(data);
        onStatusUpdate(update);
        break;
      }
      default:
        return false;
    }
    return true;
  }
}
