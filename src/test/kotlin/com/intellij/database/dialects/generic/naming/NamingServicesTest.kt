/*
 * Checks identifier quoting by the Impala, MS Access and generic naming services.
 */
package com.intellij.database.dialects.generic.naming

import com.intellij.database.dialects.generic.GenericDbms
import com.intellij.database.model.CasingProvider
import com.intellij.database.model.basic.BasicModel
import com.intellij.database.model.basic.BasicRoot
import org.junit.Assert.assertEquals
import org.junit.Test

class NamingServicesTest {
  @Test
  fun plainNamesAreKeptOthersQuoted() {
    val impala = ImpalaNamingService.Provider().getNamingService(null, null)
    assertEquals("_c1", impala.quoteIdentifier("_c1"))
    // Impala keeps a plain name and backquotes one that contains a hyphen.
    assertEquals("`c-1`", impala.quoteIdentifier("c-1"))
  }

  @Test
  fun msAccessNeverQuotes() {
    assertEquals("c-1", MsAccessNamingService.Provider().getNamingService(null, null).quoteIdentifier("c-1"))
  }

  @Test
  fun genericFollowsTheModelsDefaultCasing() {
    val provider = GenericNamingService.Provider(GenericDbms.DUCKDB)
    val upper = provider.getNamingService(BasicModel(BasicRoot(CasingProvider.UPPER_CASING)), null)
    // With upper casing as the model default, a lowercase name is double-quoted and an uppercase
    // one is kept.
    assertEquals("\"total\"", upper.quoteIdentifier("total"))
    assertEquals("TOTAL", upper.quoteIdentifier("TOTAL"))
    // With no model, no root or no casing, the name is written unquoted, including its non-ASCII
    // letter.
    for (model in listOf(null, BasicModel(null), BasicModel(BasicRoot(null)))) {
      assertEquals("Ärger_1", provider.getNamingService(model, null).quoteIdentifier("Ärger_1"))
    }
  }
}
