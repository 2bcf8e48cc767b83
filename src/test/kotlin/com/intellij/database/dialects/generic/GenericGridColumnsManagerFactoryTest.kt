/*
 * Checks that the factory's manager exposes the very array it was given; assertSame fails on an
 * equal copy.
 */
package com.intellij.database.dialects.generic

import com.intellij.database.datagrid.GridColumn
import com.intellij.openapi.project.Project
import org.junit.Assert.assertSame
import org.junit.Test

class GenericGridColumnsManagerFactoryTest {
  @Test
  fun managerHoldsTheGivenColumns() {
    val columns = arrayOf(GridColumn("id"), GridColumn("total"))
    assertSame(columns, GenericGridColumnsManagerFactory().createManager(columns, object : Project {}).columns)
  }
}
