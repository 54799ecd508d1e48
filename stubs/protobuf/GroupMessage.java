// Stand-in for protobuf's internal as bundled in a library (group message), which no registry serves: only the members the app's files call.
package protobuf;

import output.CodedOutput;

public interface GroupMessage {
    void writeTo(CodedOutput output);
}
