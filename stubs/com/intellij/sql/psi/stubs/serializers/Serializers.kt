// Stand-in for the host IDE's API, written from this project's calls; the host itself is not rebuilt.
package com.intellij.sql.psi.stubs.serializers

import com.intellij.psi.tree.IFileElementType

class SqlFileStubSerializer(val type: IFileElementType) {
  override fun toString(): String = "SqlFileStubSerializer($type)"
}
