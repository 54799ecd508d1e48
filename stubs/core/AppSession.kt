// Stand-in for a library internal (a process-wide session holder), which no registry serves: only the members the app's files call. GuidelineDependencies case 4 reads it; no screen asks for that case.
package core

class AppSession {
    companion object {
        @JvmStatic
        var instance: AppSession? = null
    }
}
