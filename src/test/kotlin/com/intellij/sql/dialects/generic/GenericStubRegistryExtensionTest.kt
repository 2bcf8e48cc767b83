/*
 * Checks that GenericStubRegistryExtension registers an SqlFileStubSerializer under
 * GENERIC_SQL_FILE whose type is that same element type.
 */
package com.intellij.sql.dialects.generic

import com.intellij.psi.stubs.StubRegistry
import com.intellij.sql.dialects.generic.psi.stubs.GenericStubRegistryExtension
import com.intellij.sql.psi.stubs.serializers.SqlFileStubSerializer
import org.junit.Assert.assertSame
import org.junit.Test

class GenericStubRegistryExtensionTest {
  @Test
  fun registersTheSqlFileSerializerForGenericSqlFiles() {
    val registry = StubRegistry()
    GenericStubRegistryExtension().register(registry)
    // The cast fails if another serializer, or none, is registered under that key.
    val serializer = registry.serializers[GenericParserDefinition.GENERIC_SQL_FILE] as SqlFileStubSerializer
    assertSame(GenericParserDefinition.GENERIC_SQL_FILE, serializer.type)
  }
}
