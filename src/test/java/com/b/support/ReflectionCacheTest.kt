/*
 * Checks ReflectionCache. Resolving a member by name caches it under a key derived from the given
 * hash, and later lookups return that same instance. Misses surface as reflection exceptions.
 */
package com.b.support

import java.lang.reflect.Field
import java.lang.reflect.Method
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ReflectionCacheTest {
  companion object {
    @JvmStatic
    fun twice(value: Int) = value * 2

    @JvmField
    var counter = 5
  }

  @Test
  fun aResolvedMemberIsCachedUnderItsKeyAndAMissFails() {
    val hash = 0x1234
    // The cache key is the hash XORed with this constant.
    val key = hash xor 0xE7BCD6BF.toInt()
    assertNull(ReflectionCache.getCached(key))
    val method = ReflectionCache.resolve('a', 1, 2, hash, false, "twice", arrayOf<Class<*>>(Int::class.java))
    assertEquals(14, (method as Method).invoke(null, 7))
    // The lookup returns the very Method that was resolved, not a new one.
    assertSame(method, ReflectionCache.lookup(key))
    val field = ReflectionCache.load('a', 1, 2, 0x99, false, "counter", null) as Field
    assertEquals(5, field.getInt(null))
    // A missing method must throw NoSuchMethodException; a successful resolve fails the test.
    runCatching { ReflectionCache.resolve('a', 1, 2, 0x77, false, "absent", arrayOf()) }
      .onSuccess { throw AssertionError("a missing method resolved") }
      .onFailure { assertEquals(NoSuchMethodException::class.java, it.javaClass) }
    assertEquals(ClassNotFoundException::class.java, runCatching { ReflectionCache.lookupClass('a', 1, 2) }.exceptionOrNull()!!.javaClass)
  }
}
