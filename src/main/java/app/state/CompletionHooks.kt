package app.state

import app.state.StateLog.State
import kotlinx.coroutines.Job

/* ─── Job utilities: report the state once the job completes ─────────────── */
fun Job.attachCleanup(state: State): Job = apply {
    // Runs on normal finish, failure or cancellation alike, reporting the state exactly once.
    invokeOnCompletion { StateLog.complete(state) }
}
