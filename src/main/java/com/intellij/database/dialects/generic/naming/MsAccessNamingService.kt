/*
 * Describes MS Access names with upper casing and an ASCII identifier pattern, reports every name
 * as not quotable, and is served as one singleton.
 */
package com.intellij.database.dialects.generic.naming

import com.intellij.database.dialects.base.generator.AbstractNamingService
import com.intellij.database.dialects.generic.GenericDbms
import com.intellij.database.model.CasingProvider
import com.intellij.database.model.basic.BasicDatabase
import com.intellij.database.model.basic.BasicModel
import com.intellij.database.script.generator.NamingService
import java.util.regex.Pattern

object MsAccessNamingService : AbstractNamingService(GenericDbms.MSACCESS, Pattern.compile("[_a-zA-Z][_a-zA-Z0-9]*"), CasingProvider.UPPER_CASING) {
  /**
   * The result ignores the name, so even "1 bad" is reported as not quotable.
   */
  override fun isQuotable(name: String): Boolean = false // always plain

  class Provider : NamingService.Provider {
    override fun getNamingService(model: BasicModel?, database: BasicDatabase?): NamingService = MsAccessNamingService
  }
}
