// Stand-in for a Facebook SDK internal (app events logger handle), which no registry serves: only the members the app's files call.
package com.facebook.appevents;

public class LoggerHandle {
    public final LoggerCore impl = new LoggerCore();
}
