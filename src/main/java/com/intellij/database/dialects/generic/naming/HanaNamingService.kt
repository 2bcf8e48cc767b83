/*
 * Supplies HANA's identifier pattern, mixed casing and double-quote delimiters to the shared
 * naming base as a singleton served by its Provider.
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
 * A leading underscore is allowed here, so "_tmp" and "A1" fit the pattern while "1A" and "a-b" do
 * not.
 */
object HanaNamingService : AbstractNamingService(GenericDbms.HANA, Pattern.compile("[_a-zA-Z][_a-zA-Z0-9]*"), CasingProvider.MIXED_CASING) {
  override fun getOpeningQuotes(): String = "\""

  override fun getClosingQuotes(): String = "\""

  class Provider : NamingService.Provider {
    override fun getNamingService(model: BasicModel?, database: BasicDatabase?): NamingService = HanaNamingService
  }
}
