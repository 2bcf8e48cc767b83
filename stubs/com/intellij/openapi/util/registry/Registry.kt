// Stand-in for the host IDE's API, written from this project's calls; the host itself is not rebuilt.
package com.intellij.openapi.util.registry

object Registry {
  /**
   * The JVM system property of that name when set, else the default.
   */
  fun `is`(key: String, defaultValue: Boolean): Boolean = System.getProperty(key)?.toBoolean() ?: defaultValue
}
