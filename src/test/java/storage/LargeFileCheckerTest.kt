/*
 * Checks isOversized against SIZE_LIMIT_BYTES and the shared pendingReset flag. While the flag is
 * set, an oversized file is not flagged again, and a check that finds the file under the limit
 * clears the flag.
 */
package storage

import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LargeFileCheckerTest {
  @Test
  fun aFileOverTheLimitIsFlaggedButNotAgainWhileItsResetIsPending() {
    val file = File.createTempFile("contacts", ".db").apply { deleteOnExit() }
    // A file of exactly SIZE_LIMIT_BYTES already counts as oversized.
    file.writeBytes(ByteArray(LargeFileChecker.SIZE_LIMIT_BYTES))
    val checker = LargeFileChecker(file)
    assertTrue(checker.isOversized())
    LargeFileChecker.pendingReset.set(true)
    assertFalse(checker.isOversized())
    assertTrue(LargeFileChecker.pendingReset.get())
    file.writeBytes(ByteArray(1024))
    assertFalse(checker.isOversized())
    assertFalse(LargeFileChecker.pendingReset.get())
    file.writeBytes(ByteArray(LargeFileChecker.SIZE_LIMIT_BYTES + 1))
    assertTrue(checker.isOversized())
  }
}
