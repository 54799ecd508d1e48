// Stand-in for protobuf's internal as bundled in a library (field type), which no registry serves: only the members the app's files call.
package protobuf;

public enum FieldType {
    GROUP(3),
    MESSAGE(2);

    public final int wireType;

    FieldType(int wireType) {
        this.wireType = wireType;
    }
}
