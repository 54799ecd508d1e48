// Stand-in for kotlinx.serialization's internal (type key), which no registry serves: only the members the app's files call.
package serialization;

import kotlin.reflect.KType;

public class TypeKey {
    public final KType type;

    public TypeKey(KType type) {
        this.type = type;
    }
}
