/*
 * Decides, per generic database, how generated DML writes row limits, whether UPDATE statements
 * need a table alias, and which views can be edited. placeForLimit says where a limit clause
 * belongs, and appendLimit writes it as TOP, FIRST, a row-number filter, FETCH FIRST or the
 * base-class form. A registry flag can switch limits off altogether. Outside this file, instances
 * come from createGenericDmlHelper.
 */
package com.intellij.database.dialects.generic

import com.intellij.database.Dbms
import com.intellij.database.datagrid.GridUtilCore
import com.intellij.database.dialects.DatabaseDialectEx
import com.intellij.database.dialects.base.BaseDmlHelper
import com.intellij.database.dialects.base.LimitPlace
import com.intellij.database.model.DasObject
import com.intellij.database.model.ModelHelper
import com.intellij.database.model.ObjectKind
import com.intellij.database.model.contains
import com.intellij.database.util.DdlBuilder
import com.intellij.openapi.util.registry.Registry

private class GenericDmlHelper(dbms: Dbms) : BaseDmlHelper(dbms) {
  override val needAliasInUpdateStatement: Boolean
    get() = dbms != GenericDbms.FRONTBASE && dbms != GenericDbms.DUCKDB

  override val placeForLimit: LimitPlace
    get() {
      // Tibero gets BOTH because its row-number limit is built by rowNumLimit, which receives the
      // atBeginning flag.
      if (dbms == GenericDbms.TIBERO) return LimitPlace.BOTH
      // Databases outside DEFAULT_LIMIT_DBS, apart from FileMaker, take a prefix limit such as TOP
      // or FIRST.
      if (!DEFAULT_LIMIT_DBS.contains(dbms) && dbms != GenericDbms.FILEMAKER) return LimitPlace.BEGIN
      return LimitPlace.END
    }

  override fun appendLimit(
    table: DasObject?,
    builder: DdlBuilder,
    dialect: DatabaseDialectEx,
    limit: Int,
    offset: Int,
    atBeginning: Boolean
  ): DdlBuilder {
    // These checks run before any database branch, so a disabled flag or an unlimited page size
    // leaves the builder unchanged for every database.
    if (!shouldUseLimit() || GridUtilCore.isPageSizeUnlimited(limit)) return builder
    if (DEFAULT_LIMIT_DBS.contains(dbms)) return super.appendLimit(table, builder, dialect, limit, offset, atBeginning)
    if (TOP_LIMIT_DBS.contains(dbms)) return top(builder, "TOP", limit)
    if (dbms == GenericDbms.INGRES) return top(builder, "FIRST", limit)
    if (dbms == GenericDbms.TIBERO) return rowNumLimit(builder, limit, atBeginning)
    // Any database not matched above gets no limit clause.
    return if (dbms == GenericDbms.FILEMAKER) fetchFirst(builder, limit) else builder
  }

  override fun isEditableTable(kind: ObjectKind?, variant: ModelHelper.ObjectKindVariant?): Boolean {
    return if (kind == ObjectKind.VIEW) dbms == GenericDbms.FIREBIRD || dbms == GenericDbms.INFORMIX || dbms == GenericDbms.TERADATA || dbms == GenericDbms.OPENEDGE || dbms == GenericDbms.TIBERO else super.isEditableTable(kind, variant)
  }

  private fun shouldUseLimit(): Boolean {
    // Defaults to true when the registry key is absent.
    return Registry.`is`("database.generic_dialect.limit", true)
  }
}

fun createGenericDmlHelper(dbms: Dbms): BaseDmlHelper = GenericDmlHelper(dbms)
