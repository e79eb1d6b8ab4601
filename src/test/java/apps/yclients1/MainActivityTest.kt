/*
 * Launches MainActivity under Robolectric after installing the service hosts, and checks that it
 * comes up with a Flutter engine and stays open.
 */
package apps.yclients1

import ServiceHosts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  @Test
  fun startsWithItsEngine() {
    ServiceHosts.install()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    assertNotNull(activity.flutterEngine)
    assertFalse(activity.isFinishing)
  }
}
