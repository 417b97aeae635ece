/*
 * Settings for the ESC_POS protocol type: it reports Cp866 instead of the base cp1251 and allows
 * 10 response tries instead of 20, and it keeps the inherited timeout of 10.
 */
package ru.zenlalio.print.lib.config;

import ru.zenlalio.print.lib.service.ProtocolType;

public class EscPosProtocol extends Protocol implements ESCconst {

    @Override
    public ProtocolType getType() {
        return ProtocolType.ESC_POS;
    }

    @Override
    public Integer getResponseTryCount() {
        return 10;
    }

    @Override
    public String getCharset() {
        return "Cp866";
    }

    /**
     * Three bytes: the GS constant from ESCconst, then the ASCII codes of 'I' and 'A'.
     */
    public byte[] getSearchCommand() {
        return new byte[]{GS, 'I', 'A'};
    }

    public byte[] getStatusCommand() {
        return null;
    }

    public byte[] getSuccessResponseMarker() {
        return null;
    }

    public byte[] getSuccessResponseCommand() {
        return null;
    }

    public byte[] getSuccessStatusMarker() {
        return null;
    }
}
