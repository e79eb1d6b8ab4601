/*
 * Binder-side status listener for installModules. Each onStatusUpdate from the service is wrapped
 * in a ModuleInstallStatusNotifier and handed to the ListenerHolder, which delivers it to the
 * app's ModuleInstallStatusListener on the holder's looper or executor.
 */
package app.moduleinstall2;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

public final class ModuleInstallStatusListenerHolder extends
        ModuleInstallStatusListenerStub {

  public final com.google.android.gms.common.api.internal.ListenerHolder listenerHolder;

  public ModuleInstallStatusListenerHolder(com.google.android.gms.common.api.internal.ListenerHolder listenerHolder) {
    this.listenerHolder = listenerHolder;
  }

  @Override
  public final void onStatusUpdate(ModuleInstallStatusUpdate update) {
    final ModuleInstallStatusNotifier notifier = new ModuleInstallStatusNotifier(this, update);
    listenerHolder.notifyListener(notifier);
  }
}
