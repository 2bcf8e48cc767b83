package com.intellij.database.dialects.generic

import com.intellij.database.Dbms

/**
 * Dialects served by the generic support. A dialect in neither set below gets no LIMIT or TOP
 * clause from these sets. The DML helper tests show what the other dialects get.
 */
object GenericDbms {
  val CLOUD_SPANNER = Dbms("CLOUD_SPANNER")
  val DUCKDB = Dbms("DUCKDB")
  val FILEMAKER = Dbms("FILEMAKER")
  val FIREBIRD = Dbms("FIREBIRD")
  val FRONTBASE = Dbms("FRONTBASE")
  val HANA = Dbms("HANA")
  val IGNITE = Dbms("IGNITE")
  val IMPALA = Dbms("IMPALA")
  val INFORMIX = Dbms("INFORMIX")
  val INGRES = Dbms("INGRES")
  val MSACCESS = Dbms("MSACCESS")
  val NETEZZA = Dbms("NETEZZA")
  val OPENEDGE = Dbms("OPENEDGE")
  val TERADATA = Dbms("TERADATA")
  val TIBERO = Dbms("TIBERO")
}

/**
 * Dialects whose SQL takes `LIMIT n OFFSET m` at the end of a query.
 */
val DEFAULT_LIMIT_DBS: Set<Dbms> = setOf(GenericDbms.CLOUD_SPANNER, GenericDbms.DUCKDB, GenericDbms.HANA, GenericDbms.IGNITE, GenericDbms.IMPALA, GenericDbms.NETEZZA)

/**
 * Dialects that cap a query with `SELECT TOP n`.
 */
val TOP_LIMIT_DBS: Set<Dbms> = setOf(GenericDbms.MSACCESS, GenericDbms.OPENEDGE, GenericDbms.TERADATA)
