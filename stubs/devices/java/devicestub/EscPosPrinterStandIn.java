// Test-host stand-in for a non-fiscal ESC/POS printer on the shop's network (a kitchen printer), on this machine.
package devicestub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for a non-fiscal ESC/POS printer on the shop's network, as a kitchen printer is: it
 * listens on an address of this machine ({@link #address()}, {@link #port()}), takes what the cash
 * register sends over each connection and prints it as one ticket ({@link #tickets()}). It reads
 * the ESC/POS stream as a printer does: ESC @ resets the printer, ESC t n selects the code table
 * of the text that follows (17 PC866, 46 WPC1251, others PC437), LF ends a printed line, and the
 * other commands the printer knows (ESC E bold, ESC a alignment, ESC d feed, ESC ! and GS ! print
 * mode, GS V cut) take their parameter bytes and print nothing. It sends no answer: the printer
 * has no status channel here.
 *
 * The address is the one this machine has on its network, as the cash register's printer form
 * asks for an address of the register's own network (the first IPv4 address of its network
 * interfaces that is not a loopback one, as the form finds it); a machine with no network gets
 * the loopback address, which the form then accepts. One printer serves the whole test JVM: the
 * app's network transmitter keeps the port it first met per address.
 */
public final class EscPosPrinterStandIn {

    /** One printed ticket: its lines, in order. */
    public static final class Ticket {
        public final List<String> lines;

        Ticket(List<String> lines) {
            this.lines = Collections.unmodifiableList(lines);
        }

        public String text() {
            return String.join("\n", lines);
        }

        @Override
        public String toString() {
            return text();
        }
    }

    private static EscPosPrinterStandIn instance;

    private final ServerSocket server;
    private final List<Ticket> tickets = new ArrayList<>();

    private EscPosPrinterStandIn(InetAddress address) throws IOException {
        server = new ServerSocket(0, 5, address);
        Thread thread = new Thread(this::accept, "escpos-printer");
        thread.setDaemon(true);
        thread.start();
    }

    /** The printer on this machine's network, started at its first use; nothing printed yet. */
    public static synchronized EscPosPrinterStandIn start() {
        if (instance == null) {
            try {
                instance = new EscPosPrinterStandIn(networkAddress());
            } catch (IOException e) {
                throw new IllegalStateException("Cannot open the printer's port", e);
            }
        }
        synchronized (instance.tickets) {
            instance.tickets.clear();
        }
        return instance;
    }

    public String address() {
        return server.getInetAddress().getHostAddress();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The tickets printed so far, oldest first. */
    public List<Ticket> tickets() {
        synchronized (tickets) {
            return new ArrayList<>(tickets);
        }
    }

    private static InetAddress networkAddress() throws SocketException {
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InterfaceAddress address : networkInterface.getInterfaceAddresses()) {
                InetAddress inet = address.getAddress();
                if (!inet.isLoopbackAddress() && inet instanceof Inet4Address) return inet;
            }
        }
        return InetAddress.getLoopbackAddress();
    }

    private void accept() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                List<String> lines = print(readAll(socket.getInputStream()));
                // a connection that only checked the printer is there prints nothing
                if (!lines.isEmpty()) {
                    synchronized (tickets) {
                        tickets.add(new Ticket(lines));
                    }
                }
            } catch (IOException e) {
                // the cash register went away mid-ticket: what came is lost, as on the device
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** The lines an ESC/POS stream prints. */
    static List<String> print(byte[] stream) {
        List<String> lines = new ArrayList<>();
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        Charset charset = codeTable(0);
        int i = 0;
        while (i < stream.length) {
            int b = stream[i++] & 0xFF;
            if (b == 0x0A) {
                lines.add(new String(line.toByteArray(), charset));
                line.reset();
            } else if (b == 0x1B && i < stream.length) {
                int command = stream[i++] & 0xFF;
                if (command == '@') {
                    charset = codeTable(0);
                } else if (command == 't' && i < stream.length) {
                    charset = codeTable(stream[i++] & 0xFF);
                } else if ("E!adJ-GM".indexOf(command) >= 0) {
                    i++;
                }
            } else if (b == 0x1D && i < stream.length) {
                int command = stream[i++] & 0xFF;
                if (command == 'V') {
                    int mode = i < stream.length ? stream[i++] & 0xFF : 0;
                    if (mode >= 65) i++;
                } else if (command == '!' || command == 'B') {
                    i++;
                }
            } else if (b >= 0x20) {
                line.write(b);
            }
        }
        if (line.size() > 0) lines.add(new String(line.toByteArray(), charset));
        return lines;
    }

    private static Charset codeTable(int n) {
        switch (n) {
            case 17: return Charset.forName("IBM866");
            case 46: return Charset.forName("windows-1251");
            default: return Charset.forName("IBM437");
        }
    }
}
