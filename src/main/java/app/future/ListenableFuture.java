/*
 * A Future extended with addListener, which takes a Runnable and the Executor to use for it.
 */
package app.future;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture extends Future {
    void addListener(Runnable listener, Executor executor);
}
