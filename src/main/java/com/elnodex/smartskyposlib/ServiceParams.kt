/*
 * Parameters of a service call, with a single optional text field stored in the ParcelFields map.
 */
package com.elnodex.smartskyposlib

import android.os.Parcel

/** Parameters of a service call. */
class ServiceParams() : ParcelFields() {
  var extraTransactionData: String? by field(null)

  private constructor(source: Parcel) : this() { readFrom(source) }

  companion object {
    @JvmField val CREATOR = creator(::ServiceParams)
  }
}
