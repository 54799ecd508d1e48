// Stand-in for ironSource's internal error factory, which no registry serves: only the members the app's files call.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class ErrorFactory {
    public static IronSourceError createError(String message) {
        return new IronSourceError(510, message);
    }

    public static IronSourceError createFallbackError(String message) {
        return new IronSourceError(510, message);
    }
}
