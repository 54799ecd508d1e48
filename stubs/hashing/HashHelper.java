// Stand-in for a Chartboost SDK internal (hash combining helper), which no registry serves: only the members the app's files call.
package hashing;

public final class HashHelper {
    public static int combine(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
