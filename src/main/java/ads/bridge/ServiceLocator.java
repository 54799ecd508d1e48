/*
 * Holds six services built lazily from the three factories passed in, some of them also given this
 * locator. Nothing is built in the constructor; each provider runs on the first getValue of its
 * Lazy. Kotlin's default lazy is synchronized, so a successful value is built only once.
 * getSession reads sessionLazy and casts the result to ServiceApi.
 */
package ads.bridge;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceLocator {
    public final Lazy configLazy;
    public final Lazy bridgeLazy;
    public final Lazy sessionLazy;
    public final Lazy eventsLazy;
    public final Lazy impressionLazy;
    public final Lazy defaultLazy;

    public final ServiceApi getSession() {
        return (ServiceApi)this.sessionLazy.getValue();
    }

    public ServiceLocator(Lazy configFactory, Lazy bridgeFactory, Lazy activeFactory) {
        this.sessionLazy = LazyKt.lazy(new ServiceProvider(activeFactory, this, bridgeFactory, 2));
        this.configLazy = LazyKt.lazy(new FactoryProvider(bridgeFactory, 1));
        this.bridgeLazy = LazyKt.lazy(new LocatorProvider(configFactory, this, 0));
        this.defaultLazy = LazyKt.lazy(DefaultProviders.defaultService);
        this.impressionLazy = LazyKt.lazy(new FactoryProvider(configFactory, 0));
        this.eventsLazy = LazyKt.lazy(new LocatorProvider(bridgeFactory, this, 1));
    }
}
