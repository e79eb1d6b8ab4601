/*
 * Forwards execution, count and string form to a wrapped task. Subclasses override execute and
 * still reach the wrapped task through runDelegate.
 */
package app.task;

import framework.AbstractTask;
import framework.TaskRun;
import framework.Task;

/**
 * A task that delegates unchanged to another task
 *
 */
public class DelegatingTask extends AbstractTask implements Task {

	public Task delegate;

	public DelegatingTask(Task delegate) {
		this.delegate = delegate;
	}

	public void runDelegate(TaskRun taskRun) {
		delegate.execute(taskRun);
	}
	
	public Task getDelegate() {
		return delegate;
	}
	
	@Override
	public int getCount() {
		// A null delegate makes this throw NullPointerException.
		return delegate.getCount();
	}
	
	@Override
	public void execute(TaskRun taskRun) {
		runDelegate(taskRun);
	}
	
	@Override
	public String toString() {
		return delegate.toString();
	}

}
