// Stand-in for a Firebase components internal (config provider), which no registry serves: only the members the app's files call.
package components;

public interface ConfigProvider {
    Object get();
}
