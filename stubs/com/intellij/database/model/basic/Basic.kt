// Stand-in for the host IDE's API, written from this project's calls; the host itself is not rebuilt.
package com.intellij.database.model.basic

import com.intellij.database.model.DasObject
import com.intellij.database.util.Casing

interface BasicElement : DasObject

interface BasicDatabase : BasicElement

class BasicModel(val root: BasicRoot?)

class BasicRoot(val defaultCasing: Casing?)
