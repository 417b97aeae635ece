/*
 * Stand-in for part of the UCS "MM" terminal library (ru.seltano.mm, not served by any registry; the rest of the library is in src/main/java/ru/seltano/mm), written from the calls in ru/seltano/mm and ru/zenlalio/terminal/domain/ucs.
 * Msg: the text message the library fills in with an operation's outcome.
 */
package ru.seltano.mm.primitives;

public class Msg {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return String.valueOf(msg);
    }
}
