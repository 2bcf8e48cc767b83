// Stand-in for the host IDE's API, written from this project's calls; the host itself is not rebuilt.
package com.intellij.database.dialects.base.generator.producers

import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.model.ElementAlteration
import com.intellij.database.model.basic.BasicElement

abstract class CreateProducer<T : BasicElement>(val context: ScriptingContext, val element: T) {
  abstract fun produce(): String
}

abstract class DropProducer<T : BasicElement>(val context: ScriptingContext, val element: T) {
  abstract fun produce(): String
}

abstract class AlterProducerBase<T : BasicElement>(val context: ScriptingContext, val elements: ElementAlteration<T>) {
  abstract fun produce(): String
}

@Suppress("UNCHECKED_CAST")
fun <T : BasicElement> ElementAlteration<*>.cast(element: T): ElementAlteration<T> = this as ElementAlteration<T>
