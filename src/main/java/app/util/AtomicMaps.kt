package app.util

import java.util.concurrent.atomic.AtomicReference

inline fun <K, V> updateMap(
  map: AtomicReference<Map<K, V>>,
  update: (MutableMap<K, V>) -> Unit
) {
  while (true) {
    val oldOne = map.get() // get old value
    val newOne = oldOne.toMutableMap() // produce new copy
    update(newOne) // allow update
    // The update lambda may run several times on retry, so it must be free of side effects.
    if (map.compareAndSet(oldOne, newOne)) break
  }
}
