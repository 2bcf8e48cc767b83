/*
 * Plain model classes for generic-dialect elements, each exposing a name plus only the fields the
 * producers read. Child elements keep a reference to their owner: a column to its table, a view
 * column to its view, an argument to its routine. The producers reach the owner through that
 * reference.
 */
package com.intellij.database.dialects.generic.model

import com.intellij.database.model.basic.BasicDatabase
import com.intellij.database.model.basic.BasicElement

/**
 * The generic-dialect model. No class here extends another, so the script generator helper's
 * dispatch finds at most one branch for each element besides GenericConstraint.
 */
interface GenericConstraint : BasicElement {
  /**
   * Lets the constraint producers reach the owning table without knowing whether they hold a key,
   * a foreign key or a check.
   */
  val table: GenericTable
}

class GenericDatabase(override val name: String) : BasicDatabase

class GenericSchema(override val name: String) : BasicElement

class GenericSequence(override val name: String) : BasicElement

class GenericTable(override val name: String) : BasicElement {
  /**
   * Filled after construction, since each column needs the table in its own constructor.
   */
  val columns = mutableListOf<GenericTableColumn>()
}

class GenericTableColumn(val table: GenericTable, override val name: String, val type: String) : BasicElement

class GenericKey(override val table: GenericTable, override val name: String, val columns: List<String>, val primary: Boolean) : GenericConstraint

/**
 * refTable is only a name, not a GenericTable.
 */
class GenericForeignKey(override val table: GenericTable, override val name: String, val columns: List<String>, val refTable: String, val refColumns: List<String>) : GenericConstraint

class GenericCheck(override val table: GenericTable, override val name: String, val predicate: String) : GenericConstraint

class GenericIndex(val table: GenericTable, override val name: String, val columns: List<String>, val unique: Boolean) : BasicElement

class GenericTrigger(override val name: String, val source: String) : BasicElement

class GenericView(override val name: String, val query: String) : BasicElement

class GenericViewColumn(val view: GenericView, override val name: String) : BasicElement

class GenericRoutine(override val name: String, val function: Boolean, val source: String) : BasicElement

class GenericArgument(val routine: GenericRoutine, override val name: String, val type: String) : BasicElement

class GenericPackage(override val name: String, val source: String) : BasicElement

class GenericPackageRoutine(val pkg: GenericPackage, override val name: String, val source: String) : BasicElement
