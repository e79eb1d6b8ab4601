/*
 * Records each completed state in a list that is read and written only under that list's lock.
 * Readers get a copy, so later additions never change a list already returned.
 */
package app.state

/** The states that completed work reports, in the order they were reported. */
object StateLog {
    enum class State { STARTING, RUNNING, STOPPING, STOPPED }

    private val completed = mutableListOf<State>()

    fun complete(state: State) = synchronized(completed) { completed.add(state); Unit }

    fun completed(): List<State> = synchronized(completed) { completed.toList() }
}
