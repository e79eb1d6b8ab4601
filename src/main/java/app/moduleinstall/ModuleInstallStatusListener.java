package app.moduleinstall;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

import androidx.annotation.NonNull;

/**
 * Listener for the status of module installs.
 *
 */
public interface ModuleInstallStatusListener {

  /**
   * Receives an update to the status of a module install.
   *
   * @param update An update to the progress of a module install.
   */
  void onStatusUpdate(@NonNull ModuleInstallStatusUpdate update);
}
