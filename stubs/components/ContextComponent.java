// Stand-in for a Firebase components internal (context component), which no registry serves: only the members the app's files call.
package components;

import android.content.Context;

public class ContextComponent {
    public ContextComponent(Context context, ComponentConfig config) {
    }
}
