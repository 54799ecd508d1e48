// Stand-in for kotlin-reflect's internal (Kotlin class lookup; finds none), which no registry serves: only the members the app's files call.
package finders;

import loaders.ClassFinder;
import metadata.MetadataVersion;
import names.ClassIdentifier;
import reflection.LoadedKotlinClass;

public final class KotlinClassLookup {
    /**
     * Always null; kotlin-reflect asks the finder for the class and returns it.
     */
    public static LoadedKotlinClass findKotlinClass(ClassFinder finder, ClassIdentifier classId, MetadataVersion version) {
        return null;
    }
}
