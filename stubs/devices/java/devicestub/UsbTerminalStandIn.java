// Test-host stand-in for the firmware side of a card terminal on USB (base of the USB terminal stand-ins).
package devicestub;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the firmware side of a card terminal on USB (the base of the USB terminal
 * stand-ins): the terminal keeps what the app's driver writes and works through it on its own
 * thread, as the device's processor does, answering over the USB wire; its bank side is
 * {@link #batch()}.
 */
public abstract class UsbTerminalStandIn extends UsbDeviceStandIn {

    private final LinkedBlockingQueue<byte[]> fromHost = new LinkedBlockingQueue<>();
    protected final CardTerminalBatch batch;
    private Thread worker;

    protected UsbTerminalStandIn(int vendorId, int productId, String productName, CardTerminalBatch batch) {
        super(vendorId, productId, productName);
        this.batch = batch;
    }

    public CardTerminalBatch batch() {
        return batch;
    }

    @Override
    protected final void onReceive(byte[] data) {
        fromHost.add(data);
        startWorker();
    }

    private synchronized void startWorker() {
        if (worker != null) return;
        worker = new Thread(() -> {
            try {
                serve();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, getClass().getSimpleName());
        worker.setDaemon(true);
        worker.start();
    }

    /** The next bytes the app wrote, waiting at most timeoutMs; null if none came. */
    protected byte[] receive(long timeoutMs) throws InterruptedException {
        return fromHost.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    /** The terminal's main loop: reads what the app sends with {@link #receive} and answers with send. */
    protected abstract void serve() throws InterruptedException;
}
