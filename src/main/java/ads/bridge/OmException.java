/*
 * Abstract checked exception base that declares nothing of its own.
 */
package ads.bridge;

public abstract class OmException extends Exception {
}
