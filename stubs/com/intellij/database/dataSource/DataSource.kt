// Stand-in for the host IDE's API, written from this project's calls; the host itself is not rebuilt.
package com.intellij.database.dataSource

import com.intellij.database.Dbms
import com.intellij.database.access.DatabaseCredentials
import com.intellij.database.dataSource.ui.AuthWidgetBuilder
import com.intellij.openapi.project.Project
import java.util.Properties

class DatabaseDriver(val dbms: Dbms)

interface DatabaseConnectionPoint {
  val databaseDriver: DatabaseDriver?

  fun getAdditionalProperty(name: String): String?
}

/**
 * This stub keeps only a driver and a map of additional properties, while the IDE's connection
 * config also carries the URL, user and other connection settings.
 */
class DatabaseConnectionConfig(override val databaseDriver: DatabaseDriver?) : DatabaseConnectionPoint {
  private val additionalProperties = HashMap<String, String>()

  override fun getAdditionalProperty(name: String): String? = additionalProperties[name]

  fun setAdditionalProperty(name: String, value: String?) {
    if (value == null) additionalProperties.remove(name) else additionalProperties[name] = value
  }
}

interface DatabaseConnectionInterceptor {
  class ProtoConnection(val connectionPoint: DatabaseConnectionPoint, val connectionProperties: Properties)

  suspend fun interceptConnection(proto: ProtoConnection, silent: Boolean): Boolean
}

interface DatabaseAuthProvider : DatabaseConnectionInterceptor {
  fun getId(): String

  fun getDisplayName(): String

  fun getApplicability(point: DatabaseConnectionPoint, level: ApplicabilityLevel): ApplicabilityLevel.Result

  fun loadAuthConfig(point: DatabaseConnectionPoint, credentials: DatabaseCredentials?, external: Boolean): Any?

  fun saveAuthConfig(config: DatabaseConnectionConfig, credentials: DatabaseCredentials?, data: Any?, external: Boolean)

  fun AuthWidgetBuilder.configureWidget(project: Project?, credentials: DatabaseCredentials, config: DatabaseConnectionConfig)

  enum class ApplicabilityLevel {
    APPLICABLE, DEFAULT;

    enum class Result {
      NOT_APPLICABLE, APPLICABLE, DEFAULT;

      fun clamp(level: ApplicabilityLevel): Result = minOf(this, valueOf(level.name))
    }
  }
}
