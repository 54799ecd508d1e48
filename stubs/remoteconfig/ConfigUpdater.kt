// Stand-in for a Firebase Remote Config internal (config update listener step), which no registry here serves: only the members the app's files call.
package remoteconfig

class ConfigUpdater {
    companion object {
        @JvmStatic
        fun applyValue(updater: ConfigUpdater?, value: String?) {}
    }
}
