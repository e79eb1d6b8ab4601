/*
 * The contract shared by leaf and composite tasks: how many leaf tasks are held, and a step that
 * runs them.
 */
package framework;

/** A unit of work that runs within a TaskRun and counts the tasks it holds. */
public interface Task {
	int getCount();

	void execute(TaskRun taskRun);
}
