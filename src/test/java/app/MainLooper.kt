/*
 * A test helper that lets posted main-looper work run until a condition holds or the time runs
 * out, polling about every 10 ms.
 */
package app

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds (timeoutMillis at most), then asserts it. */
fun until(timeoutMillis: Long = 5_000, condition: () -> Boolean) {
  val deadline = System.currentTimeMillis() + timeoutMillis
  while (!condition() && System.currentTimeMillis() < deadline) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(10)
  }
  // A last idle runs work posted during the final sleep, so a condition reached right at the
  // deadline still passes.
  shadowOf(Looper.getMainLooper()).idle()
  assertTrue("condition not reached", condition())
}
