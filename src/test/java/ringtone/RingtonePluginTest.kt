/*
 * Calls the "ringtone" method channel from a DartSide on a started MainActivity, with sounds
 * supplied by MediaStoreHost. It checks listing by type with optional metadata, reading one
 * ringtone, and setting and reading a default. It also checks the picker round trip through
 * startActivityForResult, playback through MediaPlayer, and errors for missing or unknown
 * arguments.
 */
package ringtone

import DartSide
import MediaStoreHost
import ServiceHosts
import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import apps.yclients1.MainActivity
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class RingtonePluginTest {
  private lateinit var activity: MainActivity
  private lateinit var dart: DartSide
  /**
   * URI of the sound titled Atria.
   */
  private val first = "content://media/internal/audio/media/1"

  @Before
  fun start() {
    MediaStoreHost.install()
    ServiceHosts.install()
    activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    dart = DartSide(activity.flutterEngine.dartExecutor)
  }

  /**
   * Invokes a method and returns its decoded result; an error reply surfaces as FlutterException,
   * as aMissingRequiredArgumentAnswersWithAnError expects.
   */
  private fun call(method: String, args: Map<String, Any?>) = dart.method("ringtone", method, args)

  @Test
  fun listsTheRingtonesOfAType() {
    val all = call("getAllRingtones", mapOf("type" to "all", "withMetadata" to true)) as List<*>
    // Entries come back ordered by title, and withMetadata adds a metadata map to each.
    assertEquals(listOf("Atria", "Beep Once", "Cesium"), all.map { (it as Map<*, *>)["title"] })
    assertEquals("Beep Once", ((all[1] as Map<*, *>)["metadata"] as Map<*, *>)["title"])
    val alarms = call("getAllRingtones", mapOf("type" to "alarm")) as List<*>
    // Only the third sound is an alarm, and its entry's title is null.
    assertEquals(listOf(mapOf("uri" to "content://media/internal/audio/media/3", "title" to null)), alarms)
  }

  @Test
  fun getsOneRingtoneWithItsMetadata() {
    val ringtone = call("getRingtone", mapOf("ringtoneUri" to first)) as Map<*, *>
    assertEquals("Atria", ringtone["title"])
    assertEquals(2000L, (ringtone["metadata"] as Map<*, *>)["duration"])
  }

  @Test
  fun settingTheDefaultChangesWhatGettingItReturns() {
    // No default is set at first, so null comes back.
    assertNull(call("getDefaultUri", mapOf("type" to "ringtone")))
    call("setDefaultUri", mapOf("type" to "ringtone", "ringtoneUri" to first))
    assertEquals(first, call("getDefaultUri", mapOf("type" to "ringtone")))
  }

  @Test
  fun pickAnswersWithTheChosenUriOrNullWhenCancelled() {
    val picked = Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse(first))
    // The same round trip runs once for a pick and once for a cancel, and a cancel answers null.
    for ((code, data, expected) in listOf(Triple(Activity.RESULT_OK, picked, first), Triple(Activity.RESULT_CANCELED, null, null))) {
      // Starts at a marker string, so a null reply can be told apart from no reply.
      var answer: Any? = "none"
      val codec = StandardMethodCodec.INSTANCE
      dart.messenger.sendFromDart("ringtone", codec.encodeMethodCall(MethodCall("pickRingtone", mapOf("type" to "notification")))) {
        answer = codec.decodeEnvelope(it)
      }
      // Up to 100 tries 10 ms apart, idling the main looper, until the plugin has started the
      // picker activity.
      repeat(100) { if (shadowOf(activity).peekNextStartedActivityForResult() == null) { dart.idle(); Thread.sleep(10) } }
      val started = shadowOf(activity).nextStartedActivityForResult
      assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, started.intent.action)
      // receiveResult hands the result to the activity, and the following idle delivers the
      // plugin's reply.
      shadowOf(activity).receiveResult(started.intent, code, data)
      dart.idle()
      assertEquals(expected, answer)
    }
  }

  @Test
  fun playThenStop() {
    val players = mutableListOf<ShadowMediaPlayer>()
    // Keeps the shadow of every MediaPlayer created, so the test can read the player's state.
    ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
    assertNull(call("playRingtone", mapOf("ringtoneUri" to first)))
    assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
    assertNull(call("stopRingtone", emptyMap()))
    // After stop, any state other than STARTED is accepted.
    assertFalse(players.single().state == ShadowMediaPlayer.State.STARTED)
  }

  @Test
  fun aMissingRequiredArgumentAnswersWithAnError() {
    assertThrows(FlutterException::class.java) { call("playRingtone", emptyMap()) }
    // An unknown type, "bells", is rejected like a missing argument.
    assertThrows(FlutterException::class.java) { call("getAllRingtones", mapOf("type" to "bells")) }
  }
}
