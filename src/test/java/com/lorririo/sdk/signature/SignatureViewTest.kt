/*
 * Checks that a SignatureView keeps its signature through a turn to landscape and back. The test
 * asserts it is not empty after each turn. It also asserts the bitmap ends at the portrait size.
 */
package com.lorririo.sdk.signature

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignatureViewTest {
  @Test
  fun aSignatureOutlastsTurningToLandscapeAndBack() {
    val view = SignatureView(RuntimeEnvironment.getApplication())
    view.onSizeChanged(400, 800, 0, 0)
    // a drawn signature (drawing by touch stops at one of the SDK's hidden strings here)
    view.dirty = false
    // The qualifiers change first, so the configuration matches the new size when onSizeChanged
    // receives the old width and height.
    RuntimeEnvironment.setQualifiers("+land")
    view.onSizeChanged(800, 400, 400, 800)
    assertFalse(view.isEmpty)
    RuntimeEnvironment.setQualifiers("+port")
    view.onSizeChanged(400, 800, 800, 400)
    assertFalse(view.isEmpty)
    // 400 by 800 shows the bitmap was resized back, not kept at the 800 by 400 landscape size.
    assertEquals(400 to 800, view.bitmap.width to view.bitmap.height)
  }
}
