/*
 * A parcelable currency whose two fields live in the ParcelFields map. CREATOR rebuilds it through
 * the private Parcel constructor, which refills that map.
 */
package com.elnodex.smartskyposlib

import android.os.Parcel

/** A currency an operation accepts: numeric ISO code and caption. */
class Currency() : ParcelFields() {
  var currencyCode: String? by field(null)
  var currencyCaption: String? by field(null)

  private constructor(source: Parcel) : this() { readFrom(source) }

  companion object {
    @JvmField val CREATOR = creator(::Currency)
  }
}
