/*
 * A helper that the API companions use to wire each method's handler. setUp makes one instance per
 * call. Every async or sync call then creates its own BasicMessageChannel with that instance's
 * messenger, codec and suffix, so one enabled flag installs or clears all of an API's methods
 * together.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * Sets the handler of each method of a Pigeon host API on its channel "<prefix>.<method><suffix>",
 * or clears them all when the API is null: the arguments come as a list decoded by the codec, and
 * the answer goes back as Pigeon wraps it ([result], or [code, message, details]).
 */
internal class PigeonHostApi(
  private val messenger: BinaryMessenger,
  private val prefix: String,
  private val codec: MessageCodec<Any?>,
  private val enabled: Boolean,
  messageChannelSuffix: String,
) {
  /**
   * An empty suffix adds nothing; a suffix of "2" turns a method's channel into
   * "<prefix>.<method>.2".
   */
  private val suffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""

  /** A method that answers later through its callback. */
  fun async(method: String, body: (List<Any?>, (Result<Any?>) -> Unit) -> Unit) {
    val channel = BasicMessageChannel(messenger, "$prefix.$method$suffix", codec)
    if (!enabled) {
      channel.setMessageHandler(null)
      return
    }
    channel.setMessageHandler { message, reply ->
      try {
        // A message that is not a list becomes an empty argument list. A method that reads args[0]
        // then throws, and the catch below answers for it.
        body(message as? List<Any?> ?: emptyList()) { result ->
          reply.reply(result.fold(PigeonUtils::wrapResult, PigeonUtils::wrapError))
        }
      } catch (e: Throwable) {
        // This catches anything thrown while body runs, including bad casts of arguments, and
        // turns it into the error form of the reply.
        reply.reply(PigeonUtils.wrapError(e))
      }
    }
  }

  /** A method that answers at once with what it returns (null for nothing). */
  fun sync(method: String, body: (List<Any?>) -> Any?) =
    async(method) { args, reply -> reply(Result.success(body(args).takeUnless { it == Unit })) }

  companion object {
    /** Dart sends small integers as 32-bit ones. */
    fun long(value: Any?): Long = (value as Number).toLong()

    /**
     * Applies long to each element, so a list mixing Integer and Long values yields only Longs; a
     * null list or element throws.
     */
    fun longs(value: Any?): MutableList<Long> = (value as List<*>).map { long(it) }.toMutableList()

    @Suppress("UNCHECKED_CAST")
    fun strings(value: Any?): MutableList<String> = (value as List<String>).toMutableList()
  }
}
