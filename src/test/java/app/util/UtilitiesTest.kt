/*
 * Covers four small helpers: the connection's user agent for the app and for a library, and
 * StateLog recording a job's state when the job completes. It also covers OrdinalComparator's
 * ordering and SerialExecutor handing tasks to its executor one at a time.
 */
package app.util

import app.state.OrdinalComparator
import app.state.StateLog
import app.state.attachCleanup
import connection.create
import connection.createForLibrary
import java.util.concurrent.Executor
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {
  @Test
  fun aConnectionIsCreatedForTheAppAndForALibrary() {
    val context = RuntimeEnvironment.getApplication()
    assertEquals("apps.yclients1/1.3.2", create(context).userAgent.value)
    val library = createForLibrary(context, "com.example.contacts", 50)
    // A library connection puts the library's package in parentheses after the app name, and the
    // contact query limit passes through unchanged.
    assertEquals("apps.yclients1 (com.example.contacts)/1.3.2", library.userAgent.value)
    assertEquals(50, library.contactQueryLimit)
  }

  @Test
  fun aJobsCompletionReportsItsStateAndStatesSortByOrder() {
    val job = Job()
    job.attachCleanup(StateLog.State.STOPPED)
    job.complete()
    // Completing the job appends its attached state to StateLog.completed().
    assertEquals(StateLog.State.STOPPED, StateLog.completed().last())
    val states = listOf(StateLog.State.STOPPED, StateLog.State.STARTING, StateLog.State.RUNNING)
    // The sorted order is STARTING, RUNNING, STOPPED, whatever the input order.
    assertEquals(listOf(StateLog.State.STARTING, StateLog.State.RUNNING, StateLog.State.STOPPED), states.sortedWith(OrdinalComparator()))
  }

  @Test
  fun theSerialExecutorRunsTasksInOrderOneAtATime() {
    val pending = ArrayDeque<Runnable>()
    val serial = SerialExecutor(Executor { pending.add(it) })
    val ran = mutableListOf<Int>()
    (1..3).forEach { n -> serial.execute { ran.add(n) } }
    // Three submitted tasks leave a single runnable on the underlying executor; running it runs
    // all three in submission order.
    assertEquals(1, pending.size)
    pending.removeFirst().run()
    assertEquals(listOf(1, 2, 3), ran)
  }
}
