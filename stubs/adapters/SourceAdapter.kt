// Stand-in for a library internal (an adapter over a data source), which no registry serves under this shape: only the constructor SwitchProviderLambda calls.
package adapters

import sources.DataSource

class SourceAdapter(val source: DataSource)
