// Stand-in for the host IDE's API, written from this project's calls; the host itself is not rebuilt.
package com.intellij.database.dialects.base.generator

import com.intellij.database.Dbms
import com.intellij.database.dialects.base.generator.producers.AlterProducerBase
import com.intellij.database.dialects.base.generator.producers.CreateProducer
import com.intellij.database.dialects.base.generator.producers.DropProducer
import com.intellij.database.model.ElementAlteration
import com.intellij.database.model.basic.BasicElement
import com.intellij.database.script.generator.NamingService
import com.intellij.database.util.Casing
import java.util.regex.Pattern

class ScriptingContext(val namingService: NamingService)

/**
 * The host's own producers are not rebuilt: what a dialect leaves to the base is refused.
 */
open class ScriptGeneratorHelper(val dbms: Dbms) {
  open fun createProducerImpl(context: ScriptingContext, element: BasicElement): CreateProducer<*> =
    throw UnsupportedOperationException("No create producer for ${element.name}")

  open fun createDropProducerImpl(context: ScriptingContext, element: BasicElement): DropProducer<*> =
    throw UnsupportedOperationException("No drop producer for ${element.name}")

  open fun createAlterProducerImpl(context: ScriptingContext, elements: ElementAlteration<*>): AlterProducerBase<*> =
    throw UnsupportedOperationException("No alter producer for ${elements.sourceElement}")
}

abstract class AbstractScriptGenerator(val dbms: Dbms) {
  abstract fun getGeneratorHelper(): ScriptGeneratorHelper

  fun generateCreate(context: ScriptingContext, element: BasicElement): String = getGeneratorHelper().createProducerImpl(context, element).produce()

  fun generateDrop(context: ScriptingContext, element: BasicElement): String = getGeneratorHelper().createDropProducerImpl(context, element).produce()

  fun generateAlter(context: ScriptingContext, alteration: ElementAlteration<*>): String = getGeneratorHelper().createAlterProducerImpl(context, alteration).produce()
}

abstract class AbstractNamingService(val dbms: Dbms, private val plainPattern: Pattern, val casing: Casing) : NamingService {
  open fun getOpeningQuotes(): String = "\""

  open fun getClosingQuotes(): String = "\""

  fun isPlain(name: String): Boolean = plainPattern.matcher(name).matches()

  open fun isPure(name: String): Boolean = isPlain(name) && casing.plain.apply(name) == name

  open fun isQuotable(name: String): Boolean = true

  /**
   * This stub quotes any name that is not pure and is quotable, with no keyword check, whereas the
   * IDE's naming service also quotes names that are SQL keywords.
   */
  override fun quoteIdentifier(name: String): String =
    if (isPure(name) || !isQuotable(name)) name else getOpeningQuotes() + name + getClosingQuotes()
}
