// Stand-in for the host IDE: one short main that loads this plug-in's classes and calls them the
// way the host does, printing each result.
import com.intellij.database.Dbms
import com.intellij.database.access.DatabaseCredentials
import com.intellij.database.dataSource.DatabaseAuthProvider
import com.intellij.database.dataSource.DatabaseConnectionConfig
import com.intellij.database.dataSource.DatabaseConnectionInterceptor
import com.intellij.database.dataSource.DatabaseDriver
import com.intellij.database.dataSource.ui.AuthWidgetBuilder
import com.intellij.database.datagrid.GridColumn
import com.intellij.database.dialects.DatabaseDialectEx
import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.generic.CloudSpannerFileAuthProvider
import com.intellij.database.dialects.generic.GenericDbms
import com.intellij.database.dialects.generic.GenericGridColumnsManagerFactory
import com.intellij.database.dialects.generic.createGenericDmlHelper
import com.intellij.database.dialects.generic.execution.FirebirdExecutionEnvironmentHelper
import com.intellij.database.dialects.generic.execution.InformixExecutionEnvironmentHelper
import com.intellij.database.dialects.generic.generator.GenericScriptGenerator
import com.intellij.database.dialects.generic.model.GenericKey
import com.intellij.database.dialects.generic.model.GenericTable
import com.intellij.database.dialects.generic.model.GenericTableColumn
import com.intellij.database.dialects.generic.naming.GenericNamingService
import com.intellij.database.dialects.generic.naming.ImpalaNamingService
import com.intellij.database.dialects.generic.naming.MsAccessNamingService
import com.intellij.database.model.CasingProvider
import com.intellij.database.model.ElementAlteration
import com.intellij.database.model.basic.BasicModel
import com.intellij.database.model.basic.BasicRoot
import com.intellij.openapi.project.Project
import com.intellij.psi.stubs.StubRegistry
import com.intellij.sql.dialects.generic.psi.stubs.GenericStubRegistryExtension
import com.intellij.sql.psi.SqlElement
import java.util.Properties

suspend fun main() {
  val provider = CloudSpannerFileAuthProvider()
  for (dbms in listOf(GenericDbms.CLOUD_SPANNER, Dbms("POSTGRES"))) {
    val config = DatabaseConnectionConfig(DatabaseDriver(dbms))
    provider.saveAuthConfig(config, null, "/keys/spanner.json", false)
    val properties = Properties()
    val applicability = provider.getApplicability(config, DatabaseAuthProvider.ApplicabilityLevel.APPLICABLE)
    // The host hands the connection only to a provider that applies.
    if (applicability != DatabaseAuthProvider.ApplicabilityLevel.Result.NOT_APPLICABLE) provider.interceptConnection(DatabaseConnectionInterceptor.ProtoConnection(config, properties), false)
    println("auth ${provider.getDisplayName()} for $dbms: $applicability, driver properties $properties")
  }
  val config = DatabaseConnectionConfig(DatabaseDriver(GenericDbms.CLOUD_SPANNER))
  val builder = AuthWidgetBuilder()
  with(provider) { builder.configureWidget(null, object : DatabaseCredentials {}, config) }
  builder.fields.forEach { println("auth widget file field: ${it.label.get()} (${it.title.get()})") }

  val orders = GenericTable("orders")
  val dialect = object : DatabaseDialectEx {}
  for (dbms in listOf(GenericDbms.HANA, GenericDbms.MSACCESS, GenericDbms.TIBERO, GenericDbms.FILEMAKER)) {
    println("selectAll $dbms: ${createGenericDmlHelper(dbms).selectAll(orders, dialect, 10, 20)}")
  }

  val columns = arrayOf(GridColumn("id"), GridColumn("total"))
  println("grid columns: ${GenericGridColumnsManagerFactory().createManager(columns, object : Project {}).columns.map { it.name }}")

  val sqlElement = object : SqlElement {}
  println("evaluate Firebird: ${FirebirdExecutionEnvironmentHelper().generateSelectStatement("1 + 1", sqlElement)}")
  println("evaluate Informix: ${InformixExecutionEnvironmentHelper().generateSelectStatement("1 + 1", sqlElement)}")

  val upper = BasicModel(BasicRoot(CasingProvider.UPPER_CASING))
  for ((service, name) in listOf(ImpalaNamingService.Provider() to "c-1", MsAccessNamingService.Provider() to "c-1", GenericNamingService.Provider(GenericDbms.DUCKDB) to "total")) {
    println("name $name through ${service::class.qualifiedName}: ${service.getNamingService(upper, null).quoteIdentifier(name)}")
  }

  val context = ScriptingContext(GenericNamingService.Provider(GenericDbms.DUCKDB).getNamingService(upper, null))
  val generator = GenericScriptGenerator(GenericDbms.DUCKDB)
  orders.columns += listOf(GenericTableColumn(orders, "ID", "INT"), GenericTableColumn(orders, "total", "DECIMAL(10, 2)"))
  val key = GenericKey(orders, "ORDERS_PK", listOf("ID"), true)
  println("create:\n${generator.generateCreate(context, orders)}\n${generator.generateCreate(context, key)}")
  println("drop:\n${generator.generateDrop(context, key)}")
  println("alter:\n${generator.generateAlter(context, ElementAlteration(orders.columns[1], GenericTableColumn(orders, "TOTAL", "NUMERIC")))}")

  val registry = StubRegistry()
  GenericStubRegistryExtension().register(registry)
  println("stub serializers: ${registry.serializers}")
}
