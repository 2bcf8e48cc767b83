/*
 * Supplies Netezza's identifier pattern, mixed casing and double-quote delimiters to the shared
 * naming base, served as a singleton through its Provider.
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
 * \p{IsAlphabetic} admits non-ASCII letters, so "Über_1$" fits; digits, underscore and $ are
 * allowed only after the first character.
 */
object NetezzaNamingService : AbstractNamingService(GenericDbms.NETEZZA, Pattern.compile("\\p{IsAlphabetic}[\\p{IsAlphabetic}\\d_\$]*"), CasingProvider.MIXED_CASING) {
  override fun getOpeningQuotes(): String = "\""

  override fun getClosingQuotes(): String = "\""

  class Provider : NamingService.Provider {
    override fun getNamingService(model: BasicModel?, database: BasicDatabase?): NamingService = NetezzaNamingService
  }
}
