// Test-host stand-in for a card terminal with Sberbank software on USB and the bank's processing host.
package devicestub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/**
 * Stands in for a card terminal with Sberbank software on USB (a PAX terminal, 39176:36912, or a
 * Kozen P12, 3725:8210), and for the bank's processing host it reaches through the cash register.
 * <p>
 * The wire is the terminal's own: frames of STX, Base64 text, ETX, each holding a header byte
 * (frame number, 0x80 on the last frame), the body length, up to 180 body bytes and CRC-16/CCITT
 * (initial 0xFFFF, low byte first); a frame is answered with ACK (even number), BEL (odd) or EOT
 * (last). Frames carry messages: code, body length (2 bytes, little endian), number (4 bytes,
 * little endian, 0x80 on the top byte from the cash register), body.
 * <ul>
 * <li>GETREADY (0x50) is answered with a message of the same number.</li>
 * <li>A transaction (0x6D, body: amount, card type, currency, type (1 pay, 3 refund, 13 reversal
 * of the last, 7 end of day, 9 report, 11 service menu), request id, RRN, flags) is run as the
 * terminal does: master calls (0xA0) to the cash register open the LAN link to the bank host
 * (127.0.0.1 and its port in the arguments), write the authorisation request, read the host's
 * answer and close the link; more master calls open the printer, write the slip line by line
 * (CP866) and close it; then the result message with the request's number: result code (0
 * approved, 4134 declined, 4108 not found), authorisation code, RRN, card, message, date and time,
 * terminal number, type and amounts.</li>
 * </ul>
 * The host's protocol (one text line each way) is this stand-in's own; the host decides by the
 * rules of {@link #batch()}.
 */
public class SberbankTerminalStandIn extends UsbTerminalStandIn {

    public enum Model {
        PAX(39176, 36912), KOZEN_P12(3725, 8210);

        final int vendorId;
        final int productId;

        Model(int vendorId, int productId) {
            this.vendorId = vendorId;
            this.productId = productId;
        }
    }

    public static final int DECLINED = 4134;
    public static final int NOT_FOUND = 4108;

    private static final byte STX = 0x02, ETX = 0x03, EOT = 0x04, ACK = 0x06, BEL = 0x07, NAK = 0x15;
    private static final Charset CP866 = Charset.forName("cp866");

    private final BankHostStandIn host;
    private final List<String> printedSlips = new ArrayList<>();
    private int masterCallNumber = 1;

    public SberbankTerminalStandIn(Model model) {
        super(model.vendorId, model.productId, "Sberbank POS", new CardTerminalBatch("00912345", "ПАО СБЕРБАНК"));
        host = new BankHostStandIn(batch);
    }

    /** The slips the terminal printed through the cash register. */
    public synchronized List<String> printedSlips() {
        return new ArrayList<>(printedSlips);
    }

    @Override
    protected void serve() throws InterruptedException {
        while (true) {
            Message request = readMessage(Long.MAX_VALUE);
            if (request == null) continue;
            try {
                if (request.code == 0x50) {
                    writeMessage(new Message(0, request.number, new byte[0]));
                } else if (request.code == 0x6D) {
                    transaction(request);
                }
            } catch (IOException e) {
                // the cash register did not answer as the protocol wants: the terminal drops the operation
            }
        }
    }

    // ---- operations ----

    private void transaction(Message request) throws InterruptedException, IOException {
        ByteBuffer in = ByteBuffer.wrap(request.body).order(ByteOrder.LITTLE_ENDIAN);
        long amountPenny = in.getInt(0) & 0xffffffffL;
        int cardType = request.body[4] & 0xff;
        int type = request.body[6] & 0xff;
        int requestId = in.getInt(47);
        String rrn = text(request.body, 51, 13);
        BigDecimal amount = BigDecimal.valueOf(amountPenny, 2);
        CardTerminalBatch.Operation operation = null;
        String slip;
        int result = 0;
        String message;
        switch (type) {
            case 1:
            case 3:
            case 13: {
                String answer = askHost((type == 1 ? "PAY" : type == 3 ? "REFUND" : "REVERSAL") + " " + amountPenny
                        + " " + (type == 13 ? "LAST" : rrn.isEmpty() ? "-" : rrn));
                operation = batch.find(answer.split(" ")[1]);
                if (operation == null) operation = batch.last();
                slip = operation.slip;
                result = operation.approved ? 0 : operation.refusal == CardTerminalBatch.Refusal.DECLINED ? DECLINED : NOT_FOUND;
                message = operation.approved ? "ОДОБРЕНО" : operation.refusal == CardTerminalBatch.Refusal.DECLINED
                        ? "ОТКАЗАНО" : "ОПЕРАЦИЯ НЕ НАЙДЕНА";
                break;
            }
            case 7:
                askHost("SETTLE 0 -");
                slip = batch.reconciliations().get(batch.reconciliations().size() - 1).slip;
                message = "ИТОГИ СОВПАЛИ";
                break;
            case 9:
                slip = batch.totals(cardType == 1).slip;
                message = "ОТЧЕТ";
                break;
            // The service menu (type 11) and any other type end here at once with result 0 and no
            // slip, while a real terminal opens its service menu on its own screen for the
            // operator.
            default:
                slip = null;
                message = "ВЫПОЛНЕНО";
        }
        if (slip != null) print(slip);
        byte[] out = new byte[350];
        ByteBuffer o = ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN);
        o.putShort(0, (short) result);
        if (operation != null && operation.approved) {
            put(out, 2, 7, operation.authCode);
            put(out, 9, 13, operation.rrn);
            put(out, 27, 20, "************" + operation.card.substring(operation.card.length() - 4));
            put(out, 47, 6, "1229");
        }
        put(out, 22, 5, String.valueOf(batch.journal().size()));
        put(out, 53, 32, message);
        java.util.Date now = new java.util.Date();
        o.putInt(85, Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(now)));
        o.putInt(89, Integer.parseInt(new SimpleDateFormat("hhmmss", Locale.ROOT).format(now)));
        out[93] = 1;
        put(out, 94, 9, batch.terminalId);
        put(out, 103, 32, "MIR");
        o.putInt(188, requestId);
        out[192] = (byte) (type == 1 ? 1 : type == 13 ? 3 : type == 3 ? 8 : type);
        if (operation != null && operation.approved) {
            long penny = operation.amount.movePointRight(2).longValue();
            o.putInt(193, (int) penny);
            o.putInt(197, (int) penny);
        }
        writeMessage(new Message(0, request.number, out));
    }

    /** The terminal's link to the bank: through the cash register's LAN, one line each way. */
    private String askHost(String line) throws InterruptedException, IOException {
        byte[] open = new byte[8];
        byte[] address = InetAddress.getLoopbackAddress().getAddress();
        System.arraycopy(address, 0, open, 2, 4);
        open[6] = (byte) host.port();
        open[7] = (byte) (host.port() >> 8);
        Message opened = masterCall(1, 25, open);
        if (opened == null || opened.code != 0) throw new IOException("no LAN");
        masterCall(3, 25, (line + "\n").getBytes(StandardCharsets.US_ASCII));
        StringBuilder answer = new StringBuilder();
        while (answer.indexOf("\n") < 0) {
            Message read = masterCall(2, 25, new byte[]{(byte) 0x00, (byte) 0x04});
            if (read == null || read.code != 0) throw new IOException("LAN read failed");
            byte[] args = Arrays.copyOfRange(read.body, Math.min(5, read.body.length), read.body.length);
            answer.append(new String(args, StandardCharsets.US_ASCII));
        }
        masterCall(4, 25, null);
        return answer.toString().trim();
    }

    private void print(String slip) throws InterruptedException, IOException {
        masterCall(1, 3, null);
        for (String line : slip.split("\n")) {
            byte[] text = (line + "\n").getBytes(CP866);
            byte[] args = new byte[text.length + 1];
            System.arraycopy(text, 0, args, 1, text.length);
            masterCall(3, 3, args);
        }
        masterCall(4, 3, null);
        synchronized (this) {
            printedSlips.add(slip);
        }
    }

    /** A master call to the cash register and its answer (the message with the call's number). */
    private Message masterCall(int instruction, int device, byte[] args) throws InterruptedException, IOException {
        int length = args == null ? 0 : args.length;
        byte[] body = new byte[5 + length];
        body[0] = (byte) instruction;
        body[1] = (byte) device;
        body[3] = (byte) length;
        body[4] = (byte) (length >> 8);
        if (args != null) System.arraycopy(args, 0, body, 5, length);
        int number = masterCallNumber++;
        writeMessage(new Message(0xA0, number, body));
        while (true) {
            Message answer = readMessage(20_000);
            if (answer == null) throw new IOException("no answer to the master call");
            if (answer.number == number) return answer;
        }
    }

    // ---- messages and frames ----

    private static final class Message {
        final int code;
        final int number;
        final byte[] body;

        Message(int code, int number, byte[] body) {
            this.code = code;
            this.number = number;
            this.body = body;
        }
    }

    private byte[] pending = new byte[0];

    /** The next frame the cash register sends (STX..ETX), or a single control byte; null on timeout. */
    private byte[] nextUnit(long timeoutMs) throws InterruptedException {
        long deadline = timeoutMs == Long.MAX_VALUE ? Long.MAX_VALUE : System.currentTimeMillis() + timeoutMs;
        while (true) {
            int stx = indexOf(pending, STX, 0);
            if (stx < 0 && pending.length > 0 && pending[0] != STX) {
                byte code = pending[0];
                pending = Arrays.copyOfRange(pending, 1, pending.length);
                return new byte[]{code};
            }
            if (stx >= 0) {
                int etx = indexOf(pending, ETX, stx);
                if (etx >= 0) {
                    if (stx > 0) {
                        byte code = pending[0];
                        pending = Arrays.copyOfRange(pending, 1, pending.length);
                        return new byte[]{code};
                    }
                    byte[] frame = Arrays.copyOfRange(pending, 0, etx + 1);
                    pending = Arrays.copyOfRange(pending, etx + 1, pending.length);
                    return frame;
                }
            }
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) return null;
            byte[] more = receive(Math.min(left, 60_000));
            if (more == null) {
                if (deadline != Long.MAX_VALUE && System.currentTimeMillis() >= deadline) return null;
                continue;
            }
            byte[] joined = Arrays.copyOf(pending, pending.length + more.length);
            System.arraycopy(more, 0, joined, pending.length, more.length);
            pending = joined;
        }
    }

    /** Reads one message (its frames, answering each), or null on timeout. */
    private Message readMessage(long timeoutMs) throws InterruptedException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int expected = 0;
        while (true) {
            byte[] unit = nextUnit(timeoutMs);
            if (unit == null) return null;
            if (unit.length == 1) continue; // a stray control byte
            byte[] content;
            try {
                content = Base64.getDecoder().decode(Arrays.copyOfRange(unit, 1, unit.length - 1));
            } catch (IllegalArgumentException e) {
                send(new byte[]{NAK});
                continue;
            }
            int length = content.length < 4 ? -1 : content[1] & 0xff;
            if (length != content.length - 4 || crc(Arrays.copyOf(content, length + 2))
                    != ((content[length + 2] & 0xff) | (content[length + 3] & 0xff) << 8)) {
                send(new byte[]{NAK});
                continue;
            }
            int header = content[0] & 0xff;
            int number = header & 0x7f;
            if (number != expected) {
                bytes.reset();
                expected = 0;
                if (number != 0) continue;
            }
            bytes.write(content, 2, length);
            boolean last = (header & 0x80) != 0;
            send(new byte[]{last ? EOT : number % 2 == 0 ? ACK : BEL});
            if (last) break;
            expected++;
        }
        byte[] b = bytes.toByteArray();
        if (b.length < 7) return null;
        int number = (b[3] & 0xff) | (b[4] & 0xff) << 8 | (b[5] & 0xff) << 16 | (b[6] & 0x7f) << 24;
        return new Message(b[0] & 0xff, number, Arrays.copyOfRange(b, 7, b.length));
    }

    /** Sends a message in frames, each after the cash register's answer to the one before. */
    private void writeMessage(Message message) throws InterruptedException, IOException {
        byte[] m = new byte[7 + message.body.length];
        m[0] = (byte) message.code;
        m[1] = (byte) message.body.length;
        m[2] = (byte) (message.body.length >> 8);
        ByteBuffer.wrap(m, 3, 4).order(ByteOrder.LITTLE_ENDIAN).putInt(message.number);
        System.arraycopy(message.body, 0, m, 7, message.body.length);
        int frames = (m.length + 179) / 180;
        for (int i = 0; i < frames; i++) {
            byte[] body = Arrays.copyOfRange(m, i * 180, Math.min(m.length, (i + 1) * 180));
            boolean last = i == frames - 1;
            byte[] content = new byte[body.length + 4];
            content[0] = (byte) (i | (last ? 0x80 : 0));
            content[1] = (byte) body.length;
            System.arraycopy(body, 0, content, 2, body.length);
            int crc = crc(Arrays.copyOf(content, body.length + 2));
            content[body.length + 2] = (byte) crc;
            content[body.length + 3] = (byte) (crc >> 8);
            byte[] text = Base64.getEncoder().encode(content);
            byte[] frame = new byte[text.length + 2];
            frame[0] = STX;
            System.arraycopy(text, 0, frame, 1, text.length);
            frame[frame.length - 1] = ETX;
            int tries = 0;
            while (true) {
                send(frame);
                byte[] answer = nextUnit(3_000);
                if (answer != null && answer.length == 1 && (answer[0] == ACK || answer[0] == BEL || answer[0] == EOT)) break;
                if (answer != null && answer.length > 1) pending = join(answer, pending);
                if (++tries == 3) throw new IOException("the cash register does not acknowledge");
            }
        }
    }

    private static byte[] join(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    static int crc(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        return crc;
    }

    private static int indexOf(byte[] bytes, byte b, int from) {
        for (int i = from; i < bytes.length; i++) if (bytes[i] == b) return i;
        return -1;
    }

    private static String text(byte[] bytes, int offset, int length) {
        int end = offset;
        while (end < offset + length && end < bytes.length && bytes[end] != 0) end++;
        return new String(bytes, offset, end - offset, StandardCharsets.US_ASCII);
    }

    private static void put(byte[] out, int offset, int length, String value) {
        if (value == null) return;
        byte[] b = value.getBytes(CP866);
        System.arraycopy(b, 0, out, offset, Math.min(length, b.length));
    }
}
