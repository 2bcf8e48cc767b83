// Stand-in for the host IDE's API, written from this project's calls; the host itself is not rebuilt.
package com.intellij.database.model

import com.intellij.database.util.Casing

interface DasObject {
  val name: String
}

object ModelHelper {
  class ObjectKindVariant
}

enum class ObjectKind { TABLE, VIEW }

class ElementAlteration<T>(val sourceElement: T, val targetElement: T)

object CasingProvider {
  val MIXED_CASING = Casing(Casing.Fold.EXACT, Casing.Fold.EXACT)

  val UPPER_CASING = Casing(Casing.Fold.UPPER, Casing.Fold.EXACT)
}

fun <T> Collection<T>?.contains(element: T): Boolean = this != null && element in this
