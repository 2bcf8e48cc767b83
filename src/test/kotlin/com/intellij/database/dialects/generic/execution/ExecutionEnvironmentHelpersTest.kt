/*
 * Checks the SELECT text the Firebird and Informix helpers build to evaluate an expression, each
 * from a one-row system table.
 */
package com.intellij.database.dialects.generic.execution

import com.intellij.sql.psi.SqlElement
import org.junit.Assert.assertEquals
import org.junit.Test

class ExecutionEnvironmentHelpersTest {
  @Test
  fun expressionsAreSelectedFromAOneRowTable() {
    val element = object : SqlElement {}
    // The backslash escapes the dollar sign in the Kotlin string.
    assertEquals("select 1 + 1 from rdb\$database", FirebirdExecutionEnvironmentHelper().generateSelectStatement("1 + 1", element))
    assertEquals("SELECT 1 + 1 FROM systables WHERE tabid=1", InformixExecutionEnvironmentHelper().generateSelectStatement("1 + 1", element))
  }
}
