// Stand-in for kotlin-reflect's internal (metadata version), which no registry serves: only the members the app's files call.
package metadata;

public class MetadataVersion {
    public static final MetadataVersion DEFAULT = new MetadataVersion();
}
