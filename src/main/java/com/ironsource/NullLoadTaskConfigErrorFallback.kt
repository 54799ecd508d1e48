/*
 * Singleton no-argument function that returns an IronSourceError for a null load task config,
 * built with ErrorFactory.createFallbackError rather than createError.
 */
package com.ironsource

import com.ironsource.mediationsdk.logger.IronSourceError

internal object NullLoadTaskConfigErrorFallback : Function0<IronSourceError> {
    override fun invoke(): IronSourceError {
        return ErrorFactory.createFallbackError("Load task config is null")
    }
}
