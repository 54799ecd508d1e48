// Stand-in for the IAB OM SDK's friendly obstruction as bundled in myTarget, which no registry serves: only the members the app's files call.
package omid;

import android.view.View;

public class FriendlyObstruction {
    public FriendlyObstruction(View view, int purpose, int kind) {
    }
}
