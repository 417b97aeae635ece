/*
 * Maps integer codes to versions through a lookup built once, where fromInt returns null for any
 * code not listed.
 */
package ru.altevel.fiscal.domain.model

enum class FfdVersion(val code: Int) {
    FFD_1_00(0x64), FFD_1_05(0x69), FFD_1_10(0x6E);

    companion object {
        private val map = values().associateBy(FfdVersion::code)
        @JvmStatic
        fun fromInt(type: Int) = map[type]
    }
}
