// Stand-in for UMP's ConsentRequestParameters, which no registry serves: only the members the app's files call.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        /**
         * Setters drop their argument; UMP's builder stores it.
         */
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
