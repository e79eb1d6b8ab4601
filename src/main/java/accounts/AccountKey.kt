package accounts

/** The account a raw contact belongs to. */
data class AccountKey(val type: String, val name: String)
