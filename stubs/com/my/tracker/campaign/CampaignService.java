// Stand-in for the myTracker SDK's campaign service, which no registry serves: only the members the app's files call.
package com.my.tracker.campaign;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CampaignService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
