/*
 * A parcelable terminal in the ParcelFields map, with nested Operation values that travel inside
 * the same parcel.
 */
package com.elnodex.smartskyposlib

import android.os.Parcel

/** A terminal of the service, with the operations it offers. */
class Terminal() : ParcelFields() {
  var terminalId: String? by field(null)
  var terminalName: String? by field(null)
  var operations: List<Operation>? by field(null)

  private constructor(source: Parcel) : this() { readFrom(source) }

  companion object {
    @JvmField val CREATOR = creator(::Terminal)
  }
}
