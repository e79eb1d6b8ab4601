/*
 * Checks that Gson maps a modal and a snackbar JSON into the BlankDto classes, with layers and
 * elements read as raw JSON objects.
 */
package app.blank

import app.blank.dto.BlankDto
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BlankDtoTest {
  @Test
  fun aModalAndASnackbarParseIntoTheDtoTree() {
    // Raw strings have no escapes, so ${'$'} is how the JSON gets a literal $type key.
    val modal = Gson().fromJson(
      """{"${'$'}type":"modal","content":{"background":{"layers":[{"${'$'}type":"image","url":"a.png"}]},
         "elements":[{"${'$'}type":"closeButton","size":{"width":24}}]}}""",
      BlankDto.ModalWindowBlankDto::class.java,
    )
    assertEquals("modal", modal.type)
    assertEquals("image", modal.content!!.background!!.layers!!.single()["\$type"].asString)
    assertEquals(24, modal.content!!.elements!!.single().getAsJsonObject("size")["width"].asInt)

    val snackbar = Gson().fromJson(
      """{"${'$'}type":"snackbar","content":{"position":{"gravity":{"vertical":"bottom"},"margin":{"kind":"dp","bottom":16.0}}}}""",
      BlankDto.SnackBarBlankDto::class.java,
    )
    assertEquals("bottom", snackbar.content!!.position.gravity!!.vertical)
    assertEquals(16.0, snackbar.content!!.position.margin.bottom!!, 0.0)
    // The margin has no top key, so the test expects null rather than a default 0.
    assertNull(snackbar.content!!.position.margin.top)
  }
}
