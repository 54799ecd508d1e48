// Stand-in for the Facebook SDK's crash shield (nothing disabled, throwables ignored), which no registry serves: only the members the app's files call.
package crashguard

object CrashGuard {
    fun isDisabled(owner: Class<*>): Boolean = false

    /**
     * Ignores the throwable; Facebook's crash shield records it and marks the owner as crashing.
     */
    fun handleThrowable(owner: Class<*>, throwable: Throwable) {
    }
}
