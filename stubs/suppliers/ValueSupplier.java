// Stand-in for a Firebase components internal (supplier), which no registry serves: only the members the app's files call.
package suppliers;

public interface ValueSupplier {
    Object get();
}
