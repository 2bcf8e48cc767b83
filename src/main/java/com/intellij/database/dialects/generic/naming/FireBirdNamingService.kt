/*
 * Supplies Firebird's identifier pattern, mixed casing and double-quote delimiters to the shared
 * naming base, reachable as a singleton through its Provider.
 */
package com.intellij.database.dialects.generic.naming

import com.intellij.database.dialects.base.generator.AbstractNamingService
import com.intellij.database.dialects.generic.GenericDbms
import com.intellij.database.model.CasingProvider
import com.intellij.database.model.basic.BasicDatabase
import com.intellij.database.model.basic.BasicModel
import com.intellij.database.script.generator.NamingService
import java.util.regex.Pattern

/**
 * After a leading ASCII letter, the pattern allows letters, digits, underscores and dollar signs,
 * so "A$1" fits but "$A" does not.
 */
object FireBirdNamingService : AbstractNamingService(GenericDbms.FIREBIRD, Pattern.compile("[a-zA-Z][a-zA-Z0-9_$]*"), CasingProvider.MIXED_CASING) {
  override fun getOpeningQuotes(): String = "\""

  override fun getClosingQuotes(): String = "\""

  class Provider : NamingService.Provider {
    override fun getNamingService(model: BasicModel?, database: BasicDatabase?): NamingService = FireBirdNamingService
  }
}
