// Stand-in for protobuf's internal as bundled in a library (extension descriptor), which no registry serves: only the members the app's files call.
package protobuf;

public class ExtensionDescriptor {
    public int number;
    public FieldType type;
    public boolean repeated;
}
