// Stand-in for protobuf's internal as bundled in a library (field set), which no registry serves: only the members the app's files call.
package protobuf;

import java.util.Map;
import java.util.TreeMap;
import output.CodedOutput;

public class FieldSet {
    public Map<Object, Object> fields = new TreeMap<>();

    /**
     * Writes nothing; protobuf's FieldSet encodes the value according to its type.
     */
    public static void writeElementNoTag(CodedOutput output, FieldType type, Object value) {
    }
}
