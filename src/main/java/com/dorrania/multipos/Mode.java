package com.dorrania.multipos;

/**
 * Mode for choosing certain hardware. In AUTO mode the protocol is selected automatically.
 */
@SuppressWarnings("unused")
public enum Mode {
    AUTO,
    INGENICO,
    SKYPOS,
    SBERBANK, CASTLES, LAN4GATE, UIC;

    /**
     * CASTLES and LAN4GATE are rejected. Every other mode, including AUTO and UIC, passes.
     */
    static boolean checkMode(Mode mode) {
        boolean result = true;
        switch (mode) {
            default:
                break;
            case CASTLES:
            case LAN4GATE:
                result = false;
                break;
        }

        return result;
    }
}
