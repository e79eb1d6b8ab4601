// The host's part for the MSPos and fiscal jobs: installs the stand-ins of the terminal service
// app and the fiscal register driver app (stubs/) on the Robolectric device, so that binding by the
// intents that the app's code builds reaches them.
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import com.elnodex.smartskypos.TerminalService
import com.multisoft.fiscalcore.FiscalCoreService
import fiscal.bridge.FiscalCoreServiceConnection
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Both fields are set only by install; reading either one earlier throws
 * UninitializedPropertyAccessException.
 */
object ServiceHosts {
  lateinit var terminal: TerminalService.SmartSkyPos
  lateinit var register: FiscalCoreService.Register

  /**
   * Creates the service, takes its binder from onBind, and maps the intent to that binder on the
   * shadow application, so bindService with an equal intent connects to it. The intent must carry
   * a package, or the !! throws.
   */
  private fun <T : Service> bind(intent: Intent, type: Class<T>): IBinder {
    val binder = Robolectric.buildService(type, intent).create().get().onBind(intent)!!
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
      intent, ComponentName(intent.`package`!!, type.name), binder,
    )
    return binder
  }

  fun install() {
    terminal = bind(Intent("com.elnodex.smartskypos.ISmartSkyPos").setPackage("com.elnodex.smartskypos"), TerminalService::class.java)
      as TerminalService.SmartSkyPos
    // Built from the action, package and component constants of FiscalCoreServiceConnection. The
    // ComponentName given to the shadow names FiscalCoreService's own class.
    val fiscal = Intent(FiscalCoreServiceConnection.ACTION).setPackage(FiscalCoreServiceConnection.PACKAGE_NAME)
      .setComponent(ComponentName(FiscalCoreServiceConnection.PACKAGE_NAME, FiscalCoreServiceConnection.SERVICE_CLASS_NAME))
    register = bind(fiscal, FiscalCoreService::class.java) as FiscalCoreService.Register
  }
}
