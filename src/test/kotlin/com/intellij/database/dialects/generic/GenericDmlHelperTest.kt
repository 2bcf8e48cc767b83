/*
 * Checks the limit clause each generic dialect puts on selectAll, the switches that turn limiting
 * off, and two per-dialect editing flags.
 */
package com.intellij.database.dialects.generic

import com.intellij.database.Dbms
import com.intellij.database.dialects.DatabaseDialectEx
import com.intellij.database.dialects.generic.model.GenericTable
import com.intellij.database.model.ObjectKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GenericDmlHelperTest {
  /**
   * Always passes offset 5; of the forms asserted, only HANA's LIMIT ... OFFSET output writes it.
   */
  private fun select(dbms: Dbms, limit: Int = 10) = createGenericDmlHelper(dbms).selectAll(GenericTable("t"), object : DatabaseDialectEx {}, limit, 5)

  @Test
  fun eachDialectGetsItsLimitClause() {
    assertEquals("SELECT * FROM t LIMIT 10 OFFSET 5", select(GenericDbms.HANA))
    assertEquals("SELECT TOP 10 * FROM t", select(GenericDbms.MSACCESS))
    assertEquals("SELECT FIRST 10 * FROM t", select(GenericDbms.INGRES))
    assertEquals("SELECT * FROM (SELECT * FROM t) WHERE ROWNUM <= 10", select(GenericDbms.TIBERO))
    assertEquals("SELECT * FROM t FETCH FIRST 10 ROWS ONLY", select(GenericDbms.FILEMAKER))
    // Firebird is expected to get no limit clause at all.
    assertEquals("SELECT * FROM t", select(GenericDbms.FIREBIRD))
  }

  @Test
  fun registrySwitchOffOrUnlimitedPageSizeLeavesTheQueryUnlimited() {
    // A limit of 0 means no limit.
    assertEquals("SELECT * FROM t", select(GenericDbms.HANA, 0))
    System.setProperty("database.generic_dialect.limit", "false")
    try {
      assertEquals("SELECT * FROM t", select(GenericDbms.HANA))
    }
    finally {
      // Cleared in finally so the switch does not leak into other tests in the same JVM.
      System.clearProperty("database.generic_dialect.limit")
    }
  }

  @Test
  fun viewsAreEditableOnlyForTheListedDialects() {
    // Of the two dialects here, only TIBERO treats a view as editable; tables are editable for
    // HANA too.
    assertTrue(createGenericDmlHelper(GenericDbms.TIBERO).isEditableTable(ObjectKind.VIEW, null))
    assertFalse(createGenericDmlHelper(GenericDbms.HANA).isEditableTable(ObjectKind.VIEW, null))
    assertTrue(createGenericDmlHelper(GenericDbms.HANA).isEditableTable(ObjectKind.TABLE, null))
  }

  @Test
  fun frontBaseAndDuckDbNeedNoAliasInUpdates() {
    assertFalse(createGenericDmlHelper(GenericDbms.FRONTBASE).needAliasInUpdateStatement)
    assertFalse(createGenericDmlHelper(GenericDbms.DUCKDB).needAliasInUpdateStatement)
    assertTrue(createGenericDmlHelper(GenericDbms.HANA).needAliasInUpdateStatement)
  }
}
