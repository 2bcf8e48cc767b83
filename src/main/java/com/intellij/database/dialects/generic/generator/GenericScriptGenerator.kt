/*
 * Script generator for a given Dbms that creates one GenericScriptGeneratorHelper at construction
 * and returns that same instance from every getGeneratorHelper call.
 */
package com.intellij.database.dialects.generic.generator

import com.intellij.database.Dbms
import com.intellij.database.dialects.base.generator.AbstractScriptGenerator
import com.intellij.database.dialects.base.generator.ScriptGeneratorHelper

class GenericScriptGenerator(dbms: Dbms) : AbstractScriptGenerator(dbms) {
  private val generatorHelper: ScriptGeneratorHelper = GenericScriptGeneratorHelper(dbms)

  override fun getGeneratorHelper(): ScriptGeneratorHelper {
    return generatorHelper
  }
}
