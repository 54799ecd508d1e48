// Stand-in for an SDK-internal completion callback (R8-merged; owner + kind, e.g. CameraView's orchestrator job
// listener, media3's audio renderer), which no registry serves: only the members the app's files call.
package ad.clicks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class TaskCallback implements OnCompleteListener<Object> {
    public final Object owner;
    public final int kind;

    public TaskCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
    }
}
