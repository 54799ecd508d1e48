// Stand-in for myTracker's PersonalizeRequest, which no registry serves: only the members the app's files call (PreloadTask's library cases); nothing runs.
package com.my.tracker.personalize;

public class PersonalizeRequest {
}
