// Stand-in for a library's internal object pool, which no registry serves: only the members the app's files call.
package U;

public interface c_2<T> {
    T a();

    boolean c(T item);
}
