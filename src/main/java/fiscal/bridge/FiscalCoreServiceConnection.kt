/*
 * Binds to the fiscal core service and exposes its FiscalCore binder interface once the connection
 * is made. bindFiscalCore first builds an explicit intent carrying lang and env extras. It then
 * tries to start the service in the foreground and after that binds to it; the interface appears
 * only later, when onServiceConnected fires. disconnect unbinds the same connection, and it is
 * valid only after a successful bind.
 */
package fiscal.bridge

import android.content.ComponentName
import android.content.Context
import android.os.IBinder
import fiscalcore.FiscalCore
import fiscalcore.FiscalCoreExceptionCallback
import io.flutter.Log

/**
 * The class is both the Context used to bind and the ServiceConnection that receives the
 * callbacks, so bind and unbind both go through this object.
 */
open class FiscalCoreServiceConnection(context: Context?) :
    android.content.ContextWrapper(context), android.content.ServiceConnection {

    companion object {
        const val TAG: String = "FCServiceConnection"
        const val ACTION = "com.multisoft.drivers.fiscalcore.IFiscalCore"
        const val PACKAGE_NAME = "com.multisoft.drivers.fiscalcore"
        const val SERVICE_CLASS_NAME = "com.multisoft.fiscalcore"
    }

    private var lastMessage: String? = null
    /**
     * This stays null until onServiceConnected runs. onServiceDisconnected does not clear it, so
     * after the service process dies it still refers to the old binder.
     */
    var fiscalCore: FiscalCore? = null

    fun getLastMessage(): String? {
        return lastMessage
    }

    fun setLastMessage(message: String?) {
        lastMessage = message
    }

    /**
     * Android throws IllegalArgumentException from unbindService if this connection was never
     * bound or was already unbound.
     */
    fun disconnect() {
        unbindService(this)
    }

    fun bindFiscalCore(lang: String?, env: String?) {
        try {
            val intent = android.content.Intent(ACTION)
            intent.setPackage(PACKAGE_NAME)
            // Setting both the package and the component makes the intent explicit, so it can
            // match only that one service.
            intent.component =
                android.content.ComponentName(PACKAGE_NAME, SERVICE_CLASS_NAME)
            val bundle = android.os.Bundle()
            bundle.putString("lang", lang)
            bundle.putString("env", env)
            intent.putExtras(bundle)
            Log.i(TAG, "check vesrion: ${android.os.Build.VERSION.SDK_INT}")
            Log.i(TAG, "Start foreground service")
            // Starting as a foreground service keeps it alive beyond the binding; on Android 8 and
            // later the service must call startForeground soon after. A refused start (a
            // background-start restriction) is logged and binding goes on.
            try {
                Log.i(TAG, "Started foreground service: ${startForegroundService(intent)}")
            } catch (e: RuntimeException) {
                Log.e(TAG, "error starting the fiscal core service", e)
            }
            // BIND_AUTO_CREATE creates the service if it is not running. A false result is not
            // logged, so only success shows up in the log.
            val serviceStarted = bindService(
                intent, this,
                Context.BIND_AUTO_CREATE
            )
            if (serviceStarted) {
                Log.i(TAG, "Service bound successfully")
            }
        } catch (e: Throwable) {
            Log.e(TAG, "error binding the fiscal core service", e)
        }
    }


    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        Log.i(TAG, "onServiceConnected")
        fiscalCore = FiscalCore.Stub.asInterface(service)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        Log.i(TAG, "onServiceDisconnected")
    }

    /**
     * This callback records the message through setLastMessage and nothing else.
     */
    private val callback: FiscalCoreExceptionCallback = object : FiscalCoreExceptionCallback.Stub() {
        override fun reportException(
            errCode: Int,
            message: String,
            extErrCode: Int,
            stackTrace: String
        ) {
            setLastMessage(message)
        }
    }
}
