package framework;

/** A unit of work that runs against the flags of its run and counts the tasks it holds. */
public interface Task {
	int getCount();

	void execute(DebugFlags debugFlags);
}
