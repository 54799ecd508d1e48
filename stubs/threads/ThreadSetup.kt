// Stand-in for a Firebase common internal (CustomThreadFactory's per-thread setup), which no registry here serves: only the members the app's files call.
package threads

import android.os.StrictMode

class ThreadSetup(val priority: Int, val threadPolicy: StrictMode.ThreadPolicy?)
