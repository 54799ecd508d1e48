// Stand-in for kotlinx.serialization's internal (class reference store), which no registry serves: only the members the app's files call.
package serialization;

public class ClassReferenceStore extends ClassValue<Object> {
    @Override
    protected Object computeValue(Class<?> type) {
        return new ReferenceSlot();
    }
}
