package com.intellij.sql.dialects.generic

import com.intellij.psi.tree.IFileElementType

/**
 * GenericStubRegistryExtension registers the SQL file serializer under GENERIC_SQL_FILE.
 */
object GenericParserDefinition {
  /**
   * The file element type of generic SQL files.
   */
  val GENERIC_SQL_FILE = IFileElementType("GENERIC_SQL_FILE")
}
