/*
 * BridgeException subtype that passes message, cause and code straight to its parent.
 */
package ads.bridge;

public final class ConfigException extends BridgeException {
    public ConfigException(String message, Throwable cause, int code) {
        super(message, cause, code);
    }
}
