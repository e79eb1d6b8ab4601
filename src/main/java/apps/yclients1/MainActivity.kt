/*
 * Starts the app as a Flutter activity. After the default engine setup done by super, it adds the
 * ringtone, fiscal and VeltaVik plug-ins to the engine, in that order.
 */
package apps.yclients1

import app.veltavik.VeltaVikPlugin
import fiscal.bridge.MsposPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import ringtone.RingtonePlugin

/** The app's start: the Flutter activity, which registers every plug-in with the engine. */
class MainActivity : FlutterActivity() {
	override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
		super.configureFlutterEngine(flutterEngine)
		flutterEngine.plugins.add(RingtonePlugin())
		flutterEngine.plugins.add(MsposPlugin())
		flutterEngine.plugins.add(VeltaVikPlugin())
	}
}
