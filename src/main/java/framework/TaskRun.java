/*
 * The shared state of one run. It holds a volatile cancel flag that is read between tasks, and a
 * failure list guarded by its own lock so tasks on several threads can record exceptions.
 */
package framework;

import java.util.ArrayList;
import java.util.List;

/** The state of one run of tasks: whether it was cancelled, and what the tasks threw. */
public class TaskRun {
	private final List<Throwable> failures = new ArrayList<>();
	private volatile boolean cancelled;

	/** Runs the block; what it throws is recorded against the run, not thrown on. */
	public void runHooked(Task task, ThrowingRunnable block) {
		try {
			block.run();
		} catch (Exception e) {
			synchronized (failures) {
				failures.add(e);
			}
		}
	}

	public synchronized List<Throwable> getFailures() {
		synchronized (failures) {
			// Returns a copy, so callers can iterate it while tasks keep adding failures.
			return new ArrayList<>(failures);
		}
	}

	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}
