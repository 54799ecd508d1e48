// Stand-in for kotlinx.serialization's internal (soft reference slot), which no registry serves: only the members the app's files call.
package serialization;

import java.util.concurrent.atomic.AtomicReference;

public class ReferenceSlot {
    /**
     * This reference is strong; kotlinx.serialization holds a soft one that GC may clear.
     */
    public final AtomicReference<Object> reference = new AtomicReference<>();

    public synchronized Object getOrSet(EntryFactory factory) {
        Object current = reference.get();
        if (current == null) {
            current = factory.create();
            reference.set(current);
        }
        return current;
    }
}
