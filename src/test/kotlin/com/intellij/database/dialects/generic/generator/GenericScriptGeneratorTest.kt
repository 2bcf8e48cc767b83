/*
 * Runs GenericScriptGenerator for HANA with HANA's naming service over a two-column orders table.
 * It checks create, drop and three alter outcomes: a rename, a rename plus a retype, and a
 * recreate.
 */
package com.intellij.database.dialects.generic.generator

import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.generic.GenericDbms
import com.intellij.database.dialects.generic.model.GenericArgument
import com.intellij.database.dialects.generic.model.GenericCheck
import com.intellij.database.dialects.generic.model.GenericIndex
import com.intellij.database.dialects.generic.model.GenericRoutine
import com.intellij.database.dialects.generic.model.GenericTable
import com.intellij.database.dialects.generic.model.GenericTableColumn
import com.intellij.database.dialects.generic.naming.HanaNamingService
import com.intellij.database.model.ElementAlteration
import org.junit.Assert.assertEquals
import org.junit.Test

class GenericScriptGeneratorTest {
  private val generator = GenericScriptGenerator(GenericDbms.HANA)
  private val context = ScriptingContext(HanaNamingService.Provider().getNamingService(null, null))
  /**
   * apply gives each column the table itself as its owner, which the column producers use for
   * ALTER TABLE.
   */
  private val table = GenericTable("orders").apply { columns += listOf(GenericTableColumn(this, "id", "INT"), GenericTableColumn(this, "unit price", "DECIMAL")) }

  @Test
  fun createsATableWithItsColumnsQuotingNames() {
    // Only the name containing a space is quoted under HANA naming.
    assertEquals("CREATE TABLE orders (id INT, \"unit price\" DECIMAL);", generator.generateCreate(context, table))
  }

  @Test
  fun constraintsAreDroppedAsConstraints() {
    assertEquals("ALTER TABLE orders DROP CONSTRAINT positive;", generator.generateDrop(context, GenericCheck(table, "positive", "id > 0")))
  }

  @Test
  fun alterRenamesChangesTypesOrRecreates() {
    assertEquals("ALTER TABLE orders RENAME TO sales;", generator.generateAlter(context, ElementAlteration(table, GenericTable("sales"))))
    // A table alteration that keeps the same name yields an empty script.
    assertEquals("", generator.generateAlter(context, ElementAlteration(table, GenericTable("orders"))))
    assertEquals("ALTER TABLE orders RENAME COLUMN id TO code;", generator.generateAlter(context, ElementAlteration(table.columns[0], GenericTableColumn(table, "code", "INT"))))
    // The rename comes first, so the retype line names the column by its new name.
    assertEquals("ALTER TABLE orders RENAME COLUMN id TO code;\nALTER TABLE orders ALTER COLUMN code SET DATA TYPE TEXT;",
                 generator.generateAlter(context, ElementAlteration(table.columns[0], GenericTableColumn(table, "code", "TEXT"))))
    val index = GenericIndex(table, "by_id", listOf("id"), false)
    // Flipping only the unique flag still recreates the index: a drop, a newline, then a create.
    assertEquals("DROP INDEX by_id;\nCREATE UNIQUE INDEX by_id ON orders (id);",
                 generator.generateAlter(context, ElementAlteration(index, GenericIndex(table, "by_id", listOf("id"), true))))
  }

  @Test(expected = UnsupportedOperationException::class)
  fun argumentsAreCreatedOnlyByTheBase() {
    // The generator is expected to throw UnsupportedOperationException when asked to create an
    // argument.
    generator.generateCreate(context, GenericArgument(GenericRoutine("f", true, "CREATE FUNCTION f() RETURNS INT"), "a", "INT"))
  }
}
