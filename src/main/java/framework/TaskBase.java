/*
 * A composite task that keeps its child tasks in insertion order and sums their counts. On execute
 * it runs the children one by one through runAsync, checking the TaskRun's cancel flag before each
 * one.
 */
package framework;

import java.util.ArrayList;
import java.util.List;

/** A task composed of other tasks, run one after another until the run is cancelled. */
public class TaskBase extends AbstractTask implements Task {
	private final List<Task> tasks = new ArrayList<>();
	private String name;

	public TaskBase() {
	}

	/** Holds one new instance of the given task class. */
	public TaskBase(Class<? extends SingleTask> type) {
		try {
			// The class needs an accessible no-argument constructor. Any reflective failure is
			// rethrown as IllegalArgumentException with the original cause attached.
			addTask(type.getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot create " + type.getName(), e);
		}
	}

	public TaskBase(String name) {
		this.name = name;
	}

	public TaskBase(Class<? extends SingleTask> type, String name) {
		this(type);
		this.name = name;
	}

	public void addTask(Task task) {
		tasks.add(task);
	}

	public String getName() {
		return name;
	}

	public int taskCount() {
		return tasks.size();
	}

	/**
	 * This counts leaves, not children. For example, two SingleTasks plus a TaskBase holding three
	 * give 5.
	 */
	@Override
	public int getCount() {
		int count = 0;
		for (Task task : tasks) {
			count += task.getCount();
		}
		return count;
	}

	@Override
	public void execute(TaskRun taskRun) {
		executeAndWait(taskRun);
	}

	public void executeAndWait(TaskRun taskRun) {
		for (Task task : tasks) {
			// Cancellation is only checked between children, so a child that is already running is
			// not interrupted.
			if (taskRun.isCancelled()) {
				break;
			}
			runAsync(task, taskRun);
		}
	}

	/** Runs one of the tasks; here in line, a subclass may run it elsewhere. */
	public void runAsync(Task task, TaskRun taskRun) {
		task.execute(taskRun);
	}

	@Override
	public String toString() {
		// Falls back to the class name when a constructor without a name was used.
		return name != null ? name : getClass().getName();
	}
}
