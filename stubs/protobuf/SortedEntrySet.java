// Stand-in for protobuf's internal as bundled in a library (sorted entry set), which no registry serves: only the members the app's files call.
package protobuf;

import java.util.AbstractSet;
import java.util.Map;

public abstract class SortedEntrySet extends AbstractSet<Map.Entry<Object, Object>> {
}
