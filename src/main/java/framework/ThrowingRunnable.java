/*
 * Unlike Runnable, this lets a block throw checked exceptions, so runHooked can catch and record
 * them.
 */
package framework;

/** A block of work that may throw; TaskRun.runHooked records what it throws. */
public interface ThrowingRunnable {
	void run() throws Exception;
}
