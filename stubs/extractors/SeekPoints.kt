// Stand-in for a media3 extractor internal (seek points handed to a progressive source), which Kotlin can't reach in the served library: only the members the app's files call.
package extractors

class SeekPoints
