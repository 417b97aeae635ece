// Test-host stand-in for the acquiring bank's processing host that card terminals reach (a server on 127.0.0.1).
package devicestub;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the acquiring bank's processing host that a card terminal reaches through the
 * cash register's network (the terminal asks the app to open a socket, write and read): a server
 * on 127.0.0.1 that authorises by the rules of the terminal's {@link CardTerminalBatch}. Its
 * protocol is this stand-in's own: one line in ("PAY|REFUND|REVERSAL kopecks rrn|-|LAST",
 * "SETTLE 0 -"), one line out ("OK rrn auth" or "NO reason").
 */
public final class BankHostStandIn {
    private final CardTerminalBatch batch;
    private final ServerSocket server;

    public BankHostStandIn(CardTerminalBatch batch) {
        this.batch = batch;
        try {
            server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Thread thread = new Thread(this::accept, "bank-host");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    private void accept() {
        while (true) {
            try (Socket socket = server.accept()) {
                InputStream in = socket.getInputStream();
                StringBuilder line = new StringBuilder();
                int c;
                while ((c = in.read()) >= 0 && c != '\n') line.append((char) c);
                String[] request = line.toString().trim().split(" ");
                String answer;
                if (request[0].equals("SETTLE")) {
                    batch.reconcile();
                    answer = "OK - -";
                } else {
                    CardTerminalBatch.Kind kind = request[0].equals("PAY") ? CardTerminalBatch.Kind.PAYMENT
                            : request[0].equals("REFUND") ? CardTerminalBatch.Kind.REFUND : CardTerminalBatch.Kind.REVERSAL;
                    String rrn = request[2];
                    if (rrn.equals("LAST")) {
                        CardTerminalBatch.Operation last = batch.last();
                        rrn = last == null || last.rrn == null ? "?" : last.rrn;
                    }
                    CardTerminalBatch.Operation operation = batch.authorize(kind,
                            BigDecimal.valueOf(Long.parseLong(request[1]), 2), rrn.equals("-") ? null : rrn);
                    answer = operation.approved ? "OK " + operation.rrn + " " + operation.authCode
                            : "NO " + operation.refusal;
                }
                OutputStream out = socket.getOutputStream();
                out.write((answer + "\n").getBytes(StandardCharsets.US_ASCII));
                out.flush();
                socket.shutdownOutput();
                while (in.read() >= 0) {
                    // until the terminal closes its side
                }
            } catch (IOException e) {
                if (server.isClosed()) return;
            }
        }
    }
}
