/*
 * Bridges an asynchronous load to a waiting thread. Either callback stores the string result, or
 * null when there is none, on the holder and only then counts down the latch, so the waiter sees
 * the value once it wakes.
 */
package ad.clicks;

import java.util.concurrent.CountDownLatch;

import slots.AdSlotHolder;

public final class StringResultWaiter implements LoadCallback {
    public final AdSlotHolder controller;
    public final CountDownLatch latch;

    public StringResultWaiter(AdSlotHolder controller, CountDownLatch latch) {
        this.controller = controller;
        this.latch = latch;
    }

    @Override
    public final void onNoResult() {
        this.controller.result = null;
        this.latch.countDown();
    }

    @Override
    public final void onResult(Object o) {
        this.controller.result = (String) o;
        this.latch.countDown();
    }
}
