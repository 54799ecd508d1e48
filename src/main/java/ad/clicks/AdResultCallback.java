/*
 * Receives the outcome of an ad load as a response and an error.
 */
package ad.clicks;

public interface AdResultCallback {
  void onResult(AdResponse response, AdLoadError error);
}
