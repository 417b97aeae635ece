/*
 * Stand-in for PosExchange of the INPAS DualConnector library (ru.inpas.connector.lib, not served
 * by any registry), written from the calls in ru/zenlalio/terminal/domain/dual_connector and
 * ru/altevel/app/SigmaApplication.java. Creating a PosExchange starts one request to the terminal
 * over Bluetooth, TCP or USB on a worker thread; progress and the result reach the IAsynHandler,
 * and GetResponse() then holds the terminal's answer. SetParameter only keeps the library-wide
 * settings (calling context, log mode, receive timeout in seconds), so calling it at app start is
 * harmless. Each request is logged (see utils.Utils).
 * Over TCP the request travels as one SA packet and the terminal answers with one: STX (0x02),
 * body length (2 bytes, little endian), the body (fields: id, value length (2 bytes each, little
 * endian), value in windows-1251), CRC-16/CCITT of the body (initial 0xFFFF, 2 bytes, little
 * endian). Bluetooth and USB links are not served here: they end with DEVICE_CONNECT_ERROR, or a
 * Bluetooth adapter error when there is no adapter.
 */
package ru.inpas.connector.lib;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import java.util.EnumMap;
import java.util.Map;

import ru.inpas.connector.utils.Utils;

public class PosExchange {

    public enum ParameterId {
        CALLING_CONTEXT,
        LOG_MODE,
        RECEIVE_TIMEOUT
    }

    public enum LogMode {
        NONE,
        ADVANCED
    }

    public enum Progress {
        CONNECTING,
        CONNECTED,
        SENDING,
        RECEIVING,
        DISCONNECTING,
        DISCONNECTED
    }

    public enum Result {
        DONE,
        ERROR,
        DEVICE_CONNECT_ERROR,
        USB_DEVICE_NOT_FOUND,
        BT_ADAPTER_NOT_FOUND,
        BT_ADAPTER_DISABLED,
        BT_NOT_PAIRED_DEVICES,
        BT_DEVICE_NOT_FOUND,
        SEND_ERROR,
        READ_ERROR,
        NAK_ERROR,
        CRC_ERROR,
        PACKET_ERROR
    }

    public interface IAsynHandler {
        void OnProgress(Progress progress);

        void OnDone(Result result);
    }

    private static final Map<ParameterId, Object> parameters = new EnumMap<>(ParameterId.class);

    private final SAParam request;
    private final IAsynHandler handler;
    private volatile SAParam response;

    /** Request over Bluetooth to the paired terminal with the given name. */
    public PosExchange(String btName, SAParam request, IAsynHandler handler) {
        this(request, handler);
        start("bt:" + btName, () -> {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                return Result.BT_ADAPTER_NOT_FOUND;
            }
            if (!adapter.isEnabled()) {
                return Result.BT_ADAPTER_DISABLED;
            }
            return Result.DEVICE_CONNECT_ERROR;
        });
    }

    /** Request over TCP to the terminal at ip:port. */
    public PosExchange(String ip, int port, SAParam request, IAsynHandler handler) {
        this(request, handler);
        start("tcp:" + ip + ":" + port, () -> exchangeTcp(ip, port));
    }

    /** Request over USB to the attached terminal. */
    public PosExchange(Context context, SAParam request, IAsynHandler handler) {
        this(request, handler);
        start("usb", () -> Result.DEVICE_CONNECT_ERROR);
    }

    private PosExchange(SAParam request, IAsynHandler handler) {
        this.request = request;
        this.handler = handler;
    }

    public static void SetParameter(ParameterId id, Object value) {
        synchronized (parameters) {
            parameters.put(id, value);
        }
    }

    /** The terminal's answer, or null when the exchange ended without one. */
    public SAParam GetResponse() {
        return response;
    }

    private Result exchangeTcp(String ip, int port) {
        int timeoutMs;
        synchronized (parameters) {
            Object seconds = parameters.get(ParameterId.RECEIVE_TIMEOUT);
            timeoutMs = seconds instanceof Number ? ((Number) seconds).intValue() * 1000 : 60_000;
        }
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ip, port), 10_000);
        } catch (IOException e) {
            closeQuietly(socket);
            return Result.DEVICE_CONNECT_ERROR;
        }
        try {
            handler.OnProgress(Progress.CONNECTED);
            handler.OnProgress(Progress.SENDING);
            try {
                socket.setSoTimeout(timeoutMs);
                OutputStream out = socket.getOutputStream();
                out.write(SaPacket.encode(request));
                out.flush();
            } catch (IOException e) {
                return Result.SEND_ERROR;
            }
            handler.OnProgress(Progress.RECEIVING);
            try {
                response = SaPacket.decode(socket.getInputStream());
            } catch (SaPacket.CrcException e) {
                return Result.CRC_ERROR;
            } catch (SaPacket.FormatException e) {
                return Result.PACKET_ERROR;
            } catch (IOException e) {
                return Result.READ_ERROR;
            }
            Utils.log("response " + response);
            return Result.DONE;
        } finally {
            handler.OnProgress(Progress.DISCONNECTING);
            closeQuietly(socket);
            handler.OnProgress(Progress.DISCONNECTED);
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already gone
        }
    }

    private interface Link {
        Result exchange();
    }

    private void start(String target, Link link) {
        Thread worker = new Thread(() -> {
            Utils.log("request " + target + " " + request);
            handler.OnProgress(Progress.CONNECTING);
            Result result = link.exchange();
            Utils.log("result " + target + " " + result);
            handler.OnDone(result);
        }, "PosExchange");
        worker.start();
    }
}
