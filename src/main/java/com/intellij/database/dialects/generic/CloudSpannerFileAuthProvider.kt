/*
 * Offers a Cloud Spanner sign-in option where the user supplies the path to a credentials file.
 * The path is stored as the "credentials" additional property of the connection point. The
 * widget's file field edits this property, and loadAuthConfig and saveAuthConfig read and write it
 * unless the config is external. At connect time, interceptConnection copies the point's value
 * into the driver connection properties through putOrRemove. getApplicability rejects every driver
 * whose DBMS is not Cloud Spanner.
 */
package com.intellij.database.dialects.generic

import com.intellij.database.DatabaseBundle
import com.intellij.database.Dbms
import com.intellij.database.access.DatabaseCredentials
import com.intellij.database.dataSource.DatabaseAuthProvider
import com.intellij.database.dataSource.DatabaseConnectionConfig
import com.intellij.database.dataSource.DatabaseConnectionInterceptor
import com.intellij.database.dataSource.DatabaseConnectionPoint
import com.intellij.database.dataSource.ui.AuthWidgetBuilder
import com.intellij.database.util.DbImplUtilCore
import com.intellij.openapi.project.Project

class CloudSpannerFileAuthProvider : DatabaseAuthProvider {
  override fun getId(): String = ID

  override fun getDisplayName(): String = DatabaseBundle.message("credentials.file")

  override fun getApplicability(point: DatabaseConnectionPoint, level: DatabaseAuthProvider.ApplicabilityLevel): DatabaseAuthProvider.ApplicabilityLevel.Result {
    val dbms: Dbms = DbImplUtilCore.getDbms(point.databaseDriver)
    // For Cloud Spanner, the DEFAULT result is clamped against the requested level. Any other DBMS
    // gets NOT_APPLICABLE.
    return if (dbms != GenericDbms.CLOUD_SPANNER) DatabaseAuthProvider.ApplicabilityLevel.Result.NOT_APPLICABLE else DatabaseAuthProvider.ApplicabilityLevel.Result.DEFAULT.clamp(level)
  }

  override suspend fun interceptConnection(proto: DatabaseConnectionInterceptor.ProtoConnection, silent: Boolean): Boolean {
    DbImplUtilCore.putOrRemove(proto.connectionProperties, CREDENTIALS, proto.connectionPoint.getAdditionalProperty(CREDENTIALS))
    // Returning true lets the connection go ahead. This method never stops it, even when no path
    // is set.
    return true
  }

  override fun loadAuthConfig(point: DatabaseConnectionPoint, credentials: DatabaseCredentials?, external: Boolean): String? {
    return loadAuthConfig(point, external)
  }

  override fun saveAuthConfig(config: DatabaseConnectionConfig, credentials: DatabaseCredentials?, data: Any?, external: Boolean) {
    // A non-String data value becomes null through the safe cast and is saved as such.
    saveAuthConfig(config, data as? String, external)
  }

  override fun AuthWidgetBuilder.configureWidget(project: Project?, credentials: DatabaseCredentials, config: DatabaseConnectionConfig) {
    addFileField(DatabaseBundle.messagePointer("dialog.title.credentials.file"),
                 DatabaseBundle.messagePointer("label.cloud.spanner.credentials.file"),
                 AuthWidgetBuilder.additionalPropertySerializer(CREDENTIALS),
                 AuthWidgetBuilder.removeParameterHandler(CREDENTIALS))
  }

  companion object {
    private const val ID = "cloud-spanner-credentials-file"

    /**
     * One key serves as the additional property, the widget's serializer and remove handler, and
     * the driver connection property.
     */
    private const val CREDENTIALS = "credentials"

    /**
     * An external config yields null, so only the point's own stored path is ever returned.
     */
    private fun loadAuthConfig(point: DatabaseConnectionPoint, external: Boolean): String? = if (external) null else point.getAdditionalProperty(CREDENTIALS)

    private fun saveAuthConfig(config: DatabaseConnectionConfig, path: String?, external: Boolean) {
      // External saves are ignored, and the stored property keeps its previous value.
      if (external) return
      config.setAdditionalProperty(CREDENTIALS, path)
    }
  }
}
