/*
 * Process-wide holder of one value from DefaultProviders.serviceLocator, which is created on its
 * first read.
 */
package ads.bridge;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceSingleton {
    public static final ServiceSingleton INSTANCE;
    public static final Lazy lazyValue;

    static {
        INSTANCE = new ServiceSingleton();
        lazyValue = LazyKt.lazy(DefaultProviders.serviceLocator);
    }
}
