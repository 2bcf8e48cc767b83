/*
 * Turns an alteration from a source element to a target element into SQL text. Databases, schemas,
 * sequences and tables go through GenericAlterRename, which emits a rename or nothing. A table
 * column can be renamed and retyped in place. Every other kind goes through GenericAlterRecreate,
 * which drops the source with a drop producer and creates the target with a create producer. View
 * columns and arguments recreate their owning view or routine instead of themselves.
 */
package com.intellij.database.dialects.generic.generator.producers

import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.AlterProducerBase
import com.intellij.database.dialects.base.generator.producers.CreateProducer
import com.intellij.database.dialects.base.generator.producers.DropProducer
import com.intellij.database.dialects.generic.model.GenericArgument
import com.intellij.database.dialects.generic.model.GenericCheck
import com.intellij.database.dialects.generic.model.GenericDatabase
import com.intellij.database.dialects.generic.model.GenericForeignKey
import com.intellij.database.dialects.generic.model.GenericIndex
import com.intellij.database.dialects.generic.model.GenericKey
import com.intellij.database.dialects.generic.model.GenericPackage
import com.intellij.database.dialects.generic.model.GenericRoutine
import com.intellij.database.dialects.generic.model.GenericSchema
import com.intellij.database.dialects.generic.model.GenericSequence
import com.intellij.database.dialects.generic.model.GenericTable
import com.intellij.database.dialects.generic.model.GenericTableColumn
import com.intellij.database.dialects.generic.model.GenericTrigger
import com.intellij.database.dialects.generic.model.GenericView
import com.intellij.database.dialects.generic.model.GenericViewColumn
import com.intellij.database.model.ElementAlteration
import com.intellij.database.model.basic.BasicElement

/**
 * `ALTER <keyword> <old> RENAME TO <new>;` when the names differ; nothing otherwise.
 */
abstract class GenericAlterRename<T : BasicElement>(context: ScriptingContext, elements: ElementAlteration<T>, private val keyword: String) : AlterProducerBase<T>(context, elements) {
  /**
   * Both names pass through context.quote. Under HANA naming, orders to sales gives ALTER TABLE
   * orders RENAME TO sales; and orders to orders gives an empty string.
   */
  override fun produce(): String {
    val (source, target) = elements.sourceElement.name to elements.targetElement.name
    // String equality is case-sensitive, so orders to ORDERS still renames. Nothing but the name
    // is compared, so any other change yields no SQL here.
    return if (source == target) "" else "ALTER $keyword ${context.quote(source)} RENAME TO ${context.quote(target)};"
  }
}

/**
 * Elements with no ALTER form: the source is dropped, then the target created.
 */
abstract class GenericAlterRecreate<T : BasicElement>(
  context: ScriptingContext,
  elements: ElementAlteration<T>,
  private val drop: (ScriptingContext, T) -> DropProducer<*>,
  private val create: (ScriptingContext, T) -> CreateProducer<*>
) : AlterProducerBase<T>(context, elements) {
  /**
   * There is no equality check, so even an unchanged element yields both statements. The drop
   * comes first, which lets the target reuse the source's name, and a newline joins the two.
   */
  override fun produce(): String = drop(context, elements.sourceElement).produce() + "\n" + create(context, elements.targetElement).produce()
}

class GenericAlterDatabase(context: ScriptingContext, elements: ElementAlteration<GenericDatabase>) : GenericAlterRename<GenericDatabase>(context, elements, "DATABASE")

class GenericAlterSchema(context: ScriptingContext, elements: ElementAlteration<GenericSchema>) : GenericAlterRename<GenericSchema>(context, elements, "SCHEMA")

class GenericAlterSequence(context: ScriptingContext, elements: ElementAlteration<GenericSequence>) : GenericAlterRename<GenericSequence>(context, elements, "SEQUENCE")

/**
 * Columns and constraints are not compared, only the table's own name.
 */
class GenericAlterTable(context: ScriptingContext, elements: ElementAlteration<GenericTable>) : GenericAlterRename<GenericTable>(context, elements, "TABLE")

class GenericAlterTableColumn(context: ScriptingContext, elements: ElementAlteration<GenericTableColumn>) : AlterProducerBase<GenericTableColumn>(context, elements) {
  /**
   * Name and type are the only fields compared. listOfNotNull drops each statement whose takeIf
   * failed, so an unchanged column gives an empty string.
   */
  override fun produce(): String {
    val (source, target) = elements.sourceElement to elements.targetElement
    val table = context.quote(target.table.name)
    // The retype names the column by target.name because it runs after the rename: id to code with
    // INT to TEXT gives RENAME COLUMN id TO code; and then ALTER COLUMN code SET DATA TYPE TEXT;.
    return listOfNotNull(
      "ALTER TABLE $table RENAME COLUMN ${context.quote(source.name)} TO ${context.quote(target.name)};".takeIf { source.name != target.name },
      "ALTER TABLE $table ALTER COLUMN ${context.quote(target.name)} SET DATA TYPE ${target.type};".takeIf { source.type != target.type }
    ).joinToString("\n")
  }
}

/**
 * GenericDropConstraint accepts any GenericConstraint, so one drop producer serves keys, checks
 * and foreign keys.
 */
class GenericAlterKey(context: ScriptingContext, elements: ElementAlteration<GenericKey>) : GenericAlterRecreate<GenericKey>(context, elements, ::GenericDropConstraint, ::GenericCreateKey)

class GenericAlterCheck(context: ScriptingContext, elements: ElementAlteration<GenericCheck>) : GenericAlterRecreate<GenericCheck>(context, elements, ::GenericDropConstraint, ::GenericCreateCheck)

class GenericAlterForeignKey(context: ScriptingContext, elements: ElementAlteration<GenericForeignKey>) : GenericAlterRecreate<GenericForeignKey>(context, elements, ::GenericDropConstraint, ::GenericCreateForeignKey)

class GenericAlterIndex(context: ScriptingContext, elements: ElementAlteration<GenericIndex>) : GenericAlterRecreate<GenericIndex>(context, elements, ::GenericDropIndex, ::GenericCreateIndex)

class GenericAlterTrigger(context: ScriptingContext, elements: ElementAlteration<GenericTrigger>) : GenericAlterRecreate<GenericTrigger>(context, elements, ::GenericDropTrigger, ::GenericCreateTrigger)

class GenericAlterView(context: ScriptingContext, elements: ElementAlteration<GenericView>) : GenericAlterRecreate<GenericView>(context, elements, ::GenericDropView, ::GenericCreateView)

/**
 * The drop keyword follows the source routine's function flag, and the create uses the target's
 * source text.
 */
class GenericAlterRoutine(context: ScriptingContext, elements: ElementAlteration<GenericRoutine>) : GenericAlterRecreate<GenericRoutine>(context, elements, ::GenericDropRoutine, ::GenericCreateRoutine)

class GenericAlterPackage(context: ScriptingContext, elements: ElementAlteration<GenericPackage>) : GenericAlterRecreate<GenericPackage>(context, elements, ::GenericDropPackage, ::GenericCreatePackage)

/**
 * A view column changes with its view, which is recreated.
 */
class GenericAlterViewColumn(context: ScriptingContext, elements: ElementAlteration<GenericViewColumn>) :
  GenericAlterRecreate<GenericViewColumn>(context, elements, { c, column -> GenericDropView(c, column.view) }, { c, column -> GenericCreateView(c, column.view) })

/**
 * An argument changes with its routine, which is recreated.
 */
class GenericAlterArgument(context: ScriptingContext, elements: ElementAlteration<GenericArgument>) :
  GenericAlterRecreate<GenericArgument>(context, elements, { c, argument -> GenericDropRoutine(c, argument.routine) }, { c, argument -> GenericCreateRoutine(c, argument.routine) })
