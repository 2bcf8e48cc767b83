/*
 * Checks CloudSpannerFileAuthProvider against a Cloud Spanner connection config. It covers the
 * provider's applicability, how interceptConnection moves the stored key-file path into driver
 * properties, how the path is saved and loaded, and the single file field the provider adds to the
 * auth widget.
 */
package com.intellij.database.dialects.generic

import com.intellij.database.access.DatabaseCredentials
import com.intellij.database.dataSource.DatabaseAuthProvider.ApplicabilityLevel
import com.intellij.database.dataSource.DatabaseConnectionConfig
import com.intellij.database.dataSource.DatabaseConnectionInterceptor.ProtoConnection
import com.intellij.database.dataSource.DatabaseDriver
import com.intellij.database.dataSource.ui.AuthWidgetBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Properties
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

class CloudSpannerFileAuthProviderTest {
  private val provider = CloudSpannerFileAuthProvider()
  /**
   * JUnit makes a new test-class instance for each test, so every test starts with a fresh
   * provider and config.
   */
  private val config = DatabaseConnectionConfig(DatabaseDriver(GenericDbms.CLOUD_SPANNER))

  @Test
  fun applicableOnlyForCloudSpannerClampedToTheAskedLevel() {
    assertEquals(ApplicabilityLevel.Result.APPLICABLE, provider.getApplicability(config, ApplicabilityLevel.APPLICABLE))
    assertEquals(ApplicabilityLevel.Result.DEFAULT, provider.getApplicability(config, ApplicabilityLevel.DEFAULT))
    val hana = DatabaseConnectionConfig(DatabaseDriver(GenericDbms.HANA))
    // A HANA driver is not applicable even at the DEFAULT level.
    assertEquals(ApplicabilityLevel.Result.NOT_APPLICABLE, provider.getApplicability(hana, ApplicabilityLevel.DEFAULT))
  }

  @Test
  fun interceptConnectionCopiesThePathAndRemovesAStaleOne() {
    val properties = Properties()
    config.setAdditionalProperty("credentials", "/keys/a.json")
    assertTrue(intercept(properties))
    assertEquals("/keys/a.json", properties["credentials"])
    // Setting an empty path and intercepting again must remove the entry left by the first call.
    config.setAdditionalProperty("credentials", "")
    intercept(properties)
    assertFalse(properties.containsKey("credentials"))
  }

  private fun intercept(properties: Properties): Boolean {
    var result: Result<Boolean>? = null
    suspend { provider.interceptConnection(ProtoConnection(config, properties), true) }
      .startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
    // This works only because the call completes without suspending. startCoroutine runs it up to
    // its first suspension, so if it did suspend, result would still be null and the !! would
    // throw.
    return result!!.getOrThrow()
  }

  @Test
  fun loadAndSaveKeepThePathWithTheDataSourceOnly() {
    provider.saveAuthConfig(config, null, "/keys/a.json", true)
    // A path saved with true as the last argument is not read back with false. Only a save and a
    // load that both pass false return it.
    assertNull(provider.loadAuthConfig(config, null, false))
    provider.saveAuthConfig(config, null, "/keys/a.json", false)
    assertEquals("/keys/a.json", provider.loadAuthConfig(config, null, false))
    assertNull(provider.loadAuthConfig(config, null, true))
  }

  @Test
  fun widgetGetsOneFileFieldBoundToTheCredentialsProperty() {
    val builder = AuthWidgetBuilder()
    with(provider) { builder.configureWidget(null, object : DatabaseCredentials {}, config) }
    val field = builder.fields.single()
    assertEquals("Credentials file:", field.label.get())
    field.serializer.save(config, "/keys/b.json")
    assertEquals("/keys/b.json", provider.loadAuthConfig(config, null, false))
    val parameters = mutableMapOf("credentials" to "/keys/b.json", "project" to "p")
    // The handler removes the credentials entry and leaves the others in place.
    field.handler.handle(parameters)
    assertEquals(mapOf("project" to "p"), parameters)
  }
}
