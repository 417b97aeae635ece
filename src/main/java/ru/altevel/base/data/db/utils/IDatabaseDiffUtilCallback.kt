package ru.altevel.base.data.db.utils

import ru.altevel.base.data.db.model.BaseDbo

/**
 * Колбек для расчёта изменения данных в базе до и после
 */
interface IDatabaseDiffUtilCallback<T : BaseDbo> {

    /**
     * Рассчитать различия и вернуть их списком
     */
    fun calculate(): List<DatabaseDiffResult<T>>

}
