// Stand-in for Google Mobile Ads' AdRequest, which no registry serves: only the members the app's files call.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
