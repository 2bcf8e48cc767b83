// Stand-in for the host IDE's API, written from this project's calls; the host itself is not rebuilt.
package com.intellij.database.dialects.base

import com.intellij.database.Dbms
import com.intellij.database.console.GridColumnsManager
import com.intellij.database.datagrid.GridColumn
import com.intellij.database.dialects.DatabaseDialectEx
import com.intellij.database.model.DasObject
import com.intellij.database.model.ModelHelper
import com.intellij.database.model.ObjectKind
import com.intellij.database.util.DdlBuilder
import com.intellij.sql.psi.SqlElement

enum class LimitPlace { BEGIN, END, BOTH }

open class BaseGridColumnsManager(override val columns: Array<GridColumn>) : GridColumnsManager

open class BaseExecutionEnvironmentHelper {
  open fun generateSelectStatement(text: String, sqlElement: SqlElement): String = "SELECT $text"
}

open class BaseDmlHelper(val dbms: Dbms) {
  open val needAliasInUpdateStatement: Boolean
    get() = true

  open val placeForLimit: LimitPlace
    get() = LimitPlace.END

  open fun appendLimit(table: DasObject?, builder: DdlBuilder, dialect: DatabaseDialectEx, limit: Int, offset: Int, atBeginning: Boolean): DdlBuilder {
    if (atBeginning) return builder
    builder.append(" LIMIT $limit")
    return if (offset > 0) builder.append(" OFFSET $offset") else builder
  }

  open fun isEditableTable(kind: ObjectKind?, variant: ModelHelper.ObjectKindVariant?): Boolean = kind == ObjectKind.TABLE

  protected fun top(builder: DdlBuilder, keyword: String, limit: Int): DdlBuilder = builder.append("$keyword $limit ")

  protected fun fetchFirst(builder: DdlBuilder, limit: Int): DdlBuilder = builder.append(" FETCH FIRST $limit ROWS ONLY")

  protected fun rowNumLimit(builder: DdlBuilder, limit: Int, atBeginning: Boolean): DdlBuilder =
    builder.append(if (atBeginning) "* FROM (SELECT " else ") WHERE ROWNUM <= $limit")

  fun selectAll(table: DasObject, dialect: DatabaseDialectEx, limit: Int, offset: Int): String {
    val builder = DdlBuilder().append("SELECT ")
    if (placeForLimit != LimitPlace.END) appendLimit(table, builder, dialect, limit, offset, true)
    builder.append("* FROM ${table.name}")
    if (placeForLimit != LimitPlace.BEGIN) appendLimit(table, builder, dialect, limit, offset, false)
    return builder.toString()
  }
}
