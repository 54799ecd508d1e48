// Stand-in for androidx emoji2's editable factory, which no registry serves: only the members the app's files call.
package emoji;

import android.text.Editable;

public class SpanFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile SpanFactory instance;
    public static Class<?> watcherClass;
}
