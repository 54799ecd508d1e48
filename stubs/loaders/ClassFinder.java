// Stand-in for kotlin-reflect's internal (class finder), which no registry serves: only the members the app's files call.
package loaders;

public interface ClassFinder {
}
