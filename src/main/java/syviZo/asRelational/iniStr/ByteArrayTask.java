/*
 * Defers passing the stored byte array to ActivityProvider.butHyDeduction until the task runs.
 */
package syviZo.asRelational.iniStr;

final class ByteArrayTask implements Runnable {

    final byte[] data;

    ByteArrayTask(byte data[]) {
        this.data = data;
    }

    @Override
    public void run() {
        ActivityProvider.butHyDeduction(data);
    }
}
