/*
 * Runs TimeLimiter against a scheduler that records each runnable with its delay and a launcher
 * that records each stop with its reason. Running the runnables still recorded plays the role of
 * their delays passing.
 */
package scheduling

import androidx.work.RunnableScheduler
import androidx.work.WorkerParameters
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import androidx.work.impl.model.WorkGenerationalId
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeLimiterTest {
  /**
   * cancel removes a runnable, so only runnables not cancelled are run at the end.
   */
  private val scheduled = mutableMapOf<Runnable, Long>()
  private val stopped = mutableListOf<Pair<StartStopToken, Int>>()
  private val scheduler = object : RunnableScheduler {
    override fun scheduleWithDelay(delayInMillis: Long, runnable: Runnable) { scheduled[runnable] = delayInMillis }

    override fun cancel(runnable: Runnable) { scheduled.remove(runnable) }
  }
  private val launcher = object : WorkLauncher {
    override fun startWork(workSpecId: StartStopToken, runtimeExtras: WorkerParameters.RuntimeExtras?) {}

    override fun stopWork(workSpecId: StartStopToken, reason: Int) { stopped.add(workSpecId to reason) }
  }

  @Test
  fun workIsStoppedWhenItsTimeLimitPassesUnlessCancelled() {
    val limiter = TimeLimiter(scheduler, launcher)
    val first = StartStopToken(WorkGenerationalId("sync", 0))
    val second = StartStopToken(WorkGenerationalId("upload", 0))
    limiter.c(first)
    limiter.c(second)
    // 90 × 60,000 ms = 5,400,000 ms, ninety minutes, for each token.
    assertEquals(listOf(90 * 60_000L, 90 * 60_000L), scheduled.values.toList())
    limiter.b(second)
    // Runs a copy of the keys, so the map may change while they run.
    scheduled.keys.toList().forEach { it.run() }
    // Only first is stopped, with reason 3; second is not stopped after b(second).
    assertEquals(listOf(first to 3), stopped)
  }
}
