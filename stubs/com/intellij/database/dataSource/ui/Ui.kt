// Stand-in for the host IDE's API, written from this project's calls; the host itself is not rebuilt.
package com.intellij.database.dataSource.ui

import com.intellij.database.dataSource.DatabaseConnectionConfig
import com.intellij.database.dataSource.DatabaseConnectionPoint
import java.util.function.Supplier

class AuthWidgetBuilder {
  val fields = mutableListOf<FileField>()

  class FileField(val title: Supplier<String>, val label: Supplier<String>, val serializer: Serializer, val handler: ParameterHandler)

  class Serializer(private val name: String) {
    fun load(config: DatabaseConnectionPoint): String? = config.getAdditionalProperty(name)

    fun save(config: DatabaseConnectionConfig, value: String?) = config.setAdditionalProperty(name, value)
  }

  fun interface ParameterHandler {
    fun handle(parameters: MutableMap<String, String>)
  }

  /**
   * This stub only appends to fields and draws nothing, unlike the IDE's builder, which creates an
   * on-screen file-chooser field.
   */
  fun addFileField(title: Supplier<String>, label: Supplier<String>, serializer: Serializer, handler: ParameterHandler) {
    fields += FileField(title, label, serializer, handler)
  }

  companion object {
    fun additionalPropertySerializer(name: String): Serializer = Serializer(name)

    fun removeParameterHandler(name: String): ParameterHandler = ParameterHandler { it.remove(name) }
  }
}
