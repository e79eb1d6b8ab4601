/*
 * Subclass properties delegate to field(), which stores each value under its property name. Each
 * subclass's CREATOR calls a private constructor that runs readFrom. Renaming a property changes
 * its map key, so parcels written under the old name no longer fill it.
 */
package com.elnodex.smartskyposlib

import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base of the terminal service's value types: each field is kept in one map under its name, and
 * parceling writes and reads that map whole, so every field round-trips and a field never set
 * reads back as its default.
 */
abstract class ParcelFields : Parcelable {
  private val fields = HashMap<String, Any?>()

  /**
   * Reads a key that is present even when its value is null. Only a key that is absent falls back
   * to the default, so a value set to null reads back null.
   */
  protected fun <T> field(default: T) = object : ReadWriteProperty<ParcelFields, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: ParcelFields, property: KProperty<*>): T =
      if (fields.containsKey(property.name)) fields[property.name] as T else default

    override fun setValue(thisRef: ParcelFields, property: KProperty<*>, value: T) {
      fields[property.name] = value
    }
  }

  /**
   * Prints the class name followed by the map, e.g. "ServiceResult{code=0}"; fields never set do
   * not appear.
   */
  override fun toString() = "${javaClass.simpleName}$fields"

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeMap(fields)

  protected fun readFrom(source: Parcel) {
    @Suppress("UNCHECKED_CAST")
    source.readMap(fields as MutableMap<Any?, Any?>, javaClass.classLoader)
  }

  companion object {
    /** The CREATOR of a type whose constructor reads it from a parcel. */
    inline fun <reified T : ParcelFields> creator(crossinline read: (Parcel) -> T) = object : Parcelable.Creator<T> {
      override fun createFromParcel(source: Parcel): T = read(source)

      override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
  }
}
