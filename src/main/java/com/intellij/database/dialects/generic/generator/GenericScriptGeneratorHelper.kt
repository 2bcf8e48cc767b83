/*
 * Picks the script producer that emits SQL text for one model element in the generic dialect, with
 * one factory for each of create, drop and alter. Each factory is a type switch on the element: a
 * matched model type gets its generic producer, built from the same scripting context and element,
 * and any other element goes to the base helper's version of the same method. No state is kept
 * between calls, so each call builds a new producer. The three switches cover different sets of
 * model types, so a type handled in one of them may still fall through to the base class in
 * another.
 */
package com.intellij.database.dialects.generic.generator

import com.intellij.database.Dbms
import com.intellij.database.dialects.base.generator.ScriptGeneratorHelper
import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.AlterProducerBase
import com.intellij.database.dialects.base.generator.producers.CreateProducer
import com.intellij.database.dialects.base.generator.producers.DropProducer
import com.intellij.database.dialects.base.generator.producers.cast
import com.intellij.database.dialects.generic.generator.producers.GenericAlterArgument
import com.intellij.database.dialects.generic.generator.producers.GenericAlterCheck
import com.intellij.database.dialects.generic.generator.producers.GenericAlterDatabase
import com.intellij.database.dialects.generic.generator.producers.GenericAlterForeignKey
import com.intellij.database.dialects.generic.generator.producers.GenericAlterIndex
import com.intellij.database.dialects.generic.generator.producers.GenericAlterKey
import com.intellij.database.dialects.generic.generator.producers.GenericAlterPackage
import com.intellij.database.dialects.generic.generator.producers.GenericAlterRoutine
import com.intellij.database.dialects.generic.generator.producers.GenericAlterSchema
import com.intellij.database.dialects.generic.generator.producers.GenericAlterSequence
import com.intellij.database.dialects.generic.generator.producers.GenericAlterTable
import com.intellij.database.dialects.generic.generator.producers.GenericAlterTableColumn
import com.intellij.database.dialects.generic.generator.producers.GenericAlterTrigger
import com.intellij.database.dialects.generic.generator.producers.GenericAlterView
import com.intellij.database.dialects.generic.generator.producers.GenericAlterViewColumn
import com.intellij.database.dialects.generic.generator.producers.GenericCreateCheck
import com.intellij.database.dialects.generic.generator.producers.GenericCreateDatabase
import com.intellij.database.dialects.generic.generator.producers.GenericCreateForeignKey
import com.intellij.database.dialects.generic.generator.producers.GenericCreateIndex
import com.intellij.database.dialects.generic.generator.producers.GenericCreateKey
import com.intellij.database.dialects.generic.generator.producers.GenericCreatePackage
import com.intellij.database.dialects.generic.generator.producers.GenericCreatePackageRoutine
import com.intellij.database.dialects.generic.generator.producers.GenericCreateRoutine
import com.intellij.database.dialects.generic.generator.producers.GenericCreateSchema
import com.intellij.database.dialects.generic.generator.producers.GenericCreateSequence
import com.intellij.database.dialects.generic.generator.producers.GenericCreateTable
import com.intellij.database.dialects.generic.generator.producers.GenericCreateTableColumn
import com.intellij.database.dialects.generic.generator.producers.GenericCreateTrigger
import com.intellij.database.dialects.generic.generator.producers.GenericCreateView
import com.intellij.database.dialects.generic.generator.producers.GenericCreateViewColumn
import com.intellij.database.dialects.generic.generator.producers.GenericDropConstraint
import com.intellij.database.dialects.generic.generator.producers.GenericDropDatabase
import com.intellij.database.dialects.generic.generator.producers.GenericDropIndex
import com.intellij.database.dialects.generic.generator.producers.GenericDropPackage
import com.intellij.database.dialects.generic.generator.producers.GenericDropRoutine
import com.intellij.database.dialects.generic.generator.producers.GenericDropSchema
import com.intellij.database.dialects.generic.generator.producers.GenericDropSequence
import com.intellij.database.dialects.generic.generator.producers.GenericDropTable
import com.intellij.database.dialects.generic.generator.producers.GenericDropTableColumn
import com.intellij.database.dialects.generic.generator.producers.GenericDropTrigger
import com.intellij.database.dialects.generic.generator.producers.GenericDropView
import com.intellij.database.dialects.generic.model.GenericArgument
import com.intellij.database.dialects.generic.model.GenericCheck
import com.intellij.database.dialects.generic.model.GenericConstraint
import com.intellij.database.dialects.generic.model.GenericDatabase
import com.intellij.database.dialects.generic.model.GenericForeignKey
import com.intellij.database.dialects.generic.model.GenericIndex
import com.intellij.database.dialects.generic.model.GenericKey
import com.intellij.database.dialects.generic.model.GenericPackage
import com.intellij.database.dialects.generic.model.GenericPackageRoutine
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
 * Holds only the dbms given at construction, which is passed straight to the base helper; the
 * three overrides below add the generic model types on top of whatever the base class already
 * handles.
 */
internal class GenericScriptGeneratorHelper(dbms: Dbms) : ScriptGeneratorHelper(dbms) {

  /**
   * Returns a producer for the statement that creates the element, for example GenericCreateTable
   * for a GenericTable. Arguments are not matched here, although they are in the alter factory, so
   * creating one is left to the base class.
   */
  override fun createProducerImpl(context: ScriptingContext, element: BasicElement): CreateProducer<*> {
    // Kotlin tests the is branches from top to bottom and takes the first match. If one model type
    // extends another listed type, the branch placed higher decides the producer, so moving a line
    // can change which producer an element gets.
    return when (element) {
      is GenericDatabase -> GenericCreateDatabase(context, element)
      is GenericSchema -> GenericCreateSchema(context, element)
      is GenericSequence -> GenericCreateSequence(context, element)
      is GenericRoutine -> GenericCreateRoutine(context, element)
      is GenericView -> GenericCreateView(context, element)
      is GenericTable -> GenericCreateTable(context, element)
      is GenericIndex -> GenericCreateIndex(context, element)
      is GenericKey -> GenericCreateKey(context, element)
      is GenericForeignKey -> GenericCreateForeignKey(context, element)
      is GenericCheck -> GenericCreateCheck(context, element)
      is GenericTrigger -> GenericCreateTrigger(context, element)
      is GenericTableColumn -> GenericCreateTableColumn(context, element)
      is GenericViewColumn -> GenericCreateViewColumn(context, element)
      is GenericPackage -> GenericCreatePackage(context, element)
      is GenericPackageRoutine -> GenericCreatePackageRoutine(context, element)
      else -> super.createProducerImpl(context, element)
    }
  }

  /**
   * Returns a producer for the statement that removes the element. Keys, foreign keys, checks,
   * view columns, package routines and arguments have no branch of their own here. They get
   * GenericDropConstraint only if they are GenericConstraint instances; otherwise the base class
   * chooses.
   */
  override fun createDropProducerImpl(context: ScriptingContext, element: BasicElement): DropProducer<*> {
    // GenericConstraint is tested before GenericIndex and the column, table and other branches.
    // Any element that is both a constraint and one of those types is therefore dropped as a
    // constraint; reordering these lines would change that.
    return when (element) {
      is GenericDatabase -> GenericDropDatabase(context, element)
      is GenericSchema -> GenericDropSchema(context, element)
      is GenericConstraint -> GenericDropConstraint(context, element)
      is GenericIndex -> GenericDropIndex(context, element)
      is GenericTableColumn -> GenericDropTableColumn(context, element)
      is GenericRoutine -> GenericDropRoutine(context, element)
      is GenericTable -> GenericDropTable(context, element)
      is GenericSequence -> GenericDropSequence(context, element)
      is GenericView -> GenericDropView(context, element)
      is GenericPackage -> GenericDropPackage(context, element)
      is GenericTrigger -> GenericDropTrigger(context, element)
      else -> super.createDropProducerImpl(context, element)
    }
  }

  /**
   * Builds the producer that turns a change between two versions of one element into alter
   * statements. Only the source side of the alteration chooses the branch.
   */
  override fun createAlterProducerImpl(context: ScriptingContext, elements: ElementAlteration<*>): AlterProducerBase<*> {
    // Stored in a local val so that each is branch below can smart-cast it; a property read
    // straight from elements might not be smart-castable.
    val sourceElement = elements.sourceElement
    // In every branch, cast receives the alteration together with the narrowed source element, and
    // its result is handed to the producer for that type. Arguments have an alter producer here
    // but no create or drop branch. Package routines are not matched here, so altering one is left
    // to the base class. As in the other factories, the first matching branch wins.
    return when (sourceElement) {
      is GenericDatabase -> GenericAlterDatabase(context, elements.cast(sourceElement))
      is GenericSchema -> GenericAlterSchema(context, elements.cast(sourceElement))
      is GenericSequence -> GenericAlterSequence(context, elements.cast(sourceElement))
      is GenericTable -> GenericAlterTable(context, elements.cast(sourceElement))
      is GenericTableColumn -> GenericAlterTableColumn(context, elements.cast(sourceElement))
      is GenericKey -> GenericAlterKey(context, elements.cast(sourceElement))
      is GenericCheck -> GenericAlterCheck(context, elements.cast(sourceElement))
      is GenericArgument -> GenericAlterArgument(context, elements.cast(sourceElement))
      is GenericForeignKey -> GenericAlterForeignKey(context, elements.cast(sourceElement))
      is GenericIndex -> GenericAlterIndex(context, elements.cast(sourceElement))
      is GenericTrigger -> GenericAlterTrigger(context, elements.cast(sourceElement))
      is GenericView -> GenericAlterView(context, elements.cast(sourceElement))
      is GenericViewColumn -> GenericAlterViewColumn(context, elements.cast(sourceElement))
      is GenericRoutine -> GenericAlterRoutine(context, elements.cast(sourceElement))
      is GenericPackage -> GenericAlterPackage(context, elements.cast(sourceElement))
      else -> super.createAlterProducerImpl(context, elements)
    }
  }
}
