/*
 * Compares Md5Digest with the JDK's MD5 over messages of several lengths.
 */
package com.lorririo.sdk

import java.security.MessageDigest
import org.junit.Assert.assertArrayEquals
import org.junit.Test

class Md5DigestTest {
  @Test
  fun hashesAsRfc1321SaysAcrossBlockBoundaries() {
    // 55 bytes plus the 0x80 byte and the 8-byte length exactly fill one 64-byte block; 56 and 64
    // bytes need a second block.
    for (length in listOf(0, 3, 55, 56, 64, 1000)) {
      val message = ByteArray(length) { (it * 31 + 7).toByte() }
      assertArrayEquals("length $length", MessageDigest.getInstance("MD5").digest(message), Md5Digest.digest(message))
    }
  }
}
