// Stand-in for the host IDE's API, written from this project's calls; the host itself is not rebuilt.
package com.intellij.psi.tree

open class IFileElementType(val debugName: String) {
  override fun toString(): String = debugName
}
