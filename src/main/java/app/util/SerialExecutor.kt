/*
 * Runs tasks one at a time on another executor: execute queues each task and hands one DrainTask
 * to the delegate only when none is pending, and that task runs queued tasks in order until the
 * queue empties.
 */
package app.util

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs submitted tasks one at a time, in submission order, on [delegate].
 */
internal class SerialExecutor(private val delegate: Executor) : Executor {
    private val queue = ConcurrentLinkedQueue<Runnable>()
    private val drainTask = DrainTask()
    private val running = AtomicBoolean(false)

    private fun drain() {
        try {
            while (true) {
                val runnable = queue.poll()
                if (runnable == null) {
                    break
                }
                runnable.run()
            }
        } finally {
            // This runs even if a task throws. Clearing the flag before rechecking the queue picks
            // up tasks added after the last poll, and the compareAndSet lets only one caller
            // reschedule.
            running.set(false)
            if (!queue.isEmpty() && running.compareAndSet(false, true)) {
                delegate.execute(drainTask)
            }
        }
    }

    override fun execute(command: Runnable) {
        queue.add(command)
        if (running.compareAndSet(false, true)) {
            delegate.execute(drainTask)
        }
    }

    private inner class DrainTask : Runnable {
        override fun run() {
            drain()
        }
    }
}
