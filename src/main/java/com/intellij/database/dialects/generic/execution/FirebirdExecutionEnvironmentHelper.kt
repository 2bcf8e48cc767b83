/*
 * Wraps an expression in a Firebird query by selecting it from the single-row rdb$database table;
 * sqlElement is ignored.
 */
package com.intellij.database.dialects.generic.execution

import com.intellij.database.dialects.base.BaseExecutionEnvironmentHelper
import com.intellij.sql.psi.SqlElement

class FirebirdExecutionEnvironmentHelper : BaseExecutionEnvironmentHelper() {
  override fun generateSelectStatement(text: String, sqlElement: SqlElement): String {
    return "select $text from rdb\$database"
  }
}
