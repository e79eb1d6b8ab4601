// Stand-in for the Flutter engine's io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
// (host not served).
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import io.flutter.plugin.common.PluginRegistry.ActivityResultListener;

public interface ActivityPluginBinding {
  Activity getActivity();

  void addActivityResultListener(ActivityResultListener listener);

  void removeActivityResultListener(ActivityResultListener listener);
}
