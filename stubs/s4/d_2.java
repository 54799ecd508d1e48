// Stand-in for a library's internal pool resetter, which no registry serves: only the members the app's files call.
package s4;

public interface d_2 {
    void c(Object item);
}
