// Stand-in for a myTarget SDK internal (web view presenter listener), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

public interface n3_2 {
    void a(WebView view);

    void a();

    void b(Context context);

    void k(v9.l adData, Context context);

    void n(v9.l adData, String url, int actionType, Context context);

    void o(v9.l adData, String actionType, Context context);

    void q(v9.l adData, Context context);

    void s(float clippedRangeLeft, float clippedRangeRight, Context context);

    void t(A4.Y0_2 error);

    void u(v9.l adData, View container);
}
