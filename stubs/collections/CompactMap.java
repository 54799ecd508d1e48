// Stand-in for a library's internal small map, which no registry serves: only the members the app's files call.
package collections;

public class CompactMap {
    public CompactMap(int capacity) {
    }
}
