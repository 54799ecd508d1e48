// Stand-in for protobuf's internal as bundled in a library (extendable message), which no registry serves: only the members the app's files call.
package protobuf;

public class ExtendableMessage {
    public FieldSet extensions = new FieldSet();
}
