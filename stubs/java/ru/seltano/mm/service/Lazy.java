/*
 * Stand-in for part of the UCS "MM" terminal library (ru.seltano.mm, not served by any registry; the rest of the library is in src/main/java/ru/seltano/mm), written from the calls in ru/seltano/mm and ru/zenlalio/terminal/domain/ucs.
 * Lazy: the synchronous operations on the terminal (sale, credit, reversal, settlement, reports,
 * transaction info, opening the link). Each call fills the Msg, Slip, RRN and ACode passed in and
 * answers true when the terminal approved it. The link settings come from the Properties the app
 * builds (UsbManager, UsbContext, type RS or PPP): the terminal is the USB device attached with
 * bulk endpoints (the first one the app may use). Over the link each call is one request line and
 * the terminal's answer lines, in windows-1251:
 *   request  "SALE|CREDIT|REVERSAL|SETTLEMENT|REPORT|INFO|OPEN tid amount rrn report-type link"
 *            ("-" for a value the call does not have)
 *   answer   "SLIP text" (a slip line, repeated), "MSG text", "RRN rrn", "ACODE code", "TID tid",
 *            then "OK" or "FAIL".
 * Every request is also kept (getRequests). Without a terminal it answers false, with the reason
 * in Msg.
 */
package ru.seltano.mm.service;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import ru.seltano.mm.primitives.ACode;
import ru.seltano.mm.primitives.Amount;
import ru.seltano.mm.primitives.Msg;
import ru.seltano.mm.primitives.RRN;
import ru.seltano.mm.primitives.RType;
import ru.seltano.mm.primitives.Slip;
import ru.seltano.mm.primitives.Tid;

public class Lazy {

    static final String NO_LINK = "Нет связи с терминалом";
    private static final Charset CP1251 = Charset.forName("windows-1251");
    private static final int ANSWER_TIMEOUT_MS = 60_000;

    private final Properties config;
    private final List<String> requests = new ArrayList<>();

    Lazy(Properties config) {
        this.config = config;
    }

    /** The requests made so far, one line each. */
    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    /** The terminal's answer to one request, as the call's out-parameters want it. */
    private static final class Answer {
        boolean ok;
        String msg;
        String rrn;
        String aCode;
        final List<String> slip = new ArrayList<>();
    }

    private synchronized boolean request(String command, Tid tid, Amount amount, RRN rrn, RType type,
                                         Msg msg, Slip slip, RRN rrnOut, ACode aCode) {
        String line = command + " " + tid + " " + (amount == null ? "-" : amount.toString()) + " "
                + (rrn == null || rrn.getRrn() == null ? "-" : rrn.getRrn()) + " "
                + (type == null ? "-" : type.name()) + " " + config.get("type");
        requests.add(line);
        Answer answer = exchange(line);
        if (answer == null) {
            if (msg != null) msg.setMsg(NO_LINK);
            return false;
        }
        if (msg != null) msg.setMsg(answer.msg);
        if (slip != null) {
            slip.clear();
            for (String s : answer.slip) slip.add(s);
        }
        if (rrnOut != null && answer.rrn != null) rrnOut.setRrn(answer.rrn);
        if (aCode != null && answer.aCode != null) aCode.setCode(answer.aCode);
        return answer.ok;
    }

    /** Sends the request to the terminal and reads its answer; null when no terminal answers. */
    private Answer exchange(String line) {
        Object manager = config.get("UsbManager");
        if (!(manager instanceof UsbManager)) return null;
        UsbManager usbManager = (UsbManager) manager;
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (!usbManager.hasPermission(device) || device.getDeviceClass() == UsbConstants.USB_CLASS_HID) continue;
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface usbInterface = device.getInterface(i);
                if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_HID) continue;
                UsbEndpoint in = null;
                UsbEndpoint out = null;
                for (int e = 0; e < usbInterface.getEndpointCount(); e++) {
                    UsbEndpoint endpoint = usbInterface.getEndpoint(e);
                    if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) in = endpoint; else out = endpoint;
                }
                if (in == null || out == null) continue;
                UsbDeviceConnection connection = usbManager.openDevice(device);
                if (connection == null) continue;
                try {
                    if (!connection.claimInterface(usbInterface, true)) continue;
                    Answer answer = talk(connection, in, out, line);
                    connection.releaseInterface(usbInterface);
                    if (answer != null) return answer;
                } finally {
                    connection.close();
                }
            }
        }
        return null;
    }

    private static Answer talk(UsbDeviceConnection connection, UsbEndpoint in, UsbEndpoint out, String line) {
        byte[] request = (line + "\n").getBytes(CP1251);
        if (connection.bulkTransfer(out, request, request.length, 5_000) != request.length) return null;
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        Answer answer = new Answer();
        long deadline = System.currentTimeMillis() + ANSWER_TIMEOUT_MS;
        int start = 0;
        while (System.currentTimeMillis() < deadline) {
            int n = connection.bulkTransfer(in, buffer, buffer.length, 1_000);
            if (n <= 0) {
                if (received.size() == 0 && System.currentTimeMillis() > deadline - ANSWER_TIMEOUT_MS + 5_000) return null;
                continue;
            }
            received.write(buffer, 0, n);
            byte[] all = received.toByteArray();
            for (int i = start; i < all.length; i++) {
                if (all[i] != '\n') continue;
                String reply = new String(all, start, i - start, CP1251).replace("\r", "");
                start = i + 1;
                int space = reply.indexOf(' ');
                String key = space < 0 ? reply : reply.substring(0, space);
                String value = space < 0 ? "" : reply.substring(space + 1);
                switch (key) {
                    case "SLIP":
                        answer.slip.add(value);
                        break;
                    case "MSG":
                        answer.msg = value;
                        break;
                    case "RRN":
                        answer.rrn = value;
                        break;
                    case "ACODE":
                        answer.aCode = value;
                        break;
                    case "OK":
                        answer.ok = true;
                        return answer;
                    case "FAIL":
                        answer.ok = false;
                        return answer;
                    default:
                        break;
                }
            }
        }
        return null;
    }

    public boolean Sale(Tid tid, Amount amount, Msg msg, Slip slip, RRN rrn, ACode aCode) {
        return request("SALE", tid, amount, null, null, msg, slip, rrn, aCode);
    }

    public boolean Credit(Tid tid, Amount amount, Msg msg, Slip slip, RRN rrn, ACode aCode) {
        return request("CREDIT", tid, amount, null, null, msg, slip, rrn, aCode);
    }

    public boolean Reversal(Tid tid, Amount amount, RRN rrn, Msg msg, Slip slip, RRN rrnOut, ACode aCode) {
        return request("REVERSAL", tid, amount, rrn, null, msg, slip, rrnOut, aCode);
    }

    public boolean Settlement(Tid tid, Msg msg, Slip slip) {
        return request("SETTLEMENT", tid, null, null, null, msg, slip, null, null);
    }

    public boolean Report(Tid tid, RType type, Msg msg, Slip slip) {
        return request("REPORT", tid, null, null, type, msg, slip, null, null);
    }

    public boolean Info(Tid tid, RRN rrn, Msg msg, Slip slip) {
        return request("INFO", tid, null, rrn, null, msg, slip, null, null);
    }

    public boolean OpenAuto(Tid tid) {
        return request("OPEN", tid, null, null, null, null, null, null, null);
    }
}
