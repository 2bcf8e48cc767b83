/*
 * Supplies Ignite's identifier pattern, mixed casing and double-quote delimiters to the shared
 * naming base, served as one singleton.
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
 * Identifiers must open with an ASCII letter, then letters, digits or underscores; "Cache_2" fits,
 * "_x" does not.
 */
object IgniteNamingService : AbstractNamingService(GenericDbms.IGNITE, Pattern.compile("[a-zA-Z][_a-zA-Z0-9]*"), CasingProvider.MIXED_CASING) {
  override fun getOpeningQuotes(): String = "\""

  override fun getClosingQuotes(): String = "\""

  class Provider : NamingService.Provider {
    override fun getNamingService(model: BasicModel?, database: BasicDatabase?): NamingService = IgniteNamingService
  }
}
