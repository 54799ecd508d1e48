// Stand-in for a library internal (a data source that SwitchProviderLambda wraps in an adapter), which no registry serves under this shape: only the type used.
package sources

class DataSource
