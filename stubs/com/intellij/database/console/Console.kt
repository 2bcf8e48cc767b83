// Stand-in for the host IDE's API, written from this project's calls; the host itself is not rebuilt.
package com.intellij.database.console

import com.intellij.database.datagrid.GridColumn
import com.intellij.openapi.project.Project

interface GridColumnsManager {
  val columns: Array<GridColumn>
}

interface GridColumnsManagerFactory {
  fun createManager(columns: Array<GridColumn>, project: Project): GridColumnsManager
}
