/*
 * Exercises the plugin through its Flutter message channels. Setup launches MainActivity, wraps
 * its engine's Dart executor in DartSide and lets it idle. call sends a message for one method on
 * the LorriRioApi channel, encoded with LorriRioApi.codec, and returns the decoded reply list. A
 * success reply carries the value as its only element, while a failure reply puts the exception's
 * simple class name first. The tests cover the NFC checks, the failure each SDK operation meets
 * when launched here, routing of a cancelled activity result by request code, and InitCallback's
 * mapping to Result.
 */
package app.veltavik

import DartSide
import ServiceHosts
import android.app.Activity
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import apps.yclients1.MainActivity
import io.flutter.embedding.engine.FlutterEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNfcAdapter
import unnamed.AuthorizeParamsDTO
import unnamed.GetTranParamsDTO
import unnamed.LorriRioApi
import unnamed.PaymentMethodEnum
import unnamed.PaymentParamsDTO
import unnamed.RemoveParamsDTO
import unnamed.ReverseParamsDTO
import unnamed.SendReceiptParamsDTO
import unnamed.SignUpParams
import unnamed.UpdateConfigParamsDTO
import unnamed.UpdateTransactionParamsDTO

@RunWith(RobolectricTestRunner::class)
class VeltaVikPluginTest {
  private lateinit var activity: MainActivity
  private lateinit var dart: DartSide

  @Before
  fun start() {
    ServiceHosts.install()
    activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // idle lets pending engine work settle before any message is sent.
    dart = DartSide(activity.flutterEngine.dartExecutor)
    dart.idle()
  }

  private fun call(method: String, vararg args: Any?) =
    dart.message("dev.flutter.pigeon.two_can.LorriRioApi.$method", LorriRioApi.codec, args.toList())

  @Test
  fun nfcChecksAnswerFromTheDevicesNfcState() {
    ShadowNfcAdapter.setNfcHardwareExists(true)
    shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
    // Support follows the NFC hardware and feature flags set above; enabled stays false until the
    // adapter itself is enabled.
    assertEquals(listOf(true), call("isNfcSupported"))
    assertEquals(listOf(false), call("isNfcEnabled"))
    shadowOf(NfcAdapter.getDefaultAdapter(activity)).setEnabled(true)
    assertEquals(listOf(true), call("isNfcEnabled"))
  }

  @Test
  fun initializeAnswersWithTheSdksLoadFailure() {
    val error = call("initialize")
    // The SDK cannot be loaded in tests, so initialize answers with a NoClassDefFoundError.
    assertEquals("NoClassDefFoundError", error[0])
  }

  @Test
  fun eachSdkOperationAnswersWithTheFailureItsLaunchMeets() {
    val operations = mapOf(
      "signUp" to SignUpParams("owner@example.com", "123456", "secret"),
      "remove" to RemoveParamsDTO("reg-1"),
      "authorize" to AuthorizeParamsDTO("reg-1"),
      "payment" to PaymentParamsDTO(Amount = "150.50", PaymentMethod = PaymentMethodEnum.CARD, RegId = "reg-1"),
      "reverse" to ReverseParamsDTO(Amount = "150.50", RegId = "reg-1", TransactionId = "tx-1"),
      "updateConfig" to UpdateConfigParamsDTO("reg-1"),
      "sendReceipt" to SendReceiptParamsDTO("owner@example.com", null, "reg-1", "tx-1"),
      "getHistory" to GetTranParamsDTO("reg-1", 1, 10, null, null),
      "updateTransaction" to UpdateTransactionParamsDTO("reg-1", "tx-1", null),
    )
    // Every operation is expected to fail the same way here; the method name labels whichever
    // assertion fails.
    for ((method, params) in operations) {
      val answer = call(method, params)
      assertEquals(method, "ArrayIndexOutOfBoundsException", answer[0])
    }
    // A reverse without Amount and TransactionId fails earlier, with a NullPointerException.
    assertEquals("NullPointerException", call("reverse", ReverseParamsDTO(RegId = "reg-1"))[0])
    // The sign-up password and code must not appear in any log line, even though the calls failed.
    assertFalse("the password or code is logged", ShadowLog.getLogs().any { "secret" in it.msg || "123456" in it.msg })
  }

  @Test
  fun aCancelledResultIsRoutedByItsRequestCode() {
    val replies = mutableListOf<List<*>>()
    val codec = LorriRioApi.codec
    // Sent directly rather than through call, so the callback collects every reply made for this
    // message.
    dart.messenger.sendFromDart("dev.flutter.pigeon.two_can.LorriRioApi.signUp",
      codec.encodeMessage(listOf(SignUpParams("owner@example.com", null, "secret")))) { replies += codec.decodeMessage(it) as List<*> }
    dart.idle()
    val engine: FlutterEngine = activity.flutterEngine
    // The plugin claims the signUp request code, and the cancelled result adds a reply whose
    // second element carries "signUp not completed".
    assertTrue(engine.onActivityResult(RequestCode.signUp.code, Activity.RESULT_CANCELED, null))
    assertEquals(2, replies.size)
    assertTrue(replies[1][1].toString().contains("signUp not completed"))
    // A code offset from signUp's by the number of RequestCode entries is expected to be claimed
    // by no handler.
    assertFalse(engine.onActivityResult(RequestCode.signUp.code + RequestCode.entries.size, Activity.RESULT_CANCELED, null))
  }

  @Test
  fun initCallbackReportsSuccessAndStatus() {
    val results = mutableListOf<Result<String>>()
    VeltaVikPlugin.InitCallback { results += it }.onSuccess()
    // onStatus reports a failure whose message includes the given status code, "code: 9013" here.
    VeltaVikPlugin.InitCallback { results += it }.onStatus(9013, "no key store")
    assertEquals("Softpos successfully initialized", results[0].getOrNull())
    assertTrue(results[1].exceptionOrNull()!!.message!!.contains("code: 9013"))
  }
}
