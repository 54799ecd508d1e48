// Stand-in for myTracker's PersonalizeApiClient, which no registry serves: only the members the app's files call (PreloadTask's library cases); nothing runs.
package com.my.tracker.personalize;

import android.os.Handler;

public class PersonalizeApiClient {
    public interface OnCompleteListener {
    }

    public static void b(PersonalizeApiClient client, String url, PersonalizeRequest body, Handler handler, OnCompleteListener listener) {
    }
}
