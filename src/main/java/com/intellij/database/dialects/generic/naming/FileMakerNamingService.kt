/*
 * Supplies FileMaker's identifier pattern, mixed casing and double-quote delimiters to the shared
 * naming base, exposed as one singleton through its Provider.
 */
package com.intellij.database.dialects.generic.naming

import com.intellij.database.dialects.base.generator.AbstractNamingService
import com.intellij.database.dialects.generic.GenericDbms
import com.intellij.database.model.CasingProvider
import com.intellij.database.model.basic.BasicDatabase
import com.intellij.database.model.basic.BasicModel
import com.intellij.database.script.generator.NamingService
import java.util.regex.Pattern

/**
 * The pattern needs an ASCII letter first, then letters, digits or underscores: "Order_1" fits,
 * while "_tmp" does not.
 */
object FileMakerNamingService : AbstractNamingService(GenericDbms.FILEMAKER, Pattern.compile("[a-zA-Z][_a-zA-Z0-9]*"), CasingProvider.MIXED_CASING) {
    override fun getOpeningQuotes(): String = "\""
    override fun getClosingQuotes(): String = "\""

    class Provider : NamingService.Provider {
        override fun getNamingService(model: BasicModel?, database: BasicDatabase?): NamingService = FileMakerNamingService
    }
}
