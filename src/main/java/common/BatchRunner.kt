/*
 * Splits ids into consecutive chunks of at most BATCH_SIZE and runs the block on each in order.
 * For example, 250 ids give chunks of 100, 100 and 50, and an empty list never calls the block.
 */
package common

/** Runs work over ids in batches, one after another, so no query binds too many arguments. */
object BatchRunner {
    const val BATCH_SIZE = 100

    fun forEachBatch(ids: List<String>, block: (List<String>) -> Unit) = ids.chunked(BATCH_SIZE).forEach(block)
}
