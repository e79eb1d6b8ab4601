package models

import accounts.AccountKey

/** One raw contact behind a contact: its local id, the id its source gave it, and its account. */
data class Identifier(val localId: String?, val sourceId: String?, val accountKey: AccountKey?)
