// Stand-in for a Facebook SDK internal (app events logger; logs nothing), which no registry serves: only the members the app's files call.
package com.facebook.appevents;

import android.os.Bundle;
import java.math.BigDecimal;
import java.util.Currency;

public class LoggerCore {
    public static final String TAG = "AppEventsLogger";

    public void logPurchase(BigDecimal amount, Currency currency, Bundle parameters, boolean implicit) {
    }
}
