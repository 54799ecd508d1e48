// Stand-in for Google Mobile Ads' RequestConfiguration, which no registry serves: only the members the app's files call.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE = 0;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;

    /**
     * Always unspecified here, where the library returns the value set on the builder.
     */
    public int getTagForChildDirectedTreatment() {
        return TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;
    }
}
