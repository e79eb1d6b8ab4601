package app.moduleinstall;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.tasks.Task;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.common.api.OptionalModuleApi;

/** A client interface for checking and installing API modules. */
public interface ModuleInstallManager extends HasApiKey<Api.ApiOptions.NoOptions> {

  /**
   * Checks if the modules for the given set of APIs are available.
   *
   * @param apis A list of APIs, for which you are checking module availability.
   * @return A {@link Task} with the availability response for the requested APIs.
   */
  @NonNull
  Task<ModuleAvailabilityResponse> areModulesAvailable(@NonNull OptionalModuleApi... apis);

  /**
   * Returns a response with an intent that can be used to prompt installation of the modules
   * needed to use the specified APIs.
   *
   * @param apis A list of APIs, for which you are installing modules.
   * @return A {@link Task} with the install intent response for these APIs.
   */
  @NonNull
  Task<ModuleInstallIntentResponse> getInstallIntent(@NonNull OptionalModuleApi... apis);

  /**
   * Initiates the installation of the modules for the specified APIs.
   *
   * @param request The request including the APIs, for which you are installing modules.
   * @return A {@link Task} with the status of the module install request.
   */
  @NonNull
  Task<ModuleInstallResponse> installModules(@NonNull ModuleInstallRequest request);

  /**
   * Releases the modules for the specified APIs.
   *
   * @param apis A list of APIs, for which you are releasing modules.
   * @return A {@link Task} for the release request.
   */
  @NonNull
  Task<Void> releaseModules(@NonNull OptionalModuleApi... apis);

  /**
   * Unregisters a listener that receives updates on the status of module installs.
   *
   * @param listener A {@link ModuleInstallStatusListener} that was given with an install request.
   * @return A {@link Task} indicating if the listener was unregistered.
   */
  @NonNull
  Task<Boolean> unregisterListener(@NonNull ModuleInstallStatusListener listener);

  /**
   * Returns a task for deferring installation of the modules for the given APIs, taking the same
   * varargs API list as releaseModules.
   */
  @NonNull
  Task<Void> deferInstall(@NonNull OptionalModuleApi... apis);
}
