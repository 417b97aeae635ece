// Test-host stand-in for the network's DNS resolver and mail servers that the registration's e-mail check talks to.
package devicestub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsmessage.Question;
import org.minidns.record.MX;
import org.minidns.record.Record;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * Stands in for the network around the device that the registration's e-mail check (the app's
 * EmailSMTPValidator) talks to: the DNS resolver the device's network settings name (net.dns1,
 * which the DNS library reads on Android) and the mail servers of the e-mail domains. Both run on
 * this machine, on the ports the protocols fix (DNS 53/udp, SMTP 25), so no lookup leaves it.
 * The resolver answers MX questions for the domains it serves with this machine's mail server
 * (127.0.0.1) and any other question with an empty answer; the mail server accepts mail for the
 * mailboxes it holds and refuses other recipients ("550 ... not found"), and keeps each dialogue.
 */
public final class MailHostStandIn {
    private static MailHostStandIn current;

    private final Set<String> domains = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> mailboxes = Collections.synchronizedSet(new HashSet<>());
    private final List<String> dialogue = Collections.synchronizedList(new ArrayList<>());

    private MailHostStandIn() {
    }

    /**
     * The stand-in of this test run (started on first use), with the device's DNS setting pointed at
     * it; [mailboxes] (e.g. "owner@shop.test") are the addresses its mail server accepts, their
     * domains the ones its resolver serves.
     */
    public static synchronized MailHostStandIn start(String... mailboxes) throws IOException {
        if (current == null) {
            MailHostStandIn host = new MailHostStandIn();
            host.listen();
            current = host;
        }
        ShadowSystemProperties.override("net.dns1", "127.0.0.1");
        current.mailboxes.clear();
        current.domains.clear();
        current.dialogue.clear();
        for (String mailbox : mailboxes) {
            current.mailboxes.add(mailbox.toLowerCase(Locale.ROOT));
            current.domains.add(mailbox.substring(mailbox.lastIndexOf('@') + 1).toLowerCase(Locale.ROOT));
        }
        return current;
    }

    /** The SMTP commands the mail server received, in order. */
    public List<String> dialogue() {
        synchronized (dialogue) {
            return new ArrayList<>(dialogue);
        }
    }

    private void listen() throws IOException {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        // Only UDP is served. A client that retries over TCP on port 53, as DNS clients do after a
        // truncated reply, finds no resolver here.
        DatagramSocket dns = new DatagramSocket(new InetSocketAddress(local, 53));
        ServerSocket smtp = new ServerSocket();
        smtp.setReuseAddress(true);
        smtp.bind(new InetSocketAddress(local, 25));
        daemon("resolver", () -> resolve(dns));
        daemon("mail server", () -> {
            while (true) {
                try (Socket client = smtp.accept()) {
                    mail(client);
                } catch (IOException e) {
                    // the client went away; wait for the next one
                }
            }
        });
    }

    private void resolve(DatagramSocket socket) {
        byte[] buffer = new byte[1500];
        while (true) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                byte[] query = new byte[packet.getLength()];
                System.arraycopy(packet.getData(), packet.getOffset(), query, 0, query.length);
                DnsMessage request = new DnsMessage(query);
                Question question = request.getQuestion();
                DnsMessage.Builder answer = DnsMessage.builder()
                        .setId(request.id)
                        .setQrFlag(true)
                        .setRecursionDesired(request.recursionDesired)
                        .setRecursionAvailable(true)
                        .setResponseCode(DnsMessage.RESPONSE_CODE.NO_ERROR)
                        .setQuestion(question);
                String domain = question.name.ace.toLowerCase(Locale.ROOT);
                if (domain.endsWith(".")) domain = domain.substring(0, domain.length() - 1);
                // A name the resolver does not serve still gets NO_ERROR with an empty answer. A
                // real resolver answers a name that does not exist with NXDOMAIN.
                if (question.type == Record.TYPE.MX && domains.contains(domain)) {
                    answer.addAnswer(new Record<>(question.name, Record.TYPE.MX, Record.CLASS.IN, 60,
                            new MX(10, "127.0.0.1"), false));
                }
                byte[] reply = answer.build().toArray();
                socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (IOException e) {
                // a malformed question gets no answer
            }
        }
    }

    private void mail(Socket client) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.US_ASCII));
        OutputStream out = client.getOutputStream();
        reply(out, "220 mail.stand-in ESMTP");
        boolean data = false;
        String line;
        while ((line = in.readLine()) != null) {
            if (data) {
                if (line.equals(".")) {
                    data = false;
                    reply(out, "250 2.0.0 Ok: queued");
                }
                continue;
            }
            dialogue.add(line);
            String command = line.toUpperCase(Locale.ROOT);
            if (command.startsWith("HELO") || command.startsWith("EHLO")) {
                // The EHLO reply lists no extensions, unlike a real ESMTP server.
                reply(out, "250 mail.stand-in");
            } else if (command.startsWith("MAIL FROM:")) {
                reply(out, "250 2.1.0 Ok");
            } else if (command.startsWith("RCPT TO:")) {
                String address = line.substring(line.indexOf('<') + 1, line.lastIndexOf('>')).toLowerCase(Locale.ROOT);
                reply(out, mailboxes.contains(address) ? "250 2.1.5 Ok"
                        : "550 5.1.1 <" + address + ">: Recipient address rejected: User not found");
            } else if (command.equals("DATA")) {
                data = true;
                reply(out, "354 End data with <CR><LF>.<CR><LF>");
            } else if (command.equals("QUIT")) {
                reply(out, "221 2.0.0 Bye");
                return;
            } else {
                // RSET and NOOP land here too, though SMTP servers accept them with 250.
                reply(out, "502 5.5.2 Error: command not recognized");
            }
        }
    }

    private static void reply(OutputStream out, String line) throws IOException {
        out.write((line + "\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    private static void daemon(String name, Runnable body) {
        Thread thread = new Thread(body, "MailHostStandIn " + name);
        thread.setDaemon(true);
        thread.start();
    }
}
