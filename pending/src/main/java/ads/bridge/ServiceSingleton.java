package ads.bridge;

import delegates.LazyFactory;
import lazy.Lazy;

public final class ServiceSingleton {
    public static final ServiceSingleton INSTANCE;
    public static final Lazy lazyValue;

    static {
        ServiceSingleton instance = new ServiceSingleton();
        INSTANCE = instance;
        // Created during class initialisation. Its value comes from
        // DefaultProviders.serviceLocator.
        lazyValue = LazyFactory.create(DefaultProviders.serviceLocator);
    }
}
