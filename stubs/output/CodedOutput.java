// Stand-in for protobuf's internal as bundled in a library (coded output), which no registry serves: only the members the app's files call.
package output;

public interface CodedOutput {
    void writeTag(int number, int wireType);
}
