package app.task;

import framework.SingleTask;
import framework.TaskRun;
import framework.Task;
import framework.TaskBase;

/**
 * A latch is a task that is composed from a number of other tasks.
 * When the tasks are run, the latch waits until all the tasks have finished,
 * or the waiting thread is interrupted.
 *
 */
public class TaskLatch extends TaskBase {

	/**
	 * Number of finished tasks; it is changed only under the monitor in markDone.
	 */
	public volatile int count;

	public TaskLatch() {
	}

	public TaskLatch(Class<? extends SingleTask> type) {
		super(type);
	}

	public TaskLatch(String name) {
		super(name);
	}

    public TaskLatch(Class<? extends SingleTask> type, String name) {
		super(type, name);
	}

	@Override
	public void executeAndWait(TaskRun taskRun) {
		// Reset before starting so that completions from an earlier run are not counted.
		count = 0;
		super.executeAndWait(taskRun);
		awaitDone();
	}

	@Override
	public void runAsync(final Task task, final TaskRun taskRun) {
		new Thread() {
			@Override
			public void run() {
				try {
					task.execute(taskRun); // run the relevant task
				} finally {
					// In finally so that a task that throws still counts; otherwise awaitDone
					// could wait forever.
					markDone();
				}
			}
		}.start();
	}

	public synchronized void markDone() {
		count++;
		notifyAll();
	}

	public synchronized void awaitDone() {
		// Rechecked after every wake-up, because notifyAll fires once per finished task.
		while (count < taskCount()) {
			try {
				wait();
			} catch (InterruptedException e) {
				// Interruption ends the wait early, possibly before all tasks are done.
				return;
			}
		}
	}

}
