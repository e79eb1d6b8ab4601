package app.moduleinstall2;

import android.content.Context;
import android.os.Looper;

public final class ModuleInstallClientFactory extends sf.a_2.a_3 {

  /**
   * The options are cast but unused; the service client needs only the connection arguments.
   */
  @Override
  public final sf.a_2.f_2 c(Context context,
      Looper looper,
      com.google.android.gms.common.internal.f_2 clientSettings,
      Object moduleInstallOptions,
      com.google.android.gms.common.api.internal.f_2 connectionCallbacks,
      com.google.android.gms.common.api.internal.p_2 connectionFailedListener) {
    // Throws ClassCastException when a different options type is passed.
    sf.a_2.d_2.d_3 options = (sf.a_2.d_2.d_3) moduleInstallOptions;
    return new ModuleInstallServiceClient(context, looper,
        clientSettings, connectionCallbacks, connectionFailedListener);
  }

}
