/*
 * Service contract whose methods each take an event, request or timing object and return one of
 * the same type.
 */
package ads.bridge;

public interface ServiceApi extends BaseService {

    AdEvent wrapSession(AdEvent event);


    AdEvent wrapEvents(AdEvent event);

    AdRequest wrapAd(AdRequest request);

    TimingEvent wrapTiming(TimingEvent timing);

    AdEvent wrapContext(AdEvent event);
}
