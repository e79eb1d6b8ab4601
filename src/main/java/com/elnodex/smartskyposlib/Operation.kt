/*
 * A parcelable operation stored in the ParcelFields map. Its currencies list nests Currency
 * values, which the map parcels together with the operation. The two MOTO flags read false until
 * they are set.
 */
package com.elnodex.smartskyposlib

import android.os.Parcel

/** An operation a terminal offers (transactionType is the name its method has), with its currencies. */
class Operation() : ParcelFields() {
  var name: String? by field(null)
  var type: String? by field(null)
  var transactionType: String? by field(null)
  var currencies: List<Currency>? by field(null)
  var enableMoto: Boolean by field(false)
  var enableMotoCvv: Boolean by field(false)

  private constructor(source: Parcel) : this() { readFrom(source) }

  companion object {
    @JvmField val CREATOR = creator(::Operation)
  }
}
