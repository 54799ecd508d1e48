/*
 * BridgeException with a shared EMPTY instance carrying the message "Empty or null URL", no cause
 * and code 0.
 */
package ads.bridge;

public final class EmptyUrlException extends BridgeException {
   public static final EmptyUrlException EMPTY = new EmptyUrlException("Empty or null URL", null, 0);

   public EmptyUrlException(String message, Throwable cause, int code) {
      super(message, cause, code);
   }
}
