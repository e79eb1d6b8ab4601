/*
 * Forwards Huawei push events to PushHelper. Each received message is handled on an IO-dispatched
 * coroutine, so onMessageReceived returns without waiting, and the helper's boolean result is only
 * logged. New tokens are passed on synchronously together with MindboxHuawei.
 */
package apps.yclients1

import android.util.Log

import push.PushHelper

import cloud.mindbox.mindbox_huawei.MindboxHuawei

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

import icons.AppIcons

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MindboxHuaweiMessagingService : HmsMessageService() {
	/**
	 * SupervisorJob keeps one failed message coroutine from cancelling the shared scope, so later
	 * messages can still launch.
	 */
	private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
	private val tag = "MindboxHuaweiService"

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		Log.d(tag, "Message received from MindBox")

		// Link prefixes and the activity that opens them
		val linkPatterns = mapOf(
			"https://mindbox.ru/" to MainActivity::class.java
		)

		scope.launch {
			Log.d(tag, "Handling remote message in coroutine")
			// Passes fixed channel strings, the notification icon, MainActivity as the default
			// target and the prefix map built above.
			val isHandled = PushHelper.handleMessage(
				applicationContext,
				remoteMessage,
				"huawei_app_channel",
				"Персональные оповещения",
				AppIcons.notificationIcon,
				MainActivity::class.java,
				"Персональные предложения и полезная информация",
				linkPatterns
			)

			if (!isHandled) {
				Log.d(tag, "Message was not handled by Mindbox")
			} else {
				Log.d(tag, "Message was successfully handled by Mindbox")
			}
		}
	}

	override fun onNewToken(token: String) {
		Log.d(tag, "New token received")
		PushHelper.setPushToken(applicationContext, token, MindboxHuawei)
	}
}
