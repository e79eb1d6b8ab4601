/*
 * Checks AesDecryptInputStream, which decrypts AES blocks read from a wrapped stream using the
 * given key and shift-row table. One test feeds it data the JDK encrypted whole. The other feeds
 * it data where only some blocks are encrypted, with limit and maxBlock saying which ones.
 */
package com.b.support

import java.io.ByteArrayInputStream
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertArrayEquals
import org.junit.Test

class AesDecryptInputStreamTest {
  private val key = ByteArray(16) { (it * 7 + 3).toByte() }
  private val shiftRows = arrayOf(byteArrayOf(0, 1, 2, 3), byteArrayOf(1, 2, 3, 0), byteArrayOf(2, 3, 0, 1), byteArrayOf(3, 0, 1, 2))
  private val plain = "Receipt 0001: haircut 1500.00 RUB, shampoo 990.00 RUB, total 2490.00 RUB".toByteArray()

  private fun decrypt(data: ByteArray, limit: Int, maxBlock: Int) =
    AesDecryptInputStream(ByteArrayInputStream(data), 10, key, shiftRows, limit, maxBlock).readBytes()

  @Test
  fun decryptsWhatTheJdkEncrypted() {
    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES")) }
    // With limit and maxBlock both 100 every block is decrypted, and the PKCS5 padding is removed,
    // so the output equals the plain text.
    assertArrayEquals(plain, decrypt(cipher.doFinal(plain), 100, 100))
  }

  @Test
  fun decryptsOnlyTheFirstBlocksOfEachGroup() {
    // Padding is always 1 to 16 bytes: the 72-byte text gives 16 - 8 = 8 bytes of value 8, for 80
    // bytes in 5 blocks.
    val padding = 16 - plain.size % 16
    val padded = plain + ByteArray(padding) { padding.toByte() }
    val cipher = Cipher.getInstance("AES/ECB/NoPadding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES")) }
    // Of every 3 blocks the first one is encrypted, the other two pass as they are.
    val mixed = padded.toList().chunked(16).mapIndexed { i, block ->
      if (i % 3 == 0) cipher.doFinal(block.toByteArray()).toList() else block
    }.flatten().toByteArray()
    // With limit 1 and maxBlock 3 the stream is expected to decrypt blocks 0 and 3 and pass blocks
    // 1, 2 and 4 through.
    assertArrayEquals(plain, decrypt(mixed, 1, 3))
  }
}
