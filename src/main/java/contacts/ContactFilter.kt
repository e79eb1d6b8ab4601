package contacts

/** The contacts a filter selects: null for no filter, else their ids (empty when none matched). */
data class ContactFilter(val ids: List<String>?)
