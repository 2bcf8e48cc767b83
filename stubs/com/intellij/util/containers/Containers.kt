// Stand-in for the host IDE's API, written from this project's calls; the host itself is not rebuilt.
package com.intellij.util.containers

object FactoryMap {
  /**
   * A map that computes a key's value on its first get and keeps it.
   */
  fun <K, V> create(computeValue: (K?) -> V): Map<K, V> = object : HashMap<K, V>() {
    override fun get(key: K): V? = computeIfAbsent(key) { computeValue(it) }
  }
}
