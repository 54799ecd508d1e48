/*
 * Callback contract with one method for a result and one for a failure.
 */
package app.future;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
