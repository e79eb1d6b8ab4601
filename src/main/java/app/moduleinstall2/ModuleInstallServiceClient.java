/*
 * GmsClient that binds to the module install service and wraps its binder as a
 * ModuleInstallServiceProxy. When connecting, the framework reads the descriptor, start action and
 * minimum APK version returned here, then passes the binder to createServiceInterface. Runners
 * reach the proxy through getService().
 */
package app.moduleinstall2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * ModuleInstall services client.
 */
public final class ModuleInstallServiceClient extends com.google.android.gms.common.internal.GmsClient<ModuleInstallServiceProxy> {

  public ModuleInstallServiceClient(Context context,
      Looper looper,
      com.google.android.gms.common.internal.ClientSettings clientSettings,
      com.google.android.gms.common.api.internal.ConnectionCallbacks connectionCallbacks,
      com.google.android.gms.common.api.internal.OnConnectionFailedListener connectionFailedListener) {
    // The third argument is GmsClient's service id.
    super(context, looper, 308,
          clientSettings, connectionCallbacks, connectionFailedListener);
  }


  @Override
  public final Feature[] getApiFeatures() {
    return com.google.android.gms.internal.base.zav.zab;
  }

  @Override
  @NonNull
  protected final String getServiceDescriptor() {
    // Must match the descriptor used in createServiceInterface and by ModuleInstallServiceProxy,
    // or the local-interface lookup below finds nothing.
    return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
  }

  @Override
  @NonNull
  protected final String getStartServiceAction() {
    return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
  }

  @Override
  protected final boolean getUseDynamicLookup() {
    return true;
  }

  @Override
  public final boolean usesClientTelemetry() {
    return true;
  }

  @Override
  public final int getMinApkVersion() {
    return 17895000;
  }

  @Override
  @Nullable
  protected final ModuleInstallServiceProxy createServiceInterface(IBinder binder) {
    // A null binder yields null instead of a proxy.
    if (binder == null) {
      return null;
    }
    IInterface iInterface =
        binder.queryLocalInterface(
            "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
    // A binder in the same process returns its local object, which is reused directly; a remote
    // binder is wrapped in a new proxy.
    if (iInterface instanceof ModuleInstallServiceProxy) {
      return (ModuleInstallServiceProxy) iInterface;
    } else {
      return new ModuleInstallServiceProxy(binder);
    }
  }


}
