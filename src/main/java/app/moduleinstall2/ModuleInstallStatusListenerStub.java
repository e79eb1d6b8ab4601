/*
 * Decodes binder transactions on the status listener interface. Transaction code 1 carries one
 * ModuleInstallStatusUpdate, which is unparcelled and passed to onStatusUpdate of a subclass such
 * as ModuleInstallStatusListenerHolder.
 */
package app.moduleinstall2;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

public abstract class ModuleInstallStatusListenerStub extends com.google.android.gms.internal.base.zab
    implements IModuleInstallStatusListener {

  public ModuleInstallStatusListenerStub() {
    super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallStatusListener");
  }

  @Override
  protected final boolean zaa(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
    switch (code) {
      case 1: {
        ModuleInstallStatusUpdate update =
            (ModuleInstallStatusUpdate) com.google.android.gms.internal.base.zac.zaa(data, ModuleInstallStatusUpdate.CREATOR);
        com.google.android.gms.internal.base.zac.zab(data);
        onStatusUpdate(update);
        break;
      }
      default:
        // Any other code returns false, with no parcel read and no callback.
        return false;
    }
    return true;
  }
}
