/*
 * Singleton no-argument function that returns an IronSourceError from ErrorFactory.createError,
 * reporting that the load task config is null.
 */
package com.ironsource

import com.ironsource.mediationsdk.logger.IronSourceError

internal object NullLoadTaskConfigError : Function0<IronSourceError> {
    override fun invoke(): IronSourceError {
        return ErrorFactory.createError("Load task config is null")
    }
}
