/*
 * Base for leaf tasks, each of which always counts as exactly one in a TaskBase's total.
 */
package framework;

/** A single task that a TaskBase creates from its class. */
public abstract class SingleTask extends AbstractTask implements Task {
	@Override
	public int getCount() {
		return 1;
	}
}
