// Stand-in for the Flutter engine's io.flutter.embedding.engine.plugins.PluginRegistry (host not
// served).
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
  void add(FlutterPlugin plugin);
}
