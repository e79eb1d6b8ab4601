/*
 * Throwable carrying a string code, an optional message and arbitrary details.
 */
package unnamed

class PigeonError(
  val code: String,
  override val message: String? = null,
  val details: Any? = null
) : Throwable()
