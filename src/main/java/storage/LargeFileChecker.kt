package storage

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import condition.FileCondition

internal class LargeFileChecker(private val dbFile: File) : FileCondition {

    companion object {
        /**
         * 10 MiB: 10 * 1024 * 1024 = 10,485,760 bytes.
         */
        const val SIZE_LIMIT_BYTES = 1024 * 1024 * 10

        var resetRequested = AtomicBoolean(false)

        var pendingReset = AtomicBoolean(false)
    }

    private var lastSize: Long? = null

    /**
     * Returns true if we should reset.
     * Else false.
     */
    override fun isOversized(): Boolean {
        // A missing file throws rather than reporting false.
        if (!dbFile.exists()) {
            throw Exception("${dbFile.absolutePath} doesn't exist")
        }
        val size = dbFile.length()
        // The first call only records a baseline size.
        if (lastSize == null) {
            lastSize = size
        }

        if (pendingReset.get()) {
            // While a reset is pending, an unchanged oversized file is not reported again
            if (size >= SIZE_LIMIT_BYTES && lastSize == size) {
                return false
            }
            // The size changed: drop the pending reset and track the new size
            pendingReset.set(false)
            resetRequested.set(false)
            lastSize = size
            return false
        }
        // With no reset pending, the size alone decides.
        return size >= SIZE_LIMIT_BYTES
    }
}
