// Stand-in for the host IDE's API, written from this project's calls; the host itself is not rebuilt.
package com.intellij.database.script.generator

import com.intellij.database.model.basic.BasicDatabase
import com.intellij.database.model.basic.BasicModel

interface NamingService {
  fun quoteIdentifier(name: String): String

  interface Provider {
    fun getNamingService(model: BasicModel?, database: BasicDatabase?): NamingService
  }
}
