/*
 * A parcelable reconciliation answer stored in the ParcelFields map. Its datetime and its nested
 * TransactionResult list travel inside that map. A code never set reads 0, and the other fields
 * read null.
 */
package com.elnodex.smartskyposlib

import android.os.Parcel
import java.util.Date

/** The answer of a reconciliation (end of day with the bank), with the transactions it closed. */
class ReconciliationResult() : ParcelFields() {
  var code: Int by field(0)
  var message: String? by field(null)
  var rc: String? by field(null)
  var rrn: String? by field(null)
  var datetime: Date? by field(null)
  var transactionLog: List<TransactionResult>? by field(null)
  var slip: String? by field(null)

  private constructor(source: Parcel) : this() { readFrom(source) }

  companion object {
    @JvmField val CREATOR = creator(::ReconciliationResult)
  }
}
