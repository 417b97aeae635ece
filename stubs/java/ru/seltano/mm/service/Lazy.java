/*
 * Stand-in for part of the UCS "MM" terminal library (ru.seltano.mm, not served by any registry; the rest of the library is in src/main/java/ru/seltano/mm), written from the calls in ru/seltano/mm and ru/zenlalio/terminal/domain/ucs.
 * Lazy: the synchronous operations on the terminal (sale, credit, reversal, settlement, reports,
 * transaction info, opening the link). Each call fills the Msg, Slip, RRN and ACode passed in and
 * answers true when the terminal approved it. The link settings come from the Properties the app
 * builds (UsbManager, UsbContext, type RS or PPP). This stand-in keeps every request it gets; it
 * has no terminal behind it, so it answers as the library does when the terminal cannot be
 * reached: false, with the reason in Msg.
 */
package ru.seltano.mm.service;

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

    private final Properties config;
    private final List<String> requests = new ArrayList<>();

    Lazy(Properties config) {
        this.config = config;
    }

    /** The requests made so far, one line each. */
    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    private synchronized boolean request(String line, Msg msg) {
        requests.add(line + " link=" + config.get("type"));
        if (msg != null) {
            msg.setMsg(NO_LINK);
        }
        return false;
    }

    public boolean Sale(Tid tid, Amount amount, Msg msg, Slip slip, RRN rrn, ACode aCode) {
        return request("Sale tid=" + tid + " amount=" + amount, msg);
    }

    public boolean Credit(Tid tid, Amount amount, Msg msg, Slip slip, RRN rrn, ACode aCode) {
        return request("Credit tid=" + tid + " amount=" + amount, msg);
    }

    public boolean Reversal(Tid tid, Amount amount, RRN rrn, Msg msg, Slip slip, RRN rrnOut, ACode aCode) {
        return request("Reversal tid=" + tid + " amount=" + amount + " rrn=" + rrn, msg);
    }

    public boolean Settlement(Tid tid, Msg msg, Slip slip) {
        return request("Settlement tid=" + tid, msg);
    }

    public boolean Report(Tid tid, RType type, Msg msg, Slip slip) {
        return request("Report tid=" + tid + " type=" + type, msg);
    }

    public boolean Info(Tid tid, RRN rrn, Msg msg, Slip slip) {
        return request("Info tid=" + tid + " rrn=" + rrn, msg);
    }

    public boolean OpenAuto(Tid tid) {
        return request("OpenAuto tid=" + tid, null);
    }
}
