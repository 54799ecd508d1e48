// Stand-in for a myTarget SDK internal (SDK globals), which no registry serves: only the members the app's files call.
package sdk;

import env.EnvironmentInfo;

public final class SdkGlobals {
    public static EnvironmentInfo environment = new EnvironmentInfo();
}
