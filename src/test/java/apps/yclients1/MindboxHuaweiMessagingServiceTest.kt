/*
 * Feeds intents to MindboxHuaweiMessagingService the way the push kit does and checks the outcome.
 * A message bundle must become a notification on the app's channel that opens MainActivity. A
 * token extra must be stored in the tokens preferences under the service's key.
 */
package apps.yclients1

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.huawei.hms.push.HmsMessageService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import push.PushHelper

@RunWith(RobolectricTestRunner::class)
class MindboxHuaweiMessagingServiceTest {
  private val context: Context = RuntimeEnvironment.getApplication()

  /** Starts the service as the push kit does, with the messaging action and the given extras. */
  private fun deliver(intent: Intent) {
    // create runs first; startCommand(0, 1) then passes no flags and start id 1.
    Robolectric.buildService(MindboxHuaweiMessagingService::class.java, intent.setAction(HmsMessageService.ACTION_MESSAGING_EVENT))
      .create().startCommand(0, 1)
  }

  @Test
  fun aPushMessageBecomesANotificationOnTheChannel() {
    val message = Bundle().apply { putString("title", "Скидка 10%"); putString("text", "Только сегодня") }
    deliver(Intent().putExtra("message", message))
    val notifications = context.getSystemService(NotificationManager::class.java)!!
    val manager = shadowOf(notifications)
    // The notification can appear after startCommand returns, so the test polls up to 500 × 10 ms,
    // about 5 s, before reading it.
    repeat(500) { if (manager.allNotifications.isEmpty()) Thread.sleep(10) }
    val notification = manager.allNotifications.single()
    assertEquals("huawei_app_channel", notification.channelId)
    // The channel must exist with this display name once the notification is shown.
    assertEquals("Персональные оповещения", notifications.getNotificationChannel("huawei_app_channel").name)
    assertEquals("Скидка 10%", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
    assertEquals("Только сегодня", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
    // Tapping the notification must start MainActivity.
    assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
  }

  @Test
  fun aNewTokenIsRegistered() {
    deliver(Intent().putExtra("token", "hms-token-1"))
    // The token must be stored under "MindboxHuawei" in PushHelper.TOKENS by the time startCommand
    // returns.
    assertEquals("hms-token-1", context.getSharedPreferences(PushHelper.TOKENS, Context.MODE_PRIVATE).getString("MindboxHuawei", null))
  }
}
