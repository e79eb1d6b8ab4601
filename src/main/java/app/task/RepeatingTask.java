/*
 * Runs the delegate repeatCount times, checking for cancellation before each run.
 */
package app.task;

import framework.TaskRun;
import framework.Task;

/**
 * A task that repeats another task a given number of times, or until cancelled.
 *
 */
public class RepeatingTask extends DelegatingTask {

	public int repeatCount;

	public RepeatingTask(Task repeatedTask, int repeatCount) {
		super(repeatedTask);
		if (repeatCount < 0)
			throw new IllegalArgumentException("Repetition count must be >= 0");
		this.repeatCount = repeatCount;
	}
	
	@Override
	public int getCount() {
		// The count scales with repeats: a delegate count of 3 repeated 4 times gives 12, and zero
		// repeats gives 0.
		return super.getCount() * repeatCount;
	}
	
	@Override
	public void execute(TaskRun taskRun) {
		// Cancellation stops further runs but not the one already in progress.
		for (int i = 0; i < repeatCount && !taskRun.isCancelled(); i++) {
			super.execute(taskRun);
		}
	}

	@Override
	public String toString() {
		return super.toString() + "(repeated)";
	}

}
