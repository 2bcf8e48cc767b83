/*
 * Builds the CREATE statement for each kind of generic-dialect element from its model fields.
 * Named elements and elements defined by their own source text share two small base classes.
 * Tables, columns, keys, foreign keys, checks, indexes and views compose their text directly. The
 * three constraint kinds are all emitted as ALTER TABLE ... ADD CONSTRAINT through addConstraint.
 * A view column creates its whole view.
 */
package com.intellij.database.dialects.generic.generator.producers

import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.CreateProducer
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
import com.intellij.database.model.basic.BasicElement

/**
 * Every name goes through the context's naming service; types, predicates, queries and source
 * text are written as they are.
 */
internal fun ScriptingContext.quote(name: String): String = namingService.quoteIdentifier(name)

/**
 * Quotes each name on its own and joins them with a comma and a space, so listOf("a", "b") becomes
 * quote("a") + ", " + quote("b"). An empty list gives an empty string, which leaves empty
 * parentheses in the callers.
 */
internal fun ScriptingContext.quote(names: List<String>): String = names.joinToString(", ") { quote(it) }

/**
 * Shared by keys, foreign keys and checks, with the table taken from GenericConstraint.table. The
 * definition must bring its own keyword and parentheses; the semicolon is added here.
 */
private fun ScriptingContext.addConstraint(constraint: GenericConstraint, definition: String): String =
  "ALTER TABLE ${quote(constraint.table.name)} ADD CONSTRAINT ${quote(constraint.name)} $definition;"

/**
 * Elements that need nothing but their name: `CREATE <keyword> <name>;`.
 */
abstract class GenericCreateNamed<T : BasicElement>(context: ScriptingContext, element: T, private val keyword: String) : CreateProducer<T>(context, element) {
  override fun produce(): String = "CREATE $keyword ${context.quote(element.name)};"
}

/**
 * Elements whose DDL is their own source text.
 */
abstract class GenericCreateSource<T : BasicElement>(context: ScriptingContext, element: T, private val source: String) : CreateProducer<T>(context, element) {
  /**
   * The source text is emitted verbatim with only a semicolon appended. Subclasses pass
   * element.source to the constructor, so the text is read once, when the producer is built.
   */
  override fun produce(): String = "$source;"
}

class GenericCreateDatabase(context: ScriptingContext, element: GenericDatabase) : GenericCreateNamed<GenericDatabase>(context, element, "DATABASE")

class GenericCreateSchema(context: ScriptingContext, element: GenericSchema) : GenericCreateNamed<GenericSchema>(context, element, "SCHEMA")

class GenericCreateSequence(context: ScriptingContext, element: GenericSequence) : GenericCreateNamed<GenericSequence>(context, element, "SEQUENCE")

class GenericCreateTable(context: ScriptingContext, element: GenericTable) : CreateProducer<GenericTable>(context, element) {
  /**
   * Columns appear in list order as a quoted name and a raw type. Keys, checks and indexes are not
   * part of this statement. Under HANA naming the tests expect CREATE TABLE orders (id INT, "unit
   * price" DECIMAL);.
   */
  override fun produce(): String =
    "CREATE TABLE ${context.quote(element.name)} (${element.columns.joinToString(", ") { "${context.quote(it.name)} ${it.type}" }});"
}

class GenericCreateTableColumn(context: ScriptingContext, element: GenericTableColumn) : CreateProducer<GenericTableColumn>(context, element) {
  /**
   * Adds one column to an existing table, reached through the column's own table reference.
   */
  override fun produce(): String = "ALTER TABLE ${context.quote(element.table.name)} ADD ${context.quote(element.name)} ${element.type};"
}

class GenericCreateKey(context: ScriptingContext, element: GenericKey) : CreateProducer<GenericKey>(context, element) {
  /**
   * The primary flag picks PRIMARY KEY over UNIQUE. GenericKey(orders, "ORDERS_PK", listOf("ID"),
   * true) gives ALTER TABLE orders ADD CONSTRAINT ORDERS_PK PRIMARY KEY (ID);, before the naming
   * service quotes the names.
   */
  override fun produce(): String =
    context.addConstraint(element, "${if (element.primary) "PRIMARY KEY" else "UNIQUE"} (${context.quote(element.columns)})")
}

class GenericCreateForeignKey(context: ScriptingContext, element: GenericForeignKey) : CreateProducer<GenericForeignKey>(context, element) {
  /**
   * refTable is one name string, quoted by the single-name overload. Both column lists are written
   * in their given order, so columns pair with refColumns by position.
   */
  override fun produce(): String = context.addConstraint(element,
    "FOREIGN KEY (${context.quote(element.columns)}) REFERENCES ${context.quote(element.refTable)} (${context.quote(element.refColumns)})")
}

class GenericCreateCheck(context: ScriptingContext, element: GenericCheck) : CreateProducer<GenericCheck>(context, element) {
  override fun produce(): String = context.addConstraint(element, "CHECK (${element.predicate})")
}

class GenericCreateIndex(context: ScriptingContext, element: GenericIndex) : CreateProducer<GenericIndex>(context, element) {
  /**
   * The trailing space inside "UNIQUE " keeps single spacing whether or not the flag is set.
   */
  override fun produce(): String =
    "CREATE ${if (element.unique) "UNIQUE " else ""}INDEX ${context.quote(element.name)} ON ${context.quote(element.table.name)} (${context.quote(element.columns)});"
}

class GenericCreateView(context: ScriptingContext, element: GenericView) : CreateProducer<GenericView>(context, element) {
  /**
   * No column list is written; the view's columns come from its query text.
   */
  override fun produce(): String = "CREATE VIEW ${context.quote(element.name)} AS ${element.query};"
}

/**
 * A view column has no DDL of its own: its view is created.
 */
class GenericCreateViewColumn(context: ScriptingContext, element: GenericViewColumn) : CreateProducer<GenericViewColumn>(context, element) {
  /**
   * Emits the owning view's full CREATE VIEW statement.
   */
  override fun produce(): String = GenericCreateView(context, element.view).produce()
}

class GenericCreateRoutine(context: ScriptingContext, element: GenericRoutine) : GenericCreateSource<GenericRoutine>(context, element, element.source)

class GenericCreateTrigger(context: ScriptingContext, element: GenericTrigger) : GenericCreateSource<GenericTrigger>(context, element, element.source)

class GenericCreatePackage(context: ScriptingContext, element: GenericPackage) : GenericCreateSource<GenericPackage>(context, element, element.source)

class GenericCreatePackageRoutine(context: ScriptingContext, element: GenericPackageRoutine) : GenericCreateSource<GenericPackageRoutine>(context, element, element.source)
