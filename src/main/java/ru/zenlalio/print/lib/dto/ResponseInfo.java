/*
 * Collects typed printer results keyed by PrinterInfo; put checks each value's class against the
 * key's declared class, and the typed getters cast back on read.
 */
package ru.zenlalio.print.lib.dto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.zenlalio.print.lib.config.PrinterInfo;

public class ResponseInfo {

    private Map<PrinterInfo, Object> responseInfo = new HashMap<>();

    public Map<PrinterInfo, Object> getResponse() {
        return responseInfo;
    }

    /**
     * Copies every entry of the other response; a key present in both ends up with the other
     * response's value.
     */
    public void addInfo(ResponseInfo newResponseInfo) {
        responseInfo.putAll(newResponseInfo.getResponse());
    }

    public void put(PrinterInfo key, Object object) {
        // Requires an exact class match, so a subclass instance is rejected, and a null object
        // throws NullPointerException here.
        if (key.getDataClass().equals(object.getClass())) {
            responseInfo.put(key, object);
        } else {
            throw new RuntimeException("Unsupported class");
        }
    }

    /**
     * A missing key returns null; a stored value of another type throws ClassCastException at the
     * cast.
     */
    public String getString(PrinterInfo key) {
        return (String) responseInfo.get(key);
    }

    public BigDecimal getBigDecimal(PrinterInfo key) {
        return (BigDecimal) responseInfo.get(key);
    }

    public List<String> getArrayList(PrinterInfo key) {
        return (List<String>) responseInfo.get(key);
    }

    public Integer getInteger(PrinterInfo key) {
        return (Integer) responseInfo.get(key);
    }

    public Boolean getBoolean(PrinterInfo key) {
        return (Boolean) responseInfo.get(key);
    }

    public Date getDate(PrinterInfo key) {
        return (Date) responseInfo.get(key);
    }

}
