/*
 * Builds a naming service for any Dbms with a Unicode-letter identifier pattern and a
 * caller-chosen casing; its Provider caches one instance per casing.
 */
package com.intellij.database.dialects.generic.naming

import com.intellij.database.Dbms
import com.intellij.database.dialects.base.generator.AbstractNamingService
import com.intellij.database.model.CasingProvider
import com.intellij.database.model.basic.BasicDatabase
import com.intellij.database.model.basic.BasicModel
import com.intellij.database.script.generator.NamingService
import com.intellij.database.util.Casing
import com.intellij.util.containers.FactoryMap
import java.util.regex.Pattern

class GenericNamingService(dbms: Dbms, casing: Casing) : AbstractNamingService(dbms, Pattern.compile("\\p{IsAlphabetic}[\\p{IsAlphabetic}\\d_]*"), casing) {
  override fun isPure(name: String): Boolean {
    // When plain and quoted casing agree, isPlain alone decides purity, bypassing the base rule.
    return if (casing.plain == casing.quoted) isPlain(name) else super.isPure(name)
  }

  class Provider(val dbms: Dbms) : NamingService.Provider {
    private val generics = FactoryMap.create<Casing, NamingService> { GenericNamingService(dbms, it!!) }

    override fun getNamingService(model: BasicModel?, database: BasicDatabase?): NamingService {
      // A null model, root or default casing falls back to mixed casing; the FactoryMap builds
      // each instance once and reuses it afterwards.
      val casing = model?.root?.defaultCasing ?: CasingProvider.MIXED_CASING
      return generics.get(casing)!!
    }
  }
}
