// Stand-in for a Cronet internal (upload file channel provider), which no registry serves: only the members the app's files call.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel e() throws IOException;
}
