// Stand-in for Google Play services' module-install service (a module inside the Play services
// app, on a device), which can't be had here. A bound service answering IModuleInstallService's
// binder calls from what each request names: which of the requested features are installed
// (features it does not know are unknown modules), an install (with its status updates to the
// listener), an install intent, a deferred install, a release, and unregistering a listener.
package playservices

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate

class ModuleInstallService : Service() {
  override fun onBind(intent: Intent): IBinder = Modules()

  inner class Modules : Binder() {
    /** The modules the device can install, and those installed or deferred. */
    val known = mutableSetOf("barcode", "face", "translate")
    val installed = mutableSetOf<String>()
    val deferred = mutableSetOf<String>()
    private var sessions = 0

    private inner class Request(val modules: List<String>, val urgent: Boolean)

    private fun readRequest(data: Parcel): Request? {
      if (data.readInt() == 0) return null
      var features = emptyList<Feature>()
      var urgent = false
      val end = SafeParcelReader.validateObjectHeader(data)
      while (data.dataPosition() < end) {
        val header = SafeParcelReader.readHeader(data)
        when (SafeParcelReader.getFieldId(header)) {
          1 -> features = SafeParcelReader.createTypedList(data, header, Feature.CREATOR)
          2 -> urgent = SafeParcelReader.readBoolean(data, header)
          else -> SafeParcelReader.skipUnknownField(data, header)
        }
      }
      return Request(features.map { it.name }, urgent)
    }

    private fun call(binder: IBinder?, descriptor: String, code: Int, vararg values: Parcelable) {
      binder ?: return
      val data = Parcel.obtain()
      try {
        data.writeInterfaceToken(descriptor)
        for (value in values) {
          data.writeInt(1)
          value.writeToParcel(data, 0)
        }
        binder.transact(code, data, null, FLAG_ONEWAY)
      } finally {
        data.recycle()
      }
    }

    private fun callbacks(binder: IBinder, code: Int, vararg values: Parcelable) = call(binder, CALLBACKS, code, Status.RESULT_SUCCESS, *values)

    private fun statusCallback(binder: IBinder) = call(binder, STATUS_CALLBACK, 1, Status.RESULT_SUCCESS)

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
      if (code == INTERFACE_TRANSACTION) return super.onTransact(code, data, reply, flags)
      data.enforceInterface(SERVICE)
      val callback = data.readStrongBinder()
      when (code) {
        1 -> {
          val modules = readRequest(data)!!.modules
          val status = when {
            modules.any { it !in known } -> ModuleAvailabilityResponse.AvailabilityStatus.STATUS_UNKNOWN_MODULE
            installed.containsAll(modules) -> ModuleAvailabilityResponse.AvailabilityStatus.STATUS_ALREADY_AVAILABLE
            else -> ModuleAvailabilityResponse.AvailabilityStatus.STATUS_READY_TO_DOWNLOAD
          }
          callbacks(callback, 1, ModuleAvailabilityResponse(installed.containsAll(modules), status))
        }
        2 -> {
          val request = readRequest(data)!!
          val listener = data.readStrongBinder()
          if (!request.urgent) {
            deferred += request.modules
            callbacks(callback, 4)
          } else if (installed.containsAll(request.modules)) {
            callbacks(callback, 2, ModuleInstallResponse(0, true))
          } else {
            val session = ++sessions
            val missing = request.modules.filter { it !in installed }
            // Each missing module counts as a fixed 1000 bytes, and the install ends within this
            // call after one downloading and one completed update, unlike Play services, which
            // reports real download sizes as it works.
            val total = 1000L * missing.size
            for (state in listOf(ModuleInstallStatusUpdate.InstallState.STATE_DOWNLOADING, ModuleInstallStatusUpdate.InstallState.STATE_COMPLETED)) {
              call(listener, LISTENER, 1, ModuleInstallStatusUpdate(session, state, if (state == ModuleInstallStatusUpdate.InstallState.STATE_DOWNLOADING) 0L else total, total, 0))
            }
            installed += missing
            callbacks(callback, 2, ModuleInstallResponse(session, true))
          }
        }
        3 -> {
          val modules = readRequest(data)!!.modules
          val intent = if (installed.containsAll(modules)) null else PendingIntent.getActivity(
            this@ModuleInstallService, 0,
            Intent(INSTALL_ACTION).putExtra("modules", modules.toTypedArray()), PendingIntent.FLAG_IMMUTABLE,
          )
          callbacks(callback, 3, ModuleInstallIntentResponse(intent))
        }
        4 -> {
          val modules = readRequest(data)!!.modules
          installed -= modules.toSet()
          deferred -= modules.toSet()
          statusCallback(callback)
        }
        6 -> statusCallback(callback)
        else -> return super.onTransact(code, data, reply, flags)
      }
      reply?.writeNoException()
      return true
    }
  }

  companion object {
    const val SERVICE = "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService"
    const val CALLBACKS = "com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks"
    const val LISTENER = "com.google.android.gms.common.moduleinstall.internal.IModuleInstallStatusListener"
    const val STATUS_CALLBACK = "com.google.android.gms.common.api.internal.IStatusCallback"
    const val INSTALL_ACTION = "com.google.android.gms.moduleinstall.INSTALL_MODULES"
  }
}
