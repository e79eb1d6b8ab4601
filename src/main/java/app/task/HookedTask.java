/*
 * Runs a task between overridable onBefore and onAfter hooks, both empty here, inside the
 * TaskRun's runHooked call.
 */
package app.task;

import framework.TaskRun;
import framework.Task;
import framework.ThrowingRunnable;

/**
 * A task that can be hooked before and after another task
 *
 */
public class HookedTask extends DelegatingTask {

	public HookedTask(Task delegate) {
		super(delegate);
	}

	public void onBefore() throws Exception {
	}
	
	public void onAfter() throws Exception {
	}

	@Override
	public void execute(final TaskRun taskRun) {
		taskRun.runHooked(this, new ThrowingRunnable() {
			@Override
			public void run() throws Exception {
				// If onBefore or the delegate throws, onAfter is skipped because nothing guards it
				// with finally.
				onBefore();
				runDelegate(taskRun);
				onAfter();
			}
		});
	}

}
