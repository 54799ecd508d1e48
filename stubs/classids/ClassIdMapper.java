// Stand-in for kotlin-reflect's internal (class id of a Java class), which no registry serves: only the members the app's files call.
package classids;

import names.ClassIdentifier;

public final class ClassIdMapper {
    /**
     * Ignores klass and always returns a blank identifier, while kotlin-reflect builds the class
     * id from the class's package and name.
     */
    public static ClassIdentifier classIdOf(Class<?> klass) {
        return new ClassIdentifier();
    }
}
