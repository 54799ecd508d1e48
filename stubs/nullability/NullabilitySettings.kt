// Stand-in for kotlin-reflect internals (JSR-305 nullability report levels), which are not public API: only the members SwitchProviderLambda reads.
package nullability

class ReportLevel(val description: String)

class NullabilitySettings(
    val globalLevel: ReportLevel,
    val migrationLevel: ReportLevel?,
    val annotationLevels: Map<String, ReportLevel>,
)
