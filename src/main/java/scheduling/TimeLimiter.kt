package scheduling

import java.util.concurrent.TimeUnit
import s5.d0_2
import t5.a0_2
import t5.p0_2

internal class TimeLimiter @JvmOverloads constructor(
    private val runnableScheduler: d0_2,
    private val launcher: p0_2,
    private val c: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val d = Any()

    private val e = mutableMapOf<a0_2, Runnable>()

    fun b(token: a0_2) {
        synchronized(d) {
            // Only the map access is locked; cancelling through the scheduler happens outside the
            // lock.
            e.remove(token)
        }?.let(runnableScheduler::a)
    }

    fun c(token: a0_2) {
        val r = Runnable { launcher.d(token, 3) }
        synchronized(d) {
            e.put(token, r)
        }
        // The runnable is stored before scheduling, so b can cancel it as soon as c returns.
        runnableScheduler.b(c, r)
    }
}
