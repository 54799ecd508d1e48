// Stand-in for a myTarget SDK internal (SDK version), which no registry serves: only the members the app's files call.
package sdk;

public final class SdkVersion {
    public static String versionInt = "5022001";
}
