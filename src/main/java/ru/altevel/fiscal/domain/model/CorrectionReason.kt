/*
 * Lists correction reasons with Russian titles and numeric codes, shows them by title, and looks
 * them up by title or by mask.
 */
package ru.altevel.fiscal.domain.model

/**
 * Основание для коррекции
 */
enum class CorrectionReason(val title: String, val code:Int) {
    REGISTER("Регистрация", 0),
    CHANGE_FN("Замена ФН", 1),
    CHANGE_OFD("Смена ОФД", 2),
    CHANGE_USER_ATTR("Смена реквизитов пользователя", 3),
    CHANGE_KKT_SETTINGS("Смена настроек ккт", 4);


    /**
     * Returns the title so that lists and pickers display the Russian text.
     */
    override fun toString(): String {
        return title;
    }

    companion object {
        /**
         * Leaves out REGISTER, whose code is 0.
         */
        @JvmStatic
        fun getFullList() = values().asList().filter { it.code != 0 }


        /**
         * The codes are sequential rather than powers of two, so a mask matches on shared bits.
         * For example, mask 2 yields CHANGE_OFD (2) and CHANGE_USER_ATTR (3), and REGISTER never
         * matches.
         */
        @JvmStatic
        fun getList(mask:Int) = values().asIterable().filter {
            mask.and(it.code) != 0
        }

        @JvmStatic
        fun getValueByTitle(title: String): Int {
            val listFiltered = values().asIterable().filter {
                it.title == title
            }
            // An unknown title throws Error rather than Exception.
            if (listFiltered.isEmpty() || listFiltered.count() > 1) {
                throw Error("Can't getting value by title $title")
            }
            return listFiltered[0].code;
        }
    }
}
