/*
 * Round-trips createCodeBitmap through the ZXing QR reader.
 */
package com.lorririo.sdk

import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppResourceUtilsTest {
  @Test
  fun theQrCodeReadsBackAsItsContent() {
    // A 300×300 bitmap is requested, and its pixels are decoded back with ZXing; they must give
    // the same URL.
    val bitmap = AppResourceUtils.createCodeBitmap("https://pay.example.com/o/42", 300, 0)!!
    val pixels = IntArray(300 * 300)
    bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 300)
    val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(300, 300, pixels))))
    assertEquals("https://pay.example.com/o/42", read.text)
    // Empty content yields null instead of a bitmap.
    assertNull(AppResourceUtils.createCodeBitmap("", 300, 0))
  }
}
