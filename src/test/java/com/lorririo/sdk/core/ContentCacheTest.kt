/*
 * Fills a ContentCache with two rows and checks two query paths. A key lookup with null columns
 * must return every column, including the key column. A null key must return every row.
 */
package com.lorririo.sdk.core

import android.content.ContentValues
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentCacheTest {
  @Test
  fun aQueryWithoutColumnsReadsAllColumns() {
    val cache = ContentCache()
    cache.putValue("terminals", "id", "t1", ContentValues().apply { put("name", "Front desk") })
    cache.putValue("terminals", "id", "t2", ContentValues().apply { put("name", "Bar") })
    val one = cache.queryTable("terminals", "t1", null)
    // A fresh cursor sits before the first row, so it must be moved before reading.
    one.moveToFirst()
    assertEquals("t1", one.getString(one.getColumnIndexOrThrow("id")))
    assertEquals("Front desk", one.getString(one.getColumnIndexOrThrow("name")))
    val all = cache.queryTable("terminals", null, null)
    val names = mutableSetOf<String>()
    while (all.moveToNext()) names += all.getString(all.getColumnIndexOrThrow("name"))
    // Compared as a set because the test does not fix row order.
    assertEquals(setOf("Front desk", "Bar"), names)
  }
}
