/*
 * Registers the file stub serializer for the generic SQL file element type, building the
 * serializer with that same type so the registration and the serializer refer to one type.
 */
package com.intellij.sql.dialects.generic.psi.stubs

import com.intellij.psi.stubs.StubRegistry
import com.intellij.psi.stubs.StubRegistryExtension
import com.intellij.sql.dialects.generic.GenericParserDefinition
import com.intellij.sql.psi.stubs.serializers.SqlFileStubSerializer

class GenericStubRegistryExtension : StubRegistryExtension {
  override fun register(registry: StubRegistry) {
    registry.registerStubSerializer(GenericParserDefinition.GENERIC_SQL_FILE, SqlFileStubSerializer(GenericParserDefinition.GENERIC_SQL_FILE))
  }
}
