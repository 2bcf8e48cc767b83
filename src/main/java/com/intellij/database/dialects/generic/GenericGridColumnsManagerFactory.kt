/*
 * Supplies grid column managers for generic dialects by wrapping the given columns in a
 * BaseGridColumnsManager; the project argument is unused.
 */
package com.intellij.database.dialects.generic

import com.intellij.database.console.GridColumnsManager
import com.intellij.database.console.GridColumnsManagerFactory
import com.intellij.database.datagrid.GridColumn
import com.intellij.database.dialects.base.BaseGridColumnsManager
import com.intellij.openapi.project.Project

class GenericGridColumnsManagerFactory : GridColumnsManagerFactory {
  override fun createManager(columns: Array<GridColumn>, project: Project): GridColumnsManager = BaseGridColumnsManager(columns)
}
