/*
 * Checks that an AsyncDispatcher registration, stored under an id with a login, is visible to a
 * second dispatcher, is listed as a login-to-id map, and can be removed only once, after which
 * checkOrFail throws.
 */
package com.lorririo.sdk.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CacheProviderTest {
  private val context = RuntimeEnvironment.getApplication()

  @Test
  fun registrationsAreStoredFoundByLoginAndRemovedOnce() {
    val cache = CacheProvider.AsyncDispatcher()
    assertTrue(cache.storeCredentials(context, "reg-1", "owner@example.com", 3).get())
    // A fresh dispatcher reads the stored login, so the entry is not held only by the instance
    // that wrote it.
    assertEquals("owner@example.com", CacheProvider.AsyncDispatcher().readValue(context, "reg-1").get())
    assertEquals(mapOf("owner@example.com" to "reg-1"), cache.loadTokens(context).get())
    assertEquals("owner@example.com", CacheProvider.AsyncDispatcher.checkOrFail(context, "reg-1", cache.store))
    assertTrue(cache.loadThenVerify(context, "reg-1").get())
    // The second loadThenVerify finds nothing left to remove and yields false.
    assertFalse(cache.loadThenVerify(context, "reg-1").get())
    assertNull(cache.readValue(context, "reg-1").get())
    // Once the entry is gone, checkOrFail throws IllegalStateException instead of returning null.
    assertTrue(runCatching { CacheProvider.AsyncDispatcher.checkOrFail(context, "reg-1", cache.store) }.exceptionOrNull() is IllegalStateException)
  }
}
