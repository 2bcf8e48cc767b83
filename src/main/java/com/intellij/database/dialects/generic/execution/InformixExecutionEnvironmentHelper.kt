/*
 * Wraps an expression in an Informix query by selecting it from the systables row with tabid=1,
 * giving one row; sqlElement is ignored.
 */
package com.intellij.database.dialects.generic.execution

import com.intellij.database.dialects.base.BaseExecutionEnvironmentHelper
import com.intellij.sql.psi.SqlElement

class InformixExecutionEnvironmentHelper : BaseExecutionEnvironmentHelper() {
  override fun generateSelectStatement(text: String, sqlElement: SqlElement): String {
    return "SELECT $text FROM systables WHERE tabid=1"
  }
}
