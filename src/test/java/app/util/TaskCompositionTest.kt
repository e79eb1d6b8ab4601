package app.util

import app.task.HookedTask
import app.task.RepeatingTask
import app.task.TaskLatch
import framework.Crypto
import framework.DebugFlags
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Test

class TaskCompositionTest {
  class Counting : Crypto() {
    override fun execute(debugFlags: DebugFlags) {
      runs.incrementAndGet()
      Thread.sleep(20)
    }

    companion object {
      val runs = AtomicInteger()
    }
  }

  @Test
  fun repeatsAndStopsWhenCancelled() {
    Counting.runs.set(0)
    val flags = DebugFlags()
    val repeated = RepeatingTask(Counting(), 3)
    assertEquals(3, repeated.count)
    repeated.execute(flags)
    assertEquals(3, Counting.runs.get())
    flags.cancel()
    repeated.execute(flags)
    assertEquals(3, Counting.runs.get())
  }

  @Test
  fun hooksRunAroundTheTaskAndAFailureIsRecorded() {
    val order = mutableListOf<String>()
    val flags = DebugFlags()
    object : HookedTask(Counting()) {
      override fun onBefore() { order.add("before") }

      override fun onAfter() { order.add("after") }
    }.execute(flags)
    object : HookedTask(Counting()) {
      override fun onBefore() = throw IllegalStateException("not ready")

      override fun onAfter() { order.add("never") }
    }.execute(flags)
    assertEquals(listOf("before", "after"), order)
    assertEquals("not ready", flags.failures.single().message)
  }

  @Test
  fun theLatchWaitsForEveryTask() {
    Counting.runs.set(0)
    val latch = TaskLatch(Counting::class.java, "latch")
    latch.addTask(Counting())
    latch.addTask(Counting())
    latch.executeAndWait(DebugFlags())
    assertEquals(3, latch.count)
    assertEquals(3, Counting.runs.get())
  }
}
