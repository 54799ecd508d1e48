// Stand-in for a Firebase Crashlytics internal (a pending crash report), which no registry here serves: only the members the app's files call.
package crash

class CrashReport(val reportId: String?)
