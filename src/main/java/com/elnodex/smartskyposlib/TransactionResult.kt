package com.elnodex.smartskyposlib

import android.os.Parcel
import java.math.BigDecimal
import java.util.Date

/** The answer of a card operation: code 0 with rc "00" is an approval, code 301 a cancel. */
class TransactionResult() : ParcelFields() {
  /**
   * An unset result reads as code 0, so only a result actually received should be judged by its
   * code.
   */
  var code: Int by field(0)
  var message: String? by field(null)
  var rc: String? by field(null)
  /**
   * Nullable, so that a result that never set it (null) can be told apart from one that reports
   * false.
   */
  var isApproved: Boolean? by field(null)
  var alternativeRc: String? by field(null)
  var terminalId: String? by field(null)
  var merchantId: String? by field(null)
  var tvr: String? by field(null)
  var tsi: String? by field(null)
  var kvr: String? by field(null)
  var cardholder: String? by field(null)
  var posEntryModeDescription: String? by field(null)
  var cvmResultsDescription: String? by field(null)
  var rrn: String? by field(null)
  var rrnOriginal: String? by field(null)
  var alternativeRrn: String? by field(null)
  /**
   * The main amounts are BigDecimal, while the tip, fee and discount amounts below are kept as the
   * text the service sends.
   */
  var amount: BigDecimal? by field(null)
  var ecAmount: BigDecimal? by field(null)
  var cashbackAmount: BigDecimal? by field(null)
  var basketId: String? by field(null)
  var amountTips: String? by field(null)
  var amountFee: String? by field(null)
  var amountDiscount: String? by field(null)
  var currencyCode: String? by field(null)
  var currencyCaption: String? by field(null)
  /**
   * Two timestamps are kept apart: datetime and datetimeTerminal, both java.util.Date values
   * carried through the map.
   */
  var datetime: Date? by field(null)
  var datetimeTerminal: Date? by field(null)
  var type: String? by field(null)
  var pan: String? by field(null)
  var acquirerId: String? by field(null)
  var acquirerName: String? by field(null)
  var authCode: String? by field(null)
  var aid: String? by field(null)
  var applicationLabel: String? by field(null)
  var paySysName: String? by field(null)
  var bin: String? by field(null)
  /**
   * The hash fields are raw byte arrays, not text, and stay null when the service omits them.
   */
  var sha256: ByteArray? by field(null)
  var panSha256: ByteArray? by field(null)
  var panSha1: ByteArray? by field(null)
  var slipHeader: ByteArray? by field(null)
  var receiptNumber: String? by field(null)
  var slip: String? by field(null)
  var slipCashier: String? by field(null)
  var slipBitmapName: String? by field(null)
  var slipBitmapCashierName: String? by field(null)
  var applicationCryptogram: String? by field(null)
  var applicationCryptogramInfo: String? by field(null)
  var expirationDate: String? by field(null)
  var extraTransactionData: String? by field(null)

  private constructor(source: Parcel) : this() { readFrom(source) }

  companion object {
    @JvmField val CREATOR = creator(::TransactionResult)
  }
}
