/*
 * Checks three task wrappers around Counting, a task whose runs all add to one shared counter.
 * RepeatingTask runs its task a set number of times unless the TaskRun is cancelled. HookedTask
 * calls onBefore and onAfter around its task. TaskLatch runs its tasks and waits for every one of
 * them.
 */
package app.util

import app.task.HookedTask
import app.task.RepeatingTask
import app.task.TaskLatch
import framework.SingleTask
import framework.TaskRun
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Test

class TaskCompositionTest {
  class Counting : SingleTask() {
    override fun execute(taskRun: TaskRun) {
      runs.incrementAndGet()
      Thread.sleep(20)
    }

    companion object {
      /**
       * Shared across instances and tests, so each test that counts runs resets it first.
       */
      val runs = AtomicInteger()
    }
  }

  @Test
  fun repeatsAndStopsWhenCancelled() {
    Counting.runs.set(0)
    val taskRun = TaskRun()
    val repeated = RepeatingTask(Counting(), 3)
    assertEquals(3, repeated.count)
    repeated.execute(taskRun)
    assertEquals(3, Counting.runs.get())
    // After cancel the same RepeatingTask runs nothing, so the count stays at 3.
    taskRun.cancel()
    repeated.execute(taskRun)
    assertEquals(3, Counting.runs.get())
  }

  @Test
  fun hooksRunAroundTheTaskAndAFailureIsRecorded() {
    val order = mutableListOf<String>()
    val taskRun = TaskRun()
    object : HookedTask(Counting()) {
      override fun onBefore() { order.add("before") }

      override fun onAfter() { order.add("after") }
    }.execute(taskRun)
    object : HookedTask(Counting()) {
      // A throwing onBefore skips onAfter, and the exception lands in taskRun.failures instead of
      // escaping execute.
      override fun onBefore() = throw IllegalStateException("not ready")

      override fun onAfter() { order.add("never") }
    }.execute(taskRun)
    assertEquals(listOf("before", "after"), order)
    assertEquals("not ready", taskRun.failures.single().message)
  }

  @Test
  fun theLatchWaitsForEveryTask() {
    Counting.runs.set(0)
    val latch = TaskLatch(Counting::class.java, "latch")
    latch.addTask(Counting())
    latch.addTask(Counting())
    latch.executeAndWait(TaskRun())
    // Two tasks were added, yet count and runs are both 3, so the latch holds one more Counting of
    // its own.
    assertEquals(3, latch.count)
    assertEquals(3, Counting.runs.get())
  }
}
