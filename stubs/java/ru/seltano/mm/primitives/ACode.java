/*
 * Stand-in for part of the UCS "MM" terminal library (ru.seltano.mm, not served by any registry; the rest of the library is in src/main/java/ru/seltano/mm), written from the calls in ru/seltano/mm and ru/zenlalio/terminal/domain/ucs.
 * ACode: the authorization code the library fills in.
 */
package ru.seltano.mm.primitives;

public class ACode {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }
}
