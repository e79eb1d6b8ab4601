package app.moduleinstall;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import app.moduleinstall2.ModuleInstallClient;

/**
 * Entry point for getting a {@link ModuleInstallManager}.
 *
 */
public final class ModuleInstall {

  /**
   * Returns a {@link ModuleInstallManager} to use for the given activity.
   *
   * @param activity The activity requesting module install.
   * @return A {@link ModuleInstallManager} for the given activity.
   */
  @NonNull
  public static ModuleInstallManager getClient(@NonNull Activity activity) {
    // Each call builds a new client, so nothing is cached between calls.
    return new ModuleInstallClient(activity);
  }

  /**
   * Returns a {@link ModuleInstallManager} for the given context.
   *
   * @param context The current context.
   * @return A {@link ModuleInstallManager} with the given context.
   */
  @NonNull
  public static ModuleInstallManager getClient(@NonNull Context context) {
    // Same as the activity overload, but bound to a plain context; each call returns a new
    // instance.
    return new ModuleInstallClient(context);
  }

}
