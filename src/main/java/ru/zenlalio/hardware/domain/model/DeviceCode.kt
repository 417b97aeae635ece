/*
 * Enumerates known device models, each with a fixed integer code, and finds a model by its code
 * through a map built once from all the constants. UNKNOWN uses 0xFFFFFFFF, a Long literal that
 * toInt turns into -1, so it lies outside the non-negative codes. The other codes run from 0x00 to
 * 0x38 without gaps, though not in declaration order. associateBy keeps the last constant for any
 * repeated code, so codes must stay distinct for fromCode to reach each one.
 */
package ru.zenlalio.hardware.domain.model

/**
 * Коды устройств.
 */
enum class DeviceCode(val code: Int) {
    /**
     * fromCode(-1) returns this constant rather than null.
     */
    UNKNOWN(code = 0xFFFFFFFF.toInt()),

    INGENICO_IWL(code = 0x00),
    INGENICO_ICMP(code = 0x01),

    STANDALONE_POS(code = 0x02),
    MPRINT_T58_BLUETOOTH(code = 0x03),
    FPG_FKZ_BLUETOOTH(code = 0x04),
    RETAIL_01K(code = 0x05),
    PAY_ME(code = 0x06),
    SHTRIH_FR_KI(code = 0x07),
    FPRINT_11_BLUETOOTH(code = 0x08),
    FPRINT_11_NLC(code = 0x09),
    RETAIL_01F(code = 0x0A),

    ATOL_55F(code = 0x0B),
    BLUETOOTH_BSPB(code = 0x0C),

    VERIFONE(code = 0x0D),

    VERIFONE_VX52G_USB(code = 0x0E),

    ATOL_30F(code = 0x0F),

    CUSTOM_FIRST(code = 0x10),

    VERIFONE_VX68G_USB(code = 0x11),
    ATOL_USB(code = 0x12),
    VERIFONE_VX67G_USB(code = 0x13),
    MPRINT_G58_USB(code = 0x14),
    VERIFONE_VX675_USB(code = 0x15),
    VERIFONE_VX820_USB(code = 0x16),
    VERIFONE_VX680_USB(code = 0x17),
    VERIFONE_VX520_USB(code = 0x18),
    VERIFONE_VX805_USB(code = 0x19),
    VERIFONE_VX825_USB(code = 0x1A),
    VERIFONE_VX68C_USB(code = 0x1B),
    VERIFONE_VX68B_USB(code = 0x1C),
    VERIFONE_VX68W_USB(code = 0x1D),
    VERIFONE_VX52S_USB(code = 0x1E),
    VERIFONE_VX820D_USB(code = 0x1F),
    VERIFONE_VX805D_USB(code = 0x20),
    VERIFONE_VX6903G_USB(code = 0x21),
    VERIFONE_VX685_USB(code = 0x22),

    PAX_USB(code = 0x23),

    SCALES_ATOL(code = 0x24),
    INGENICO_IPP320(code = 0x25),

    PAX_USB_SBERBANK(code = 0x26),

    SCALES_SHTRIH_M(code = 0x27),
    SCALES_CAS(code = 0x28),
    SCALES_MASSA(code = 0x29),
    SCALES_MERCURY(code = 0x2A),

    SCANNER_ATOL(code = 0x2B),
    SCANNER_HONEYWELL_1450G(code = 0x2C),
    SCANNER_HONEYWELL_1452G(code = 0x2D),

    CASTLES_EFT_POS_TERMINAL(code = 0x2E),
    INGENICO_LANE_3000(code = 0x2F),

    SIGMA_PAY_POS(code = 0x30),

    ATOL_BLUETOOTH_SCANNER(code = 0x31),

    VERIFONE_P400(code = 0x32),

    TERMINAL_V10(code = 0x33),
    INGENICO_IPP320_NEW(code = 0x34),
    /**
     * This is declared before 0x35 to 0x37. That position affects its ordinal and its place in
     * values(), not its code.
     */
    SKY_TECH_POS(code = 0x38),
    PAX_Q25(code = 0x35),
    PAX_S300(code = 0x36),
    KOZEN_P12(code = 0x37);

    companion object {
        /**
         * Codes with no constant give null.
         */
        private val map = values().associateBy(DeviceCode::code)

        /**
         * Функция поиска устройства по его коду.
         *
         * @param code to be searched device.
         * @return device or null if the code is unknown.
         */
        @JvmStatic
        fun fromCode(code: Int): DeviceCode? = map[code]
    }
}
