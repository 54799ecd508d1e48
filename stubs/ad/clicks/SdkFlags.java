// Stand-in for a myTarget SDK internal (SDK flags), which no registry serves: only the members the app's files call.
package ad.clicks;

public final class SdkFlags {
    public static int value = -1;
}
