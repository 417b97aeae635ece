// Test-host stand-in for a network time server (SNTP on 127.0.0.1).
package devicestub;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/**
 * Stand-in for a network time server (the public NTP hosts SntpSynchronizationService names): an
 * SNTP server (RFC 4330, server mode, stratum 1) on 127.0.0.1 at a free UDP port, whose clock is
 * this machine's clock plus an offset, so that the app's time correction is seen. The app reaches
 * it through its time-server setting ("NTP_SERVER" in the "Shards" preferences = address()).
 */
public final class SntpServerStandIn implements AutoCloseable {

    private static final long OFFSET_1900_TO_1970 = (365L * 70L + 17L) * 24L * 60L * 60L;

    private final DatagramSocket socket;
    private final Thread thread;
    private volatile long offsetMillis;
    private volatile int requests;

    private SntpServerStandIn(long offsetMillis) throws SocketException {
        this.offsetMillis = offsetMillis;
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        thread = new Thread(this::serve, "sntp-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** Starts a server whose clock runs [offsetMillis] ahead of this machine's (behind if negative). */
    public static SntpServerStandIn start(long offsetMillis) {
        try {
            return new SntpServerStandIn(offsetMillis);
        } catch (SocketException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "127.0.0.1:port", the form of the app's time-server setting. */
    public String address() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    public void setOffset(long offsetMillis) {
        this.offsetMillis = offsetMillis;
    }

    /** How many time requests it has answered. */
    public int requests() {
        return requests;
    }

    private void serve() {
        byte[] buffer = new byte[48];
        while (!socket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                socket.receive(request);
                long received = System.currentTimeMillis() + offsetMillis;
                if (request.getLength() < 48 || (buffer[0] & 0x7) != 3) continue; // client mode only
                byte[] answer = new byte[48];
                // The answer is always version 4 here, while an RFC 4330 server copies the version
                // number from the request.
                answer[0] = (byte) ((0 << 6) | (4 << 3) | 4); // no leap warning, version 4, server
                answer[1] = 1; // stratum 1
                answer[2] = buffer[2];
                answer[3] = (byte) 0xEC; // precision
                System.arraycopy("LOCL".getBytes(), 0, answer, 12, 4);
                // The reference timestamp is the request's receive time here, while RFC 4330 sets
                // it to when the server's clock was last set or corrected.
                writeTimeStamp(answer, 16, received); // reference
                System.arraycopy(buffer, 40, answer, 24, 8); // originate = the client's transmit
                writeTimeStamp(answer, 32, received);
                writeTimeStamp(answer, 40, System.currentTimeMillis() + offsetMillis);
                requests++;
                socket.send(new DatagramPacket(answer, answer.length, request.getSocketAddress()));
            } catch (IOException e) {
                if (socket.isClosed()) return;
            }
        }
    }

    private static void writeTimeStamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L + OFFSET_1900_TO_1970;
        long fraction = (time % 1000L) * 0x100000000L / 1000L;
        for (int i = 0; i < 4; i++) {
            buffer[offset + i] = (byte) (seconds >> (24 - 8 * i));
            buffer[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }

    @Override
    public void close() {
        socket.close();
    }
}
