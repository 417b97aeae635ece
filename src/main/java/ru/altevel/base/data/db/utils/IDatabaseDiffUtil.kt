package ru.altevel.base.data.db.utils

import ru.altevel.base.data.db.model.BaseDbo

/**
 * Применить сравнение разницы до и после в базе данных
 */
interface IDatabaseDiffUtil<T : BaseDbo> {

    /**
     * Рассчитать разницу и применить её
     */
    fun apply(
        callback: IDatabaseDiffUtilCallback<T>,
        onlyLocalChanges: Boolean
    )

}
