// Stand-in for kotlin-reflect's internal (class data finder), which no registry serves: only the members the app's files call.
package descriptors;

import names.ClassIdentifier;

public interface ClassDataSource {
    ClassData findClassData(ClassIdentifier classId);
}
