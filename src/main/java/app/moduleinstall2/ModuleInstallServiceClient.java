package app.moduleinstall2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import i.NonNull;
import i.Nullable;

/**
 * ModuleInstall services client.
 */
public final class ModuleInstallServiceClient extends com.google.android.gms.common.internal.i_2 {

  public ModuleInstallServiceClient(Context context,
      Looper looper,
      com.google.android.gms.common.internal.f_2 clientSettings,
      com.google.android.gms.common.api.internal.f_2 connectionCallbacks,
      com.google.android.gms.common.api.internal.p_2 connectionFailedListener) {
    // 308 is passed to the base client as this service's identifier.
    super(context, looper, 308,
          clientSettings, connectionCallbacks, connectionFailedListener);
  }


  @Override
  public final Feature[] A() {
    // Features the service must support, taken from the shared constant also used by each call
    // builder.
    return og.s_2.b;
  }

  @Override
  @NonNull
  public final String L() {
    // Descriptor expected from the remote binder; it must match the one used in x and in the
    // proxy.
    return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
  }

  @Override
  @NonNull
  public final String M() {
    // Action of the intent used to bind to the service.
    return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
  }

  @Override
  public final boolean P() {
    return true;
  }

  @Override
  public final boolean a0() {
    return true;
  }

  @Override
  public final int r() {
    // Minimum remote version passed to the base client.
    return 17895000;
  }

  @Override
  @Nullable
  public final IInterface x(IBinder binder) {
    // A null binder yields null instead of a proxy.
    if (binder == null) {
      return null;
    }
    IInterface iInterface =
        binder.queryLocalInterface(
            "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
    // Reuses the local interface when the binder is in-process; otherwise wraps the remote binder.
    if (iInterface instanceof ModuleInstallServiceProxy) {
      return (ModuleInstallServiceProxy) iInterface;
    } else {
      return new ModuleInstallServiceProxy(binder);
    }
  }


}
