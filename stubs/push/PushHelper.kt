// Stand-in for Mindbox's push entry (imported as push.PushHelper; Mindbox is not served). It does
// the work on this device: a message with a title or text becomes a notification on the channel it
// creates, opening the activity whose link prefix matches the message's "url" (else the default
// activity); a push token is stored in shared preferences under its provider's name.
package push

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.huawei.hms.push.RemoteMessage

object PushHelper {
  const val TOKENS = "mindbox_push_tokens"

  fun handleMessage(
    context: Context,
    message: Any?,
    channelId: String,
    channelName: String,
    smallIcon: Int,
    defaultActivity: Class<out Activity>,
    channelDescription: String?,
    activities: Map<String, Class<out Activity>>?,
  ): Boolean {
    // Only Huawei RemoteMessage data is read here, and any other message gives false, though
    // Mindbox also takes Firebase messages.
    val data = (message as? RemoteMessage)?.dataOfMap ?: return false
    val title = data["title"]
    val text = data["text"]
    if (title == null && text == null) return false
    val url = data["url"]
    val target = activities?.entries?.firstOrNull { url != null && url.startsWith(it.key) }?.value ?: defaultActivity

    val manager = context.getSystemService(NotificationManager::class.java)!!
    manager.createNotificationChannel(
      NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT).apply { description = channelDescription },
    )
    val intent = Intent(context, target).setData(url?.let(Uri::parse)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    val id = (data["id"] ?: "$title$text").hashCode()
    val notification = NotificationCompat.Builder(context, channelId)
      .setSmallIcon(smallIcon)
      .setContentTitle(title)
      .setContentText(text)
      .setAutoCancel(true)
      .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE))
      .build()
    manager.notify(id, notification)
    return true
  }

  fun setPushToken(context: Context, token: String, provider: Any) {
    // The token is only stored on the device, under the provider object's class name; Mindbox also
    // sends it on to its service.
    context.getSharedPreferences(TOKENS, Context.MODE_PRIVATE).edit().putString(provider.javaClass.simpleName, token).apply()
  }
}
