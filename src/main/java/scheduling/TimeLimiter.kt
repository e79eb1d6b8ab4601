/*
 * Arms a timeout for each work token. c stores, in map e, a Runnable that calls stopWork(token, 3)
 * and schedules it after c milliseconds, which is 90 minutes by default; b removes that Runnable
 * and cancels it.
 */
package scheduling

import java.util.concurrent.TimeUnit
import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher

internal class TimeLimiter @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val c: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val d = Any()

    private val e = mutableMapOf<StartStopToken, Runnable>()

    fun b(token: StartStopToken) {
        synchronized(d) {
            // Only the removal holds lock d. cancel runs outside the lock, and only if a Runnable
            // was stored for the token.
            e.remove(token)
        }?.let(runnableScheduler::cancel)
    }

    fun c(token: StartStopToken) {
        val r = Runnable { launcher.stopWork(token, 3) }
        synchronized(d) {
            e.put(token, r)
        }
        runnableScheduler.scheduleWithDelay(c, r)
    }
}
