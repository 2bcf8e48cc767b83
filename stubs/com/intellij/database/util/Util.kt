// Stand-in for the host IDE's API, written from this project's calls; the host itself is not rebuilt.
package com.intellij.database.util

import com.intellij.database.Dbms
import com.intellij.database.dataSource.DatabaseDriver
import java.util.Locale
import java.util.Properties

object DbImplUtilCore {
  fun getDbms(driver: DatabaseDriver?): Dbms = driver?.dbms ?: Dbms.UNKNOWN

  fun putOrRemove(properties: Properties, key: String, value: String?) {
    if (value.isNullOrEmpty()) properties.remove(key) else properties[key] = value
  }
}

class DdlBuilder {
  private val text = StringBuilder()

  fun append(part: String): DdlBuilder = apply { text.append(part) }

  override fun toString(): String = text.toString()
}

/**
 * How unquoted (plain) and quoted names fold.
 */
data class Casing(val plain: Fold, val quoted: Fold) {
  enum class Fold {
    UPPER, LOWER, EXACT;

    fun apply(name: String): String = when (this) {
      UPPER -> name.uppercase(Locale.ROOT)
      LOWER -> name.lowercase(Locale.ROOT)
      EXACT -> name
    }
  }
}
