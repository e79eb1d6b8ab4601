package app.state

/* ─── Custom exception carrying a message ────────────────────────────────── */
class StateException(message: String) : Exception(message)
