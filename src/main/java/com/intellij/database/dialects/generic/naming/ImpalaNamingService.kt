/*
 * Supplies Impala's identifier pattern and mixed casing to the shared naming base, with backticks
 * rather than double quotes as delimiters.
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
 * A name such as "_col9" fits, since an underscore may lead; "9col" and "my col" do not fit the
 * pattern.
 */
object ImpalaNamingService : AbstractNamingService(GenericDbms.IMPALA, Pattern.compile("[_a-zA-Z][_a-zA-Z0-9]*"), CasingProvider.MIXED_CASING) {
  override fun getOpeningQuotes(): String = "`"

  override fun getClosingQuotes(): String = "`"

  class Provider : NamingService.Provider {
    override fun getNamingService(model: BasicModel?, database: BasicDatabase?): NamingService = ImpalaNamingService
  }
}
