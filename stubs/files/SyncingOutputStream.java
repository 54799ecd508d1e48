// Stand-in for a library's internal atomic file stream, which no registry serves: only the members the app's files call.
package files;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class SyncingOutputStream extends FileOutputStream {
    public SyncingOutputStream(File file, int kind) throws FileNotFoundException {
        super(file);
    }
}
