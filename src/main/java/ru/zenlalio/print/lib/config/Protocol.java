/*
 * Base for protocol settings, with defaults that subclasses may override: 20 response tries, a
 * timeout of 10 and the charset cp1251.
 */
package ru.zenlalio.print.lib.config;

import java.util.Calendar;

import ru.zenlalio.print.lib.service.ProtocolType;

public abstract class Protocol implements IProtocol {
    private ProtocolType type;
    private String charset = "cp1251";

    public Integer getResponseTryCount() {
        return 20;
    }

    public Integer getResponseTimeout() {
        return 10;
    }

    /**
     * Formats the current local time as yyyy-MM-dd HH:mm; %1$ reuses the single Calendar argument
     * for both the date part and the time part.
     */
    protected String getStringDate() {
        return String.format("%1$tF %1$tR", Calendar.getInstance());
    }

    @Override
    public String getCharset() {
        return this.charset;
    }
}
