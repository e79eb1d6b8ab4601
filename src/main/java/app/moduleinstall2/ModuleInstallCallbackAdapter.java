/*
 * Lets each concrete callback override only the one result it expects. ModuleInstallCallbackStub
 * dispatches incoming transactions to these methods by code, so a reply arriving under an
 * unexpected code ends in the throwing default here.
 */
package app.moduleinstall2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import androidx.annotation.Nullable;

/**
 * Base class for {@link ModuleInstallCallbackStub} whose methods throw
 * {@link UnsupportedOperationException} unless overridden.
 */
public class ModuleInstallCallbackAdapter extends ModuleInstallCallbackStub {

  /** @see ModuleInstallCallbackStub#onIntentResult(Status, ModuleInstallIntentResponse) */
  @Override
  public void onIntentResult(Status status, @Nullable ModuleInstallIntentResponse response) {
    // Reached when code 3 arrives at a callback that does not override it, such as
    // InstallCallback.
    throw new UnsupportedOperationException();
  }

  /**
   * @see ModuleInstallCallbackStub#onAvailabilityResult(Status, ModuleAvailabilityResponse)
   */
  @Override
  public void onAvailabilityResult(Status status, @Nullable ModuleAvailabilityResponse response) {
    // Reached when code 1 arrives at a callback other than one like AvailabilityCallback that
    // overrides it.
    throw new UnsupportedOperationException();
  }

  /** @see ModuleInstallCallbackStub#onModuleInstallResult(Status, ModuleInstallResponse) */
  @Override
  public void onModuleInstallResult(Status status, @Nullable ModuleInstallResponse response) {
    // Reached when code 2 arrives at a callback that handles no install result, such as
    // StatusCallback.
    throw new UnsupportedOperationException();
  }

  /** @see ModuleInstallCallbackStub#onStatusResult(Status) */
  @Override
  public void onStatusResult(Status status) {
    // Reached when code 4 arrives at a subclass that, like InstallCallback, does not override it.
    throw new UnsupportedOperationException();
  }

}
