// Stand-in for a library's internal poolable, which no registry serves: only the members the app's files call.
package s4;

public interface c_2 {
    Verifier e();

    class Verifier {
        public boolean a;
    }
}
