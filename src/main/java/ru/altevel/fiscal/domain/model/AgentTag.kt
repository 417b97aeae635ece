/*
 * Pairs each agent kind with a Russian title and a bit-flag code, and converts titles to codes and
 * masks to tag lists.
 */
package ru.altevel.fiscal.domain.model

/**
 * Список агентов.
 */
enum class AgentTag(val title: String, val code:Int) {
    /**
     * Code 0 shares no bits with any mask, so getList never returns NONE.
     */
    NONE("Агентом не является", 0),
    BANK_PAY_AGENT("Банковский платёжный агент", 1),
    BANK_PAY_SUBAGENT("Банковский платёжный субагент", 2),
    PAY_AGENT("Платёжный агент", 4),
    PAY_SUB_AGENT("Платёжный субагент", 8),
    ATTORNEY("Поверенный", 16),
    COMMISSION_AGENT("Комиссионер", 32),
    AGENT("Иной агент", 64)
    ;

    companion object {

        @JvmStatic
        fun getValueByTitle(title: String): Int {
            val listFiltered = values().asIterable().filter {
                it.title == title
            }
            // Exactly one title must match, and an unknown title throws Error rather than
            // Exception.
            if (listFiltered.isEmpty() || listFiltered.count() > 1) {
                throw Error("Can't getting value by title $title")
            }
            return listFiltered[0].code;
        }


        /**
         * Mask 5 yields BANK_PAY_AGENT (1) and PAY_AGENT (4).
         */
        @JvmStatic
        fun getList(mask:Int) = values().asIterable().filter {
            mask.and(it.code) != 0
        }
    }


}
