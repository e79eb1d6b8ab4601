/*
 * Typed listen and cancel callbacks; both default to doing nothing.
 */
package unnamed

interface EventStreamHandler<T> {
  fun onListen(p0: Any?, sink: EventSinkWrapper<T>) {}
  fun onCancel(p0: Any?) {}
}
