/*
 * A service answer in the shared field map. An answer whose code was never set reads 0, the same
 * as success.
 */
package com.elnodex.smartskyposlib

import android.os.Parcel

/** The answer of a service call: code 0 is success. */
class ServiceResult() : ParcelFields() {
  var code: Int by field(0)
  var message: String? by field(null)

  private constructor(source: Parcel) : this() { readFrom(source) }

  companion object {
    @JvmField val CREATOR = creator(::ServiceResult)
  }
}
