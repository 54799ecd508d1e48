// Stand-in for a myTarget SDK internal (viewability tracker), which no registry serves: only the members the app's files call.
package v9;

import android.view.View;

public class m {
    public m(Object stats, Object holder, boolean started) {
    }

    public void d(View view) {
    }

    public void f() {
    }
}
