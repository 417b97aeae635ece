/*
 * Stand-in for the Ingenico Arcus2 Android SDK (com.ru.ingenico.android.arcus2, not served by any registry), written from the calls in ru/zenlalio/terminal/domain/ingenico (only the members used there).
 * The SDK's link to a USB terminal: the terminal's message protocol (a type byte, a two-byte
 * big-endian length, the payload; text in windows-1251): REQUEST (0x01, TLV: operation 01, amount
 * 9F02 in 12 BCD digits of kopecks, currency 5F2A, RRN 1F03, authorisation code 89), INTERRUPT
 * (0x05) and SOCKET_REPLY (0x14) from the SDK; STATUS (0x03), PRINT (0x02), RESULT (0x04: response
 * code length and text, then TLV: RRN 1F03, authorisation code 89, ...) and the socket requests
 * (0x10 open, 0x11 send, 0x12 receive, 0x13 close; TLV C1 handle, C2 status, C3 data, C4 host,
 * C5 port, C6 length, C7 timeout in 10 ms) from the terminal, which the SDK serves with its own
 * sockets so that the terminal reaches its bank host.
 */
package com.ru.ingenico.android.arcus2;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class TerminalLink {

    interface Events {
        void status(String text);

        void print(String line);
    }

    private static final Charset CP1251 = Charset.forName("windows-1251");

    private final UsbDeviceConnection connection;
    private final UsbInterface usbInterface;
    private final UsbEndpoint in;
    private final UsbEndpoint out;
    private final ByteArrayOutputStream input = new ByteArrayOutputStream();
    private final Map<Integer, Socket> sockets = new HashMap<>();
    private volatile boolean interruptRequested;

    private TerminalLink(UsbDeviceConnection connection, UsbInterface usbInterface, UsbEndpoint in, UsbEndpoint out) {
        this.connection = connection;
        this.usbInterface = usbInterface;
        this.in = in;
        this.out = out;
    }

    /** Opens the terminal at the USB address; null when it is not there or cannot be used. */
    static TerminalLink open(UsbManager manager, String address) {
        if (manager == null || address == null) return null;
        UsbDevice device = manager.getDeviceList().get(address);
        if (device == null || !manager.hasPermission(device)) return null;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface candidate = device.getInterface(i);
            UsbEndpoint bulkIn = null;
            UsbEndpoint bulkOut = null;
            for (int e = 0; e < candidate.getEndpointCount(); e++) {
                UsbEndpoint endpoint = candidate.getEndpoint(e);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) bulkIn = endpoint; else bulkOut = endpoint;
            }
            if (bulkIn == null || bulkOut == null) continue;
            UsbDeviceConnection connection = manager.openDevice(device);
            if (connection == null) return null;
            if (!connection.claimInterface(candidate, true)) {
                connection.close();
                return null;
            }
            return new TerminalLink(connection, candidate, bulkIn, bulkOut);
        }
        return null;
    }

    void close() {
        connection.releaseInterface(usbInterface);
        connection.close();
    }

    void interrupt() {
        interruptRequested = true;
    }

    static int operationCode(Operation operation) {
        switch (operation) {
            case PURCHASE: return 1;
            case REFUND: return 2;
            case VOID: return 3;
            case CLOSE_DAY: return 5;
            case HOST_CONNECTION_TEST: return 6;
            case ADMINISTRATIVE_MENU: return 8;
            default: return 13;
        }
    }

    /** Runs the transaction on the terminal and fills its outcome. */
    synchronized void run(Transaction transaction, long timeoutMs, Events events) {
        interruptRequested = false;
        input.reset();
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        tlv(request, new byte[]{0x01}, new byte[]{(byte) operationCode(transaction.getOperation())});
        if (transaction.getAmount() != null) {
            String digits = String.format("%012d", new BigDecimal(transaction.getAmount()).movePointRight(2).longValue());
            tlv(request, new byte[]{(byte) 0x9F, 0x02}, bcd(digits));
            tlv(request, new byte[]{0x5F, 0x2A}, new byte[]{0x06, 0x43});
        }
        if (transaction.getTransactionReference() != null) {
            tlv(request, new byte[]{0x1F, 0x03}, transaction.getTransactionReference().getBytes(CP1251));
        }
        try {
            write(0x01, request.toByteArray());
            long deadline = System.currentTimeMillis() + timeoutMs;
            while (System.currentTimeMillis() < deadline) {
                if (interruptRequested) {
                    interruptRequested = false;
                    write(0x05, new byte[0]);
                }
                byte[] message = read(500);
                if (message == null) continue;
                deadline = System.currentTimeMillis() + timeoutMs;
                byte[] payload = Arrays.copyOfRange(message, 3, message.length);
                switch (message[0]) {
                    case 0x02:
                        events.print(new String(payload, CP1251));
                        break;
                    case 0x03:
                        events.status(new String(payload, CP1251));
                        break;
                    case 0x04:
                        result(payload, transaction);
                        return;
                    case 0x10:
                    case 0x11:
                    case 0x12:
                    case 0x13:
                        write(0x14, serveSocket(message[0], parse(payload)));
                        break;
                    default:
                        break;
                }
            }
            transaction.setResponseCode(ResponseCode.CONNECTION_TIMEOUT);
        } catch (IOException e) {
            transaction.setResponseCode(ResponseCode.CONNECTION_INTERRUPTED);
        } finally {
            for (Socket socket : sockets.values()) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // already closed
                }
            }
            sockets.clear();
        }
    }

    private static void result(byte[] payload, Transaction transaction) {
        int rcLength = payload.length == 0 ? 0 : payload[0] & 0xff;
        String rc = new String(payload, 1, Math.min(rcLength, payload.length - 1), CP1251);
        Map<String, byte[]> values = parse(Arrays.copyOfRange(payload, Math.min(payload.length, rcLength + 1), payload.length));
        if (values.containsKey("1F03")) transaction.setTransactionReference(new String(values.get("1F03"), CP1251));
        if (values.containsKey("89")) transaction.setAuthorizationCode(new String(values.get("89"), CP1251));
        switch (rc) {
            case "00":
            case "000":
                transaction.setResponseCode(ResponseCode.SUCCESS);
                break;
            case "05":
            case "51":
                transaction.setResponseCode(ResponseCode.DECLINE);
                break;
            case "ER":
                transaction.setResponseCode(ResponseCode.DATA_INPUT_CANCELLED);
                break;
            default:
                transaction.setResponseCode(ResponseCode.ERROR);
        }
    }

    private byte[] serveSocket(int type, Map<String, byte[]> request) {
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        int status = 0;
        try {
            switch (type) {
                case 0x10: {
                    Socket socket = new Socket();
                    socket.connect(new InetSocketAddress(new String(request.get("C4"), CP1251), number(request.get("C5"))), 10_000);
                    int handle = sockets.size() + 1;
                    sockets.put(handle, socket);
                    tlv(reply, new byte[]{(byte) 0xC1}, new byte[]{(byte) handle});
                    break;
                }
                case 0x11: {
                    Socket socket = sockets.get(number(request.get("C1")));
                    socket.getOutputStream().write(request.get("C3"));
                    socket.getOutputStream().flush();
                    tlv(reply, new byte[]{(byte) 0xC1}, request.get("C1"));
                    break;
                }
                case 0x12: {
                    Socket socket = sockets.get(number(request.get("C1")));
                    if (request.get("C7") != null) socket.setSoTimeout(number(request.get("C7")) * 10);
                    byte[] buffer = new byte[Math.max(1, number(request.get("C6")))];
                    int n = socket.getInputStream().read(buffer);
                    tlv(reply, new byte[]{(byte) 0xC1}, request.get("C1"));
                    tlv(reply, new byte[]{(byte) 0xC3}, n > 0 ? Arrays.copyOf(buffer, n) : new byte[0]);
                    break;
                }
                default: {
                    Socket socket = sockets.remove(number(request.get("C1")));
                    if (socket != null) socket.close();
                    tlv(reply, new byte[]{(byte) 0xC1}, request.get("C1"));
                }
            }
        } catch (IOException | RuntimeException e) {
            status = 1;
        }
        tlv(reply, new byte[]{(byte) 0xC2}, new byte[]{(byte) status});
        return reply.toByteArray();
    }

    private void write(int type, byte[] payload) throws IOException {
        byte[] message = new byte[3 + payload.length];
        message[0] = (byte) type;
        message[1] = (byte) (payload.length >> 8);
        message[2] = (byte) payload.length;
        System.arraycopy(payload, 0, message, 3, payload.length);
        if (connection.bulkTransfer(out, message, message.length, 5_000) != message.length) {
            throw new IOException("terminal does not take the message");
        }
    }

    private byte[] read(int timeoutMs) {
        byte[] message = take();
        if (message != null) return message;
        byte[] buffer = new byte[16384];
        int n = connection.bulkTransfer(in, buffer, buffer.length, timeoutMs);
        if (n > 0) input.write(buffer, 0, n);
        return take();
    }

    private byte[] take() {
        byte[] data = input.toByteArray();
        if (data.length < 3) return null;
        int length = 3 + ((data[1] & 0xff) << 8 | (data[2] & 0xff));
        if (data.length < length) return null;
        input.reset();
        input.write(data, length, data.length - length);
        return Arrays.copyOf(data, length);
    }

    /** Writes one TLV item (the terminal stand-in writes its side of the protocol with it too). */
    public static void tlv(ByteArrayOutputStream out, byte[] tag, byte[] value) {
        out.write(tag, 0, tag.length);
        if (value.length < 0x80) {
            out.write(value.length);
        } else {
            out.write(0x82);
            out.write(value.length >> 8);
            out.write(value.length);
        }
        out.write(value, 0, value.length);
    }

    /** TLV items by tag as upper-case hex ("9F02"): multi-byte when the low five bits of the first are all set. */
    public static Map<String, byte[]> parse(byte[] data) {
        Map<String, byte[]> values = new HashMap<>();
        int i = 0;
        while (i < data.length) {
            int start = i;
            if ((data[i] & 0x1F) == 0x1F && i + 1 < data.length) {
                i++;
                while ((data[i] & 0x80) != 0 && i + 1 < data.length) i++;
            }
            i++;
            StringBuilder tag = new StringBuilder();
            for (int t = start; t < i; t++) tag.append(String.format("%02X", data[t] & 0xff));
            if (i >= data.length) break;
            int length = data[i++] & 0xff;
            if (length == 0x81) {
                length = data[i++] & 0xff;
            } else if (length == 0x82) {
                length = (data[i] & 0xff) << 8 | (data[i + 1] & 0xff);
                i += 2;
            }
            if (i + length > data.length) break;
            values.put(tag.toString(), Arrays.copyOfRange(data, i, i + length));
            i += length;
        }
        return values;
    }

    private static int number(byte[] value) {
        int result = 0;
        if (value != null) for (byte b : value) result = result << 8 | (b & 0xff);
        return result;
    }

    private static byte[] bcd(String digits) {
        byte[] out = new byte[digits.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        return out;
    }
}
