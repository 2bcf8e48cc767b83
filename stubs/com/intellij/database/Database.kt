// Stand-in for the host IDE's API, written from this project's calls; the host itself is not rebuilt.
package com.intellij.database

import java.util.ResourceBundle
import java.util.function.Supplier

class Dbms(val name: String) {
  override fun toString(): String = name

  companion object {
    val UNKNOWN = Dbms("UNKNOWN")
  }
}

object DatabaseBundle {
  private val bundle: ResourceBundle by lazy { ResourceBundle.getBundle("messages.DatabaseBundle") }

  fun message(key: String): String = bundle.getString(key)

  fun messagePointer(key: String): Supplier<String> = Supplier { message(key) }
}
