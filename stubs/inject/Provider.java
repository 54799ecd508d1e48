// Stand-in for an ad SDK's internal provider, which no registry serves: only the members the app's files call.
package inject;

public interface Provider {
    Object get();
}
