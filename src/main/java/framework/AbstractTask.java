package framework;

/** Base of the tasks. */
public abstract class AbstractTask {
}
