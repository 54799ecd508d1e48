// Stand-in for the IAB OM SDK's friendly obstruction as bundled in an ad SDK, which no registry serves: only the members the app's files call.
package Pb;

import android.view.View;

public class c_2 {
    public c_2(View view, int purpose, int kind) {
    }

    public void e() {
    }
}
