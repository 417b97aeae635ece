/*
 * Lists operating modes as bit-flag codes with titles, and converts either a title to its code or
 * a bitmask to the modes it sets.
 */
package ru.altevel.fiscal.domain.model

enum class OperatingMode(val title: String, val code: Int) {
    DEFAULT("Основной режим работы", 0x00),
    ENCRYPTION("Шифрование", 0x01),
    AUTONOMOUS("Автономный режим", 0x02),
    AUTOMATIC("Автоматический режим", 0x04),
    SERVICE("Применение в сфере услуг", 0x08),
    BSO_MODE("Режим БСО (иначе — режим чеков)", 0x10),
    INTERNET_USING("Применение в Интеренете", 0x20);

    companion object {
        @JvmStatic
        fun getValueByTitle(title: String): Int {
            val result = OperatingMode.values().filter {
                it.title == title
            }

            // Throws an Error unless exactly one mode has the title; matching is exact and
            // case-sensitive.
            if (result.isEmpty() || result.size > 1) {
                throw Error("Can't getting value by title $title")
            }

            return result[0].code
        }

        @JvmStatic
        fun getList(mask: Int): List<OperatingMode> {
            // Tests each flag separately, so mask 0x05 yields ENCRYPTION and AUTOMATIC; DEFAULT,
            // with code zero, never appears.
            return OperatingMode.values().filter { mask and it.code != 0 }
        }
    }
}
