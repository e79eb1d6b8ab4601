/*
 * The request for a card operation, stored in the ParcelFields map. Every field is optional and
 * reads null until set. The three amounts are BigDecimal; card data, QR data and basket data are
 * plain strings; and the operation is named by transactionType.
 */
package com.elnodex.smartskyposlib

import android.os.Parcel
import java.math.BigDecimal

/** What a card operation is asked to do. */
class TransactionParams() : ParcelFields() {
  /**
   * BigDecimal is not parcelable, so it travels through the map as a serializable value.
   */
  var amount: BigDecimal? by field(null)
  var ecAmount: BigDecimal? by field(null)
  var cashbackAmount: BigDecimal? by field(null)
  var rrn: String? by field(null)
  var terminalId: String? by field(null)
  var currencyCode: String? by field(null)
  var extraTransactionData: String? by field(null)
  var pan: String? by field(null)
  var expiryDate: String? by field(null)
  var cvv: String? by field(null)
  var receiptNumber: String? by field(null)
  var payloadType: String? by field(null)
  var payload: String? by field(null)
  var phoneNumber: String? by field(null)
  var qrId: String? by field(null)
  var qrType: String? by field(null)
  var basketId: String? by field(null)
  var transactionType: String? by field(null)

  private constructor(source: Parcel) : this() { readFrom(source) }

  companion object {
    @JvmField val CREATOR = creator(::TransactionParams)
  }
}
