// Stand-in for a myTarget SDK internal (interstitial HTML engine), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class a3_2 {
    public Om o;
    public WeakReference<Object> l;
    public boolean d;
    public Reward b;
    public Engine j;
    public Listener h;
    public ArrayList<Object> k = new ArrayList<>();
    public Context i;
    public v9.m m;
    public boolean c;

    public void c() {
    }

    public interface Om {
        void e(WebView view);

        void f(Pb.c_2 obstruction);

        void h();
    }

    public interface Reward {
        void d();
    }

    public interface Listener {
        void k(w9.i_2 reward);
    }

    public static class Engine {
        public StatHolder a = new StatHolder();
        public Object b;
    }
}
