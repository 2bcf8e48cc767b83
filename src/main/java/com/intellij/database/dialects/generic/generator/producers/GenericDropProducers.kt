/*
 * Builds the DROP statement for each kind of generic-dialect element. Most kinds share
 * GenericDropNamed, which emits the keyword and the quoted name with no table qualifier, CASCADE
 * or IF EXISTS. Table columns and constraints go through ALTER TABLE on their owning table
 * instead. The alter producers reuse these classes as the first half of a recreate.
 */
package com.intellij.database.dialects.generic.generator.producers

import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.DropProducer
import com.intellij.database.dialects.generic.model.GenericConstraint
import com.intellij.database.dialects.generic.model.GenericDatabase
import com.intellij.database.dialects.generic.model.GenericIndex
import com.intellij.database.dialects.generic.model.GenericPackage
import com.intellij.database.dialects.generic.model.GenericRoutine
import com.intellij.database.dialects.generic.model.GenericSchema
import com.intellij.database.dialects.generic.model.GenericSequence
import com.intellij.database.dialects.generic.model.GenericTable
import com.intellij.database.dialects.generic.model.GenericTableColumn
import com.intellij.database.dialects.generic.model.GenericTrigger
import com.intellij.database.dialects.generic.model.GenericView
import com.intellij.database.model.basic.BasicElement

/**
 * Elements dropped by name: `DROP <keyword> <name>;`.
 */
abstract class GenericDropNamed<T : BasicElement>(context: ScriptingContext, element: T, private val keyword: String) : DropProducer<T>(context, element) {
  /**
   * Only the element's own name is written, so an index is dropped as DROP INDEX by_id; without
   * its table.
   */
  override fun produce(): String = "DROP $keyword ${context.quote(element.name)};"
}

class GenericDropDatabase(context: ScriptingContext, element: GenericDatabase) : GenericDropNamed<GenericDatabase>(context, element, "DATABASE")

class GenericDropSchema(context: ScriptingContext, element: GenericSchema) : GenericDropNamed<GenericSchema>(context, element, "SCHEMA")

class GenericDropSequence(context: ScriptingContext, element: GenericSequence) : GenericDropNamed<GenericSequence>(context, element, "SEQUENCE")

class GenericDropTable(context: ScriptingContext, element: GenericTable) : GenericDropNamed<GenericTable>(context, element, "TABLE")

class GenericDropView(context: ScriptingContext, element: GenericView) : GenericDropNamed<GenericView>(context, element, "VIEW")

class GenericDropIndex(context: ScriptingContext, element: GenericIndex) : GenericDropNamed<GenericIndex>(context, element, "INDEX")

class GenericDropTrigger(context: ScriptingContext, element: GenericTrigger) : GenericDropNamed<GenericTrigger>(context, element, "TRIGGER")

class GenericDropPackage(context: ScriptingContext, element: GenericPackage) : GenericDropNamed<GenericPackage>(context, element, "PACKAGE")

/**
 * The keyword is fixed when the producer is built: a routine whose function flag is true drops as
 * FUNCTION, any other as PROCEDURE.
 */
class GenericDropRoutine(context: ScriptingContext, element: GenericRoutine) : GenericDropNamed<GenericRoutine>(context, element, if (element.function) "FUNCTION" else "PROCEDURE")

class GenericDropTableColumn(context: ScriptingContext, element: GenericTableColumn) : DropProducer<GenericTableColumn>(context, element) {
  /**
   * The table comes from the column's own table reference.
   */
  override fun produce(): String = "ALTER TABLE ${context.quote(element.table.name)} DROP COLUMN ${context.quote(element.name)};"
}

class GenericDropConstraint(context: ScriptingContext, element: GenericConstraint) : DropProducer<GenericConstraint>(context, element) {
  /**
   * Serves keys, foreign keys and checks alike through GenericConstraint.table. The generator test
   * expects ALTER TABLE orders DROP CONSTRAINT positive; for a check.
   */
  override fun produce(): String = "ALTER TABLE ${context.quote(element.table.name)} DROP CONSTRAINT ${context.quote(element.name)};"
}
