/*
 * Callback receiving either a message or an error message as a string.
 */
package ads.bridge;

public interface MessageSink {
    void onMessage(String message);

    void onError(String message);
}
