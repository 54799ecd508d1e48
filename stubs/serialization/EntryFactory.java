// Stand-in for kotlinx.serialization's internal (parametrized cache entry factory), which no registry serves: only the members the app's files call.
package serialization;

public class EntryFactory {
    public EntryFactory(int kind) {
    }

    public Object create() {
        return new ParametrizedEntry();
    }
}
