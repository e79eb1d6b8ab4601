/*
 * ListenerHolder.Notifier carrying one status update. The holder calls notifyListener with its
 * registered listener, which must be a ModuleInstallStatusListener because it is cast to that
 * type, and the update is passed on. onNotifyListenerFailed does nothing.
 */
package app.moduleinstall2;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

import app.moduleinstall.ModuleInstallStatusListener;

import java.util.Objects;

public final class ModuleInstallStatusNotifier implements
    com.google.android.gms.common.api.internal.ListenerHolder.Notifier {

  public final ModuleInstallStatusUpdate update;

  public ModuleInstallStatusNotifier(ModuleInstallStatusListenerHolder listenerStubHolder,
      ModuleInstallStatusUpdate update) {
    this.update = update;
    // The holder must be non-null but is not retained.
    Objects.requireNonNull(listenerStubHolder);
  }

  @Override
  public final void notifyListener(Object listener) {
    ((ModuleInstallStatusListener) listener).onStatusUpdate(update);
  }


  @Override
  public final void onNotifyListenerFailed() {
  }
}
