// Stand-in for a library's internal pool factory, which no registry serves: only the members the app's files call.
package s4;

public interface b_2 {
    Object a();
}
