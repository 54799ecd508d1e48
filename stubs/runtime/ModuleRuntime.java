// Stand-in for kotlin-reflect's internal (module runtime), which no registry serves: only the members the app's files call.
package runtime;

import descriptors.ClassData;
import reflection.LoadedKotlinClass;

public class ModuleRuntime {
    public ClassData readClassData(LoadedKotlinClass kotlinClass) {
        return null;
    }
}
