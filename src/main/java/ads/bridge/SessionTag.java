package ads.bridge;

public abstract class SessionTag {
    /**
     * The log tag follows SessionLogger's simple name, so renaming it changes the tag.
     */
    public static final String tag = SessionLogger.class.getSimpleName();
}
