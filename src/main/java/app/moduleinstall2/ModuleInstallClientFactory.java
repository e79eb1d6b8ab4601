/*
 * Api.AbstractClientBuilder used as CLIENT_BUILDER. When the framework needs a connection for
 * ModuleInstallClient.API, it calls buildClient, which returns a ModuleInstallServiceClient bound
 * to the given context, looper, settings and callbacks.
 */
package app.moduleinstall2;

import android.content.Context;
import android.os.Looper;

public final class ModuleInstallClientFactory extends com.google.android.gms.common.api.Api.AbstractClientBuilder {

  @Override
  public final com.google.android.gms.common.api.Api.Client buildClient(Context context,
      Looper looper,
      com.google.android.gms.common.internal.ClientSettings clientSettings,
      Object moduleInstallOptions,
      com.google.android.gms.common.api.internal.ConnectionCallbacks connectionCallbacks,
      com.google.android.gms.common.api.internal.OnConnectionFailedListener connectionFailedListener) {
    // The options are only cast; an argument that is not NoOptions would throw ClassCastException.
    com.google.android.gms.common.api.Api.ApiOptions.NoOptions options = (com.google.android.gms.common.api.Api.ApiOptions.NoOptions) moduleInstallOptions;
    return new ModuleInstallServiceClient(context, looper,
        clientSettings, connectionCallbacks, connectionFailedListener);
  }

}
