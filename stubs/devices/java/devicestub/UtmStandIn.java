// Test-host stand-in for the EGAIS transport module (UTM) on the shop's network (127.0.0.1).
package devicestub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stands in for the EGAIS transport module (UTM), a device on the shop's network, on this machine:
 * GET /xml answers as the module's page does; POST /xml takes a cheque (multipart part "xml_file") of
 * bottles with excise stamps, keeps it, and answers with the receipt link and the module's signature
 * (<A><url/><sign/><ver/></A>), or with <A><error/><ver/></A> and HTTP 400 when the cheque is wrong or
 * a stamp is sold already. A refund (negative prices) returns the stamps.
 */
public final class UtmStandIn {
    private final HttpServer server;
    private final Set<String> soldStamps = new HashSet<>();
    private final List<String> cheques = Collections.synchronizedList(new ArrayList<>());

    private UtmStandIn(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts the module on 127.0.0.1. The app keeps the module's port in a Short, so the module
     * listens below 32768 (as the real one does, on 8080).
     */
    public static UtmStandIn start() throws IOException {
        // Unlike the real module's fixed port, the port here starts at 18080 plus ten times the
        // process id modulo 1000. For example, pid 4242 gives 18080 + 242 × 10 = 20500, so
        // processes with different ids start apart. The loop then moves up one port after each
        // bind failure and rethrows once the port passes 32000.
        for (int port = 18080 + (int) (ProcessHandle.current().pid() % 1000) * 10; ; port++) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                UtmStandIn utm = new UtmStandIn(server);
                server.createContext("/xml", utm::handle);
                server.start();
                return utm;
            } catch (BindException e) {
                if (port > 32000) throw e;
            }
        }
    }

    public String host() {
        return "127.0.0.1";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The cheque documents received, as sent. */
    public List<String> cheques() {
        return new ArrayList<>(cheques);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                answer(exchange, 200, "<html><body>UTM</body></html>", "text/html");
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, "", "text/plain");
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            String xml = part(exchange.getRequestHeaders().getFirst("Content-Type"), body, "xml_file");
            if (xml == null) {
                error(exchange, "Не найден файл xml_file");
                return;
            }
            accept(exchange, xml);
        } catch (Exception e) {
            answer(exchange, 500, String.valueOf(e), "text/plain");
        }
    }

    private synchronized void accept(HttpExchange exchange, String xml) throws Exception {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            error(exchange, "Ошибка разбора XML: " + e.getMessage());
            return;
        }
        Element cheque = document.getDocumentElement();
        if (!"Cheque".equals(cheque.getTagName())) {
            error(exchange, "Ожидается элемент Cheque");
            return;
        }
        for (String attribute : new String[]{"inn", "name", "address", "kassa", "shift", "number", "datetime"}) {
            if (cheque.getAttribute(attribute).isEmpty()) {
                error(exchange, "Не заполнен атрибут " + attribute);
                return;
            }
        }
        if (!cheque.getAttribute("datetime").matches("\\d{10}")) {
            error(exchange, "Неверный формат даты " + cheque.getAttribute("datetime"));
            return;
        }
        NodeList bottles = cheque.getElementsByTagName("Bottle");
        if (bottles.getLength() == 0 && cheque.getElementsByTagName("nopdf").getLength() == 0) {
            error(exchange, "Чек без позиций");
            return;
        }
        List<String> sale = new ArrayList<>();
        List<String> refund = new ArrayList<>();
        for (int i = 0; i < bottles.getLength(); i++) {
            Element bottle = (Element) bottles.item(i);
            String stamp = bottle.getAttribute("barcode");
            String price = bottle.getAttribute("price");
            if (stamp.length() != 68 && stamp.length() != 150) {
                error(exchange, "Неверная акцизная марка " + stamp);
                return;
            }
            if (!price.matches("-?\\d*\\.\\d{2}")) {
                error(exchange, "Неверная цена " + price);
                return;
            }
            if (price.startsWith("-")) {
                refund.add(stamp);
            } else if (soldStamps.contains(stamp) || sale.contains(stamp)) {
                error(exchange, "Марка " + stamp + " уже продана");
                return;
            } else {
                sale.add(stamp);
            }
        }
        soldStamps.addAll(sale);
        soldStamps.removeAll(refund);
        cheques.add(xml);

        String id = UUID.nameUUIDFromBytes(xml.getBytes(StandardCharsets.UTF_8)).toString();
        String url = "https://check.egais.ru?id=" + id + "&dt=" + cheque.getAttribute("datetime")
                + "&cn=" + cheque.getAttribute("kassa");
        StringBuilder sign = new StringBuilder();
        // The real module returns a signature made with its key. Here the sign is only the
        // upper-case hex of the SHA-512 digest of the cheque text: 128 characters that anyone can
        // recompute from the same cheque.
        for (byte b : MessageDigest.getInstance("SHA-512").digest(xml.getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02X", b));
        }
        answer(exchange, 200, "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>\n<A><url>" + url.replace("&", "&amp;")
                + "</url><sign>" + sign + "</sign><ver>2</ver></A>", "text/xml; charset=UTF-8");
    }

    private static void error(HttpExchange exchange, String message) throws IOException {
        answer(exchange, 400, "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>\n<A><error>"
                + message.replace("&", "&amp;").replace("<", "&lt;") + "</error><ver>2</ver></A>", "text/xml; charset=UTF-8");
    }

    private static void answer(HttpExchange exchange, int code, String text, String type) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The named part of a multipart/form-data body, as text. */
    private static String part(String contentType, byte[] body, String name) {
        if (contentType == null || !contentType.contains("boundary=")) return null;
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.UTF_8);
        for (String piece : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = piece.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = piece.substring(0, headerEnd);
            if (!headers.contains("name=\"" + name + "\"")) continue;
            String content = piece.substring(headerEnd + 4);
            return content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
        }
        return null;
    }
}
