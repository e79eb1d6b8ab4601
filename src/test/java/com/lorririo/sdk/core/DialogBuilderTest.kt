/*
 * Shows two dialogs over one activity. One is built with keepOpenOnClick and the other without it.
 * The first must only call its positive-button listener and stay open. The second must dismiss
 * itself on the same click.
 */
package com.lorririo.sdk.core

import android.content.DialogInterface
import android.view.ContextThemeWrapper
import com.lorririo.sdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class DialogBuilderTest {
  @Test
  fun keepOpenButtonsLeaveClosingToTheirListener() {
    val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
    val context = ContextThemeWrapper(activity, R.style.Lorririo_Theme)
    val clicks = mutableListOf<Int>()
    val kept = DialogBuilder(context).keepOpenOnClick().setTitle(R.string.lorririo_pin_dialog_title)
      .setPositiveButton(R.string.lorririo_button_accept) { _, which -> clicks += which }.show()
    // The main looper is idled after each show and each click, so posted show, click and dismiss
    // work has run before the asserts.
    shadowOf(Looper.getMainLooper()).idle()
    kept.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(listOf(DialogInterface.BUTTON_POSITIVE), clicks)
    // The listener got exactly one BUTTON_POSITIVE, yet the dialog still shows, so closing is left
    // to that listener.
    assertTrue(kept.isShowing)
    val plain = DialogBuilder(context).setPositiveButton(R.string.lorririo_button_accept) { _, which -> clicks += which }.show()
    shadowOf(Looper.getMainLooper()).idle()
    plain.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // The same click on a dialog built without keepOpenOnClick closes it.
    assertFalse(plain.isShowing)
  }
}
