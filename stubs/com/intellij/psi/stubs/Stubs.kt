// Stand-in for the host IDE's API, written from this project's calls; the host itself is not rebuilt.
package com.intellij.psi.stubs

import com.intellij.psi.tree.IFileElementType

interface StubRegistryExtension {
  fun register(registry: StubRegistry)
}

class StubRegistry {
  val serializers = LinkedHashMap<IFileElementType, Any>()

  fun registerStubSerializer(type: IFileElementType, serializer: Any) {
    serializers[type] = serializer
  }
}
