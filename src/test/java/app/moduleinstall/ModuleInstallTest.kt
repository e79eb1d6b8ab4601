/*
 * Robolectric tests of the module-install flow. Each case puts a TaskCompletionSource into one of
 * the project's callbacks, sends the request through ModuleInstallServiceProxy to the
 * ModuleInstallService bound in connect, and then reads the task. The callbacks finish on the main
 * looper, which done() idles before checking completion. The service's installed and deferred sets
 * are the shared state: tests fill them before a request and inspect them afterwards to see what
 * the request changed. One case instead goes through the client from getClient and reaches Play
 * services itself.
 */
package app.moduleinstall

import android.content.Intent
import app.moduleinstall2.AvailabilityCallback
import app.moduleinstall2.InstallAndListenCallback
import app.moduleinstall2.InstallCallback
import app.moduleinstall2.IntentCallback
import app.moduleinstall2.ModuleInstallClient
import app.moduleinstall2.ModuleInstallServiceProxy
import app.moduleinstall2.ModuleInstallStatusListenerHolder
import app.moduleinstall2.RegisterCallback
import app.moduleinstall2.StatusCallback
import app.moduleinstall2.UnregisterCallback
import app.until
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.OptionalModuleApi
import com.google.android.gms.common.api.internal.ListenerHolders
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import playservices.ModuleInstallService

/**
 * Play services' own availability checks refuse a stand-in, so the jobs run through the
 * project's proxy and callbacks, against the module-install service stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleInstallTest {
  private lateinit var client: ModuleInstallClient
  private lateinit var proxy: ModuleInstallServiceProxy
  /**
   * The binder returned by onBind, whose installed and deferred sets the tests read and change
   * directly.
   */
  private lateinit var service: ModuleInstallService.Modules

  /**
   * Each name becomes a Feature of version 1; with no names the api has an empty feature list.
   */
  private fun api(vararg modules: String) = OptionalModuleApi { modules.map { Feature(it, 1) }.toTypedArray() }

  private fun <T> TaskCompletionSource<T>.done(): T {
    // Runs whatever the callback posted to the main looper; without this the task would still be
    // pending.
    ShadowLooper.idleMainLooper()
    assertTrue(task.isComplete)
    // Rethrows if the task failed, so a failure shows up as a test error instead of a wrong value.
    return task.result
  }

  @Before
  fun connect() {
    val context = RuntimeEnvironment.getApplication()
    client = ModuleInstall.getClient(context) as ModuleInstallClient
    // A fresh service is built for each test, so changes to its sets never carry over between
    // tests.
    service = Robolectric.buildService(ModuleInstallService::class.java).create().get()
      .onBind(Intent()) as ModuleInstallService.Modules
    proxy = ModuleInstallServiceProxy(service)
  }

  @Test
  fun availabilityOfModules() {
    service.installed += "barcode"
    val available = TaskCompletionSource<ModuleAvailabilityResponse>()
    proxy.areModulesAvailable(AvailabilityCallback(client, available), ModuleInstallClient.buildRequest(false, api("barcode")))
    assertTrue(available.done().areModulesAvailable())
    val missing = TaskCompletionSource<ModuleAvailabilityResponse>()
    // One name is not installed and one is unknown to the service, and the expected answer is the
    // unknown-module status.
    proxy.areModulesAvailable(AvailabilityCallback(client, missing), ModuleInstallClient.buildRequest(false, api("face", "nosuch")))
    assertEquals(ModuleAvailabilityResponse.AvailabilityStatus.STATUS_UNKNOWN_MODULE, missing.done().availabilityStatus)
  }

  @Test
  fun anEmptyRequestAnswersAtOnce() {
    // There is no looper idling here: with an empty api list, each call's task must already be
    // complete when it is returned.
    val task: Task<ModuleAvailabilityResponse> = client.areModulesAvailable(api())
    assertTrue(task.result.areModulesAvailable())
    assertEquals(0, client.installModules(ModuleInstallRequest.builder().addApi(api()).build()).result.sessionId)
    assertNull(client.releaseModules(api()).result)
  }

  @Test
  fun aRequestFromGetClientReachesPlayServicesAvailability() {
    val task = client.areModulesAvailable(api("barcode"))
    until(10_000) { task.isComplete } // Play services' client connects on its own handler thread
    // The task fails with an ApiException, and reading task.result would throw, so the exception
    // is inspected instead.
    assertEquals(17, (task.exception as ApiException).statusCode)
  }

  @Test
  fun installIntentUnlessInstalled() {
    val intent = TaskCompletionSource<com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse>()
    proxy.getInstallIntent(IntentCallback(client, intent), ModuleInstallClient.buildRequest(true, api("face")))
    assertNotNull(intent.done().pendingIntent)
    // Marking the module installed changes the answer: the same request now gets no pending
    // intent.
    service.installed += "face"
    val none = TaskCompletionSource<com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse>()
    proxy.getInstallIntent(IntentCallback(client, none), ModuleInstallClient.buildRequest(true, api("face")))
    assertNull(none.done().pendingIntent)
  }

  @Test
  fun installThenReleaseAndDeferredInstall() {
    val install = TaskCompletionSource<ModuleInstallResponse>()
    proxy.sendModuleRequest(InstallCallback(client, install), ModuleInstallClient.buildRequest(true, api("translate")), null)
    // translate was not installed beforehand, so the response must report that the install was
    // needed.
    assertFalse(install.done().areModulesAlreadyInstalled())
    assertTrue("translate" in service.installed)
    val release = TaskCompletionSource<Void>()
    proxy.releaseModules(RegisterCallback(client, release), ModuleInstallClient.buildRequest(false, api("translate")))
    release.done()
    assertFalse("translate" in service.installed)
    val deferred = TaskCompletionSource<Void>()
    // Sent with false, the request is expected to put face in the service's deferred set, which
    // must then hold that name alone.
    proxy.sendModuleRequest(StatusCallback(client, deferred), ModuleInstallClient.buildRequest(false, api("face")), null)
    deferred.done()
    assertEquals(setOf("face"), service.deferred)
  }

  @Test
  fun installWithAListenerReceivesStatusUpdatesThenUnregisters() {
    val updates = mutableListOf<Int>()
    val listener = ModuleInstallStatusListener { updates.add(it.installState) }
    // The holder delivers updates on the main looper, so done() below also flushes the listener
    // calls before updates is checked.
    val holder = ModuleInstallStatusListenerHolder(ListenerHolders.createListenerHolder(listener, RuntimeEnvironment.getApplication().mainLooper, "ModuleInstallStatusListener"))
    val response = AtomicReference<ModuleInstallResponse>()
    val install = TaskCompletionSource<ModuleInstallResponse>()
    proxy.sendModuleRequest(InstallAndListenCallback(client, response, install, listener), ModuleInstallClient.buildRequest(true, api("barcode", "face")), holder)
    install.done()
    // Both modules share one stream of updates, expected as exactly one downloading state and then
    // one completed state, in that order.
    assertEquals(listOf(ModuleInstallStatusUpdate.InstallState.STATE_DOWNLOADING, ModuleInstallStatusUpdate.InstallState.STATE_COMPLETED), updates)
    // The callback stores the response in the AtomicReference; this install gets session id 1,
    // unlike the 0 of an empty request.
    assertEquals(1, response.get().sessionId)
    val unregistered = TaskCompletionSource<Boolean>()
    // Uses the same holder that went with the install request.
    proxy.unregisterStatusListener(UnregisterCallback(client, unregistered), holder)
    assertTrue(unregistered.done())
  }
}
