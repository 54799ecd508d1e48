// Stand-in for the app's absent ad module com.veltelix.ads: the EventBus event posted when the onboarding page changes, which no registry serves: only the members the app's files call.
package com.veltelix.ads.ads.utility;

public class OnOnboardingItemChange {
    public final String type;

    public OnOnboardingItemChange(String type) {
        this.type = type;
    }
}
