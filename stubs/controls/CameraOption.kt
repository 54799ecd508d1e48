// Stand-in for a CameraView engine internal (an option the engine applies or keeps pending), which Kotlin can't reach in the served library: only the members the app's files call.
package controls

interface CameraOption
