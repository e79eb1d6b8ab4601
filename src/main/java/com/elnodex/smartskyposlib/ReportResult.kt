/*
 * A report answer in the shared field map: code reads 0, and message and slip read null, until
 * they are set or read from a parcel.
 */
package com.elnodex.smartskyposlib

import android.os.Parcel

/** A report's answer, with its slip text. */
class ReportResult() : ParcelFields() {
  var code: Int by field(0)
  var message: String? by field(null)
  var slip: String? by field(null)

  private constructor(source: Parcel) : this() { readFrom(source) }

  companion object {
    @JvmField val CREATOR = creator(::ReportResult)
  }
}
