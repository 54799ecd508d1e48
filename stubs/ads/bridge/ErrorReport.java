// Stand-in for a myTarget SDK internal (error report; reports nothing), which no registry serves: only the members the app's files call.
package ads.bridge;

import android.content.Context;

public class ErrorReport {
    public final String name;
    public String message;
    public int index;
    public String source;
    public String sourceField;

    public ErrorReport(String name) {
        this.name = name;
    }

    public void report(Context context) {
    }
}
