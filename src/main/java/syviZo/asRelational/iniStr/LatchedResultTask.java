/*
 * Runs driRec.queryFlag on whichever thread executes the task, writes the answer into the shared
 * results array, then releases a thread waiting on the latch.
 */
package syviZo.asRelational.iniStr;

import java.util.concurrent.CountDownLatch;

class LatchedResultTask implements Runnable {

    private CountDownLatch latch;
    private boolean[] results;
    private final int index;
    private final String key;

    LatchedResultTask(CountDownLatch latch, boolean[] results, int index, String key) {
        this.latch = latch;
        this.results = results;
        this.index = index;
        this.key = key;
    }

    @Override
    public void run() {
        results[0] = driRec.queryFlag(index, key);
        // Counting down after the write lets the waiting thread read the result once await
        // returns.
        latch.countDown();
    }
}
