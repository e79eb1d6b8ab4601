/*
 * Compares Sha256Digest with the JDK's SHA-256 over messages of several lengths.
 */
package com.lorririo.sdk

import java.security.MessageDigest
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Sha256DigestTest {
  @Test
  fun hashesAsFips180SaysAcrossBlockBoundaries() {
    // The lengths straddle the padding limit: 55 + 1 + 8 = 64 fits one block, while 56 and 64
    // spill into a second.
    for (length in listOf(0, 3, 55, 56, 64, 1000)) {
      val message = ByteArray(length) { (it * 31 + 7).toByte() }
      assertArrayEquals("length $length", MessageDigest.getInstance("SHA-256").digest(message), Sha256Digest.digest(message))
    }
  }
}
